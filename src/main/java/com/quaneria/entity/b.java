/*
 * Empty public interface that declares no methods or constants.
 */
package com.quaneria.entity;

public interface b
{

}

/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.quaneria.entity;

public class g
{

}

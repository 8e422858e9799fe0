/*
 * Declares a public interface b that has no methods, so implementing it needs no code.
 */
package com.quaneria.reporting.d;

public interface b
{

}

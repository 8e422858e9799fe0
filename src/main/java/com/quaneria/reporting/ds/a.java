/*
 * Declares an empty public class a that has no fields or methods.
 */
package com.quaneria.reporting.ds;

public class a
{

}

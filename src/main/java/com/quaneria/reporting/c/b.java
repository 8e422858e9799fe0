/*
 * Declares an empty public class b that has no fields or methods.
 */
package com.quaneria.reporting.c;

public class b
{

}

/*
 * Declares an empty package-private class that implements the member-less interface b.
 */
package com.quaneria.reporting.d;

class a$3 implements b
{

}

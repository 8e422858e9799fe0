/*
 * An empty final public class with no fields, constructors or methods.
 */
package com.quaneria.designer.report;

public final class t {}

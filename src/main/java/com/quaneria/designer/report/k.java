/*
 * An empty public class that holds no state and no behaviour.
 */
package com.quaneria.designer.report;

public class k {}

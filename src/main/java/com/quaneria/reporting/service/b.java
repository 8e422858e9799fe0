package com.quaneria.reporting.service;

/**
 * Declares an empty public class with no fields, constructors or methods.
 */
public class b {
}

package com.quaneria.reporting.service;

/**
 * Declares a public interface that has no methods or constants.
 */
public interface a {
}

package com.quaneria.reporting.ws;

/**
 * Declares a public interface that has no methods or constants.
 */
public interface IIntegratorLicenseServices {
}

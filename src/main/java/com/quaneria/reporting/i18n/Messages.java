package com.quaneria.reporting.i18n;

/**
 * Declares no members in this file.
 */
public class Messages {
}

package com.quaneria.designer.report;

/**
 * Rapor tablo objesi
 */
public class i {}

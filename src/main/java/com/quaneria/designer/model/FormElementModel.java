package com.quaneria.designer.model;

/**
 * rapor eleman modeli
 */
public class FormElementModel {}

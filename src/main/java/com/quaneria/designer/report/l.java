package com.quaneria.designer.report;

/**
 * Alt Rapor
 * Alt rapor ve dinamik alt raporlarin tasarim nesnesi
 */
public abstract class l implements b {}

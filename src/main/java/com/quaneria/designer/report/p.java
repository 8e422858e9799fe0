package com.quaneria.designer.report;

/**
 * Betik icin kullanilan data wrapper
 */
public class p {}

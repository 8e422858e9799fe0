package com.quaneria.designer.report;

/**
 * Report Data Source IDataSource
 * Report designer icin kullanilan data wrapper
 */
public class r {}

package com.quaneria.designer.report;

/**
 * Data Binder Wrapper.
 * Dataset ve Container binding islemleri yapilir.
 *
 */
public abstract class h {}

package com.quaneria.entity;

import java.io.Serializable;

/**
 * Serializable entity: run parameters; d is the report library library reports are taken from
 * first.
 */
public class ReportRunParameters implements Serializable
{
	private static final long serialVersionUID = 1L;

	public transient com.quaneria.reporting.j d;
}

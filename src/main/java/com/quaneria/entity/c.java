package com.quaneria.entity;

/**
 * Design context: e() is its report library.
 */
public interface c
{
	com.quaneria.reporting.j e();
}

package com.quaneria.entity;

import java.io.Serializable;

/**
 * Serializable entity with no fields.
 */
public class ReportResourceData implements Serializable
{
}

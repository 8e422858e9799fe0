package com.quaneria.entity;

import java.io.Serializable;

/**
 * Serializable entity with no fields yet.
 */
public class ReportRuntimeEntity implements Serializable
{
}

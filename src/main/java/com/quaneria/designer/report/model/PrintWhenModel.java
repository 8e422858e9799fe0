/*
 * Declares serializable class PrintWhenModel with no fields or methods of its own.
 */
package com.quaneria.designer.report.model;

import java.io.Serializable;

public class PrintWhenModel implements Serializable
{
}

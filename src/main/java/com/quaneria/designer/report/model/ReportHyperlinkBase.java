/*
 * Declares abstract serializable ReportHyperlinkBase with no fields or methods of its own.
 */
package com.quaneria.designer.report.model;

import java.io.Serializable;

public abstract class ReportHyperlinkBase implements Serializable
{
}

/*
 * An empty class marked serializable that declares no fields or methods.
 */
package com.quaneria.designer.compiler;

import java.io.Serializable;

public class ReportRectangle implements Serializable {}

/*
 * An empty serializable class that declares no fields, constructors or methods.
 */
package com.quaneria.designer.model;

import java.io.Serializable;

public class FormGuide implements Serializable {}

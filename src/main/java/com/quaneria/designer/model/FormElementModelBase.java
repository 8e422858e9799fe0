/*
 * An empty class marked serializable and cloneable, with no fields declared.
 */
package com.quaneria.designer.model;

import java.io.Serializable;

public class FormElementModelBase implements Serializable, Cloneable {}

/*
 * An abstract serializable class with no members, so subclasses add everything.
 */
package com.quaneria.designer.model;

import java.io.Serializable;

public abstract class FormDataBindingBase implements Serializable {}

package com.quaneria.reporting.service;

import java.io.Serializable;

/**
 * Declares an empty serializable class with no members of its own.
 */
public class ReqShortcutListAll implements Serializable {
}

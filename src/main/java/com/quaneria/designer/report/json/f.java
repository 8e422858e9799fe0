/*
 * Declares final public class f in the json package, with no members.
 */
package com.quaneria.designer.report.json;

public final class f
{
}

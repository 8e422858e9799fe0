// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.string;

/**
 * Link targets in a plain, readable form.
 */
public class g {

	/** A link to an editor of the object with the reference. */
	public static String a(String packageName, long reference, boolean appendClassName) {
		return "editor:" + packageName + "?reference=" + reference + "&appendClassName=" + appendClassName;
	}

	/** A link to a report, carrying its parameters. */
	public static String e(String payload) {
		return "report:" + payload;
	}

	/** A link to a script on an object. */
	public static String a(long classHash, long reference, boolean viewOnly) {
		return "script:" + classHash + "?reference=" + reference + "&viewOnly=" + viewOnly;
	}
}

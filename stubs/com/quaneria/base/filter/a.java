// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter operators and filter re-rooting.
 */
public class a {

	private static final String[] OPERATORS = { "=", "<>", "<", "<=", ">", ">=", "like", "in" };

	/** Operator code of a value that is a sub-query. */
	public static final int IN_SUB_QUERY = 101;

	private static int index(String op) {
		if (op != null) {
			String o = op.trim().toLowerCase();
			for (int i = 0; i < OPERATORS.length; i++) {
				if (OPERATORS[i].equals(o)) {
					return i;
				}
			}
		}
		return -1;
	}

	/** True when the operator is known. */
	public static boolean a(String op) {
		return index(op) >= 0;
	}

	/** The operator's code, -1 when unknown. */
	public static int c(String op) {
		return index(op);
	}

	static String b(int code) {
		if (code == IN_SUB_QUERY) {
			return "in";
		}
		return code >= 0 && code < OPERATORS.length ? OPERATORS[code] : "?";
	}

	/**
	 * The filters whose property is propPath or lies below it, re-rooted on newPropPath, leaving
	 * out the filters on the comma-separated excluded properties.
	 */
	public static IFilterCondition[] a(String propPath, String newPropPath, IFilterCondition[] filters, String excludes) {
		if (filters == null) {
			return null;
		}
		Set<String> excluded = new HashSet<String>();
		if (excludes != null) {
			for (String e : excludes.split(",")) {
				if (!e.trim().isEmpty()) {
					excluded.add(e.trim());
				}
			}
		}
		List<IFilterCondition> result = new ArrayList<IFilterCondition>();
		for (IFilterCondition f : filters) {
			if (f == null || isExcluded(f, excluded)) {
				continue;
			}
			if (f instanceof FilterCondition) {
				FilterCondition fc = (FilterCondition) f;
				String path = reroot(fc.m_Path, propPath, newPropPath);
				if (path != null) {
					result.add(new FilterCondition(path, fc.m_Operator, fc.m_Value));
				}
			} else if (f instanceof BasicFilter && !(f instanceof BasicFilterLogical)) {
				BasicFilter bf = (BasicFilter) f;
				String path = reroot(bf.m_Property, propPath, newPropPath);
				if (path != null) {
					BasicFilter copy = new BasicFilter(path, bf.m_Operator, bf.m_Value);
					copy.EditContext = bf.EditContext;
					result.add(copy);
				}
			} else if (isEmpty(propPath) && isEmpty(newPropPath)) {
				result.add(f);
			}
		}
		return result.toArray(new IFilterCondition[0]);
	}

	private static boolean isExcluded(IFilterCondition f, Set<String> excluded) {
		String[] props = f.getProperties();
		if (props != null) {
			for (String p : props) {
				if (excluded.contains(p)) {
					return true;
				}
			}
		}
		return false;
	}

	private static String reroot(String path, String propPath, String newPropPath) {
		if (path == null) {
			return null;
		}
		String rest;
		if (isEmpty(propPath)) {
			rest = path;
		} else if (path.equals(propPath)) {
			rest = "";
		} else if (path.startsWith(propPath + ".")) {
			rest = path.substring(propPath.length() + 1);
		} else {
			return null;
		}
		if (isEmpty(newPropPath)) {
			return rest;
		}
		return rest.isEmpty() ? newPropPath : newPropPath + "." + rest;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}

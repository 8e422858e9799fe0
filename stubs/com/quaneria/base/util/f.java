// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Value converters. The forms with a default give it for a missing or unconvertible value.
 */
public class f {

	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", "dd.MM.yyyy" };

	/** The value as a number, or null when it is none. */
	private static BigDecimal number(Object o) {
		if (o instanceof BigDecimal) {
			return (BigDecimal) o;
		}
		if (o instanceof BigInteger) {
			return new BigDecimal((BigInteger) o);
		}
		if (o instanceof Double || o instanceof Float) {
			double d = ((Number) o).doubleValue();
			return Double.isNaN(d) || Double.isInfinite(d) ? null : BigDecimal.valueOf(d);
		}
		if (o instanceof Number) {
			return BigDecimal.valueOf(((Number) o).longValue());
		}
		if (o instanceof Boolean) {
			return ((Boolean) o) ? BigDecimal.ONE : BigDecimal.ZERO;
		}
		if (o instanceof Character) {
			return Character.isDigit((Character) o) ? BigDecimal.valueOf(Character.digit((Character) o, 10)) : null;
		}
		if (o instanceof String) {
			try {
				return new BigDecimal(((String) o).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	public static int toInteger(Object o, int def) {
		BigDecimal n = number(o);
		return n != null ? n.intValue() : def;
	}

	public static long toLongDef(Object o, long def) {
		BigDecimal n = number(o);
		return n != null ? n.longValue() : def;
	}

	public static byte toByte(Object o, byte def) {
		BigDecimal n = number(o);
		return n != null ? n.byteValue() : def;
	}

	public static Double toDouble(Object o, double def) {
		BigDecimal n = number(o);
		return n != null ? n.doubleValue() : def;
	}

	public static BigDecimal toBigDecimalSafe(Object o) {
		BigDecimal n = number(o);
		return n != null ? n : BigDecimal.ZERO;
	}

	public static boolean toBoolean(Object o, boolean def) {
		if (o instanceof Boolean) {
			return (Boolean) o;
		}
		if (o instanceof String) {
			String s = ((String) o).trim().toLowerCase();
			if (s.equals("true") || s.equals("evet") || s.equals("yes")) {
				return true;
			}
			if (s.equals("false") || s.equals("hay\u0131r") || s.equals("no")) {
				return false;
			}
		}
		BigDecimal n = number(o);
		return n != null ? n.signum() != 0 : def;
	}

	public static char toCharacter(Object o, char def) {
		if (o instanceof Character) {
			return (Character) o;
		}
		if (o instanceof String && !((String) o).isEmpty()) {
			return ((String) o).charAt(0);
		}
		if (o instanceof Number) {
			return (char) ((Number) o).intValue();
		}
		return def;
	}

	/** Text of a value; null stays null. */
	public static String toString(Object o) {
		if (o == null || o instanceof String) {
			return (String) o;
		}
		return ak.formatDefault(o);
	}

	/** A Date from a Date, epoch milliseconds or a text in a known pattern; anything else throws. */
	public static Date toDate(Object o) throws ParseException {
		if (o == null || o instanceof Date) {
			return (Date) o;
		}
		if (o instanceof Number) {
			return new Date(((Number) o).longValue());
		}
		if (o instanceof String) {
			String s = ((String) o).trim();
			for (String pattern : DATE_PATTERNS) {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				sdf.setLenient(false);
				try {
					Date d = sdf.parse(s);
					if (sdf.format(d).length() == s.length()) {
						return d;
					}
				} catch (ParseException e) {
					// next pattern
				}
			}
			throw new ParseException(s, 0);
		}
		throw new IllegalArgumentException("not a date: " + o.getClass().getName());
	}

	public static Date toDateSafe(Object o) {
		try {
			return toDate(o);
		} catch (Exception e) {
			return null;
		}
	}

	/** The value converted to the class; throws when it can't be. */
	public static Object getMappedValue(Object value, Class<?> cls) throws Exception {
		if (value == null || cls == null || cls.isInstance(value)) {
			return value;
		}
		if (cls == String.class) {
			return toString(value);
		}
		if (cls == Date.class) {
			return toDate(value);
		}
		if (cls == Boolean.class || cls == Boolean.TYPE) {
			if (value instanceof String || value instanceof Number) {
				return toBoolean(value, false);
			}
		} else if (cls == Character.class || cls == Character.TYPE) {
			char c = toCharacter(value, '\0');
			if (c != '\0') {
				return c;
			}
		} else {
			BigDecimal n = number(value);
			if (n != null) {
				if (cls == BigDecimal.class || cls == Number.class) {
					return n;
				}
				if (cls == Integer.class || cls == Integer.TYPE) {
					return n.intValueExact();
				}
				if (cls == Long.class || cls == Long.TYPE) {
					return n.longValueExact();
				}
				if (cls == Short.class || cls == Short.TYPE) {
					return n.shortValueExact();
				}
				if (cls == Byte.class || cls == Byte.TYPE) {
					return n.byteValueExact();
				}
				if (cls == Double.class || cls == Double.TYPE) {
					return n.doubleValue();
				}
				if (cls == Float.class || cls == Float.TYPE) {
					return n.floatValue();
				}
				if (cls == BigInteger.class) {
					return n.toBigIntegerExact();
				}
			}
		}
		throw new IllegalArgumentException("can't convert " + value.getClass().getName() + " to " + cls.getName());
	}
}

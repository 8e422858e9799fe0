/*
 * Package-private abstract class implementing the raw Comparator interface, so subclasses must
 * provide compare.
 */
package com.quaneria.reporting.export;

import java.util.Comparator;

abstract class j$4 implements Comparator {
}

/*
 * Declares an empty package-private class, visible only inside the export package, with no
 * members.
 */
package com.quaneria.reporting.export;

class j$b {
}

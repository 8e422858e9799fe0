/*
 * Declares an empty package-private class, visible only inside the patch package, with no members.
 */
package com.quaneria.reporting.patch;

class p$1 {
}

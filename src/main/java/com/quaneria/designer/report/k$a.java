/*
 * Declares an empty package-private class with no members at all.
 */
package com.quaneria.designer.report;

class k$a {}

/*
 * Package-private final class that declares no fields or methods.
 */
package com.quaneria.reporting.lang;

final class c$a {
}

package com.quaneria.reporting.service;

import com.quaneria.base.common.streams.m;

/**
 * Declares a package-private class implementing m with no members of its own.
 */
class b$1 implements m {
}

/*
 * Abstract class implementing e without declaring anything, so method a stays abstract.
 */
package com.quaneria.designer.report;

abstract class e$1 implements e{}

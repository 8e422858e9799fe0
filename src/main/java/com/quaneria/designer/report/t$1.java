/*
 * Package-private class implementing the empty model interface c, with no members.
 */
package com.quaneria.designer.report;

import com.quaneria.designer.model.c;

class t$1 implements c {}

package com.quaneria.reporting.export;

import java.util.Comparator;

class j$1 implements Comparator {
}

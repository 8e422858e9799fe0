package com.quaneria.reporting.export;

import java.util.Comparator;

class j$3 implements Comparator {
}

package com.quaneria.reporting.export;

import java.util.Comparator;

class j$2 implements Comparator {
}

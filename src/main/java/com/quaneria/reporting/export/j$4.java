package com.quaneria.reporting.export;

import java.util.Comparator;

class j$4 implements Comparator {
}

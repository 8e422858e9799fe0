package com.quaneria.reporting.lang;

import java.util.function.UnaryOperator;

public class f implements UnaryOperator {
}

package com.quaneria.reporting.lang;

public final class d {
}

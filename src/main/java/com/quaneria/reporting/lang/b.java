package com.quaneria.reporting.lang;

public interface b {
}

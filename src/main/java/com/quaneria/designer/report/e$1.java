package com.quaneria.designer.report;

class e$1 implements e{}

package com.quaneria.designer.model;

import org.krysalis.barcode4j.output.CanvasProvider;

public class e implements CanvasProvider {}

/*
 * Serializable class with no fields and only a no-argument constructor.
 */
package com.quaneria.reporting.posting;

import java.io.Serializable;

public class ReportExportFileData implements Serializable {

	public ReportExportFileData() {
		super();
	}

}

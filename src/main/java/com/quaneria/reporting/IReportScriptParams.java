/*
 * Extends the data source wrapper with setters for device type, file name and description, and
 * redeclares setParameter unchanged; the explicit public modifiers are redundant in an interface.
 */
package com.quaneria.reporting;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportScriptParams extends IReportDataSourceWrapper {

	@Override
	public void setParameter(String key, Object value);

	public void setDeviceType(String deviceType);

	public void setFileName(String fileName);

	public void setDescription(String description);
}

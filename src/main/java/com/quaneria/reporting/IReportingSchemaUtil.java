/*
 * Looks up descriptive report schema data: a description by object name or by long class hash, and
 * a property's enum values as a ReportDictionary.
 */
package com.quaneria.reporting;

import com.quaneria.entity.ReportDictionary;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportingSchemaUtil {

	String getWPDescription(String objectName);

	String getClassDescription(long classHash);

	ReportDictionary getPropertyEnumList(String propertyName);

}

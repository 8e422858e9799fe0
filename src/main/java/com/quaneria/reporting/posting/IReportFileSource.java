/*
 * Contract for a generated file: its bytes, a type code (FILE_TYPE_CSV or FILE_TYPE_XML), a name,
 * and dispose to release its resources. The ProGuard keep annotations preserve these names.
 */
package com.quaneria.reporting.posting;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportFileSource {
    int STARTING_FILE_INDEX = 0;
    int FILE_TYPE_CSV = 1;
    int FILE_TYPE_XML = 2;

    byte[] saveToBytes() throws Exception;

    int getFileType();

    String getFileName();

    void dispose();
}

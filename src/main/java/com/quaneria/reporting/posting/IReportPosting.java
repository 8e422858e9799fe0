/*
 * Serializable contract for a report delivery, with a recipient list changed through add and
 * clear, a posting type and two Long references. The ProGuard keep annotations preserve the member
 * names.
 */
package com.quaneria.reporting.posting;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportPosting extends Serializable {
    void addRecipient(String recipient);

    void clearRecipients();

    boolean isEmpty();

    ReportPostingTypeEnum getType();

    String[] getRecipients();

    Long getRefFirmReference();

    Long getContactReference();
}

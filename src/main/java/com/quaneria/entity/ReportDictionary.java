/*
 * Adds no members of its own; all behaviour is inherited from ScriptDictionary, which it extends.
 */
package com.quaneria.entity;

import com.quaneria.scripting.ScriptDictionary;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportDictionary extends ScriptDictionary
{
}

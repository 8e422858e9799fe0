/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.quaneria.entity;

class ReportScriptContext$2
{

}

package com.quaneria.reporting;

/**
 * Holds no members.
 */
public class PluginReporting {

}

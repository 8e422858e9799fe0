package com.quaneria.reporting.ws;

/**
 * Declares an empty public class that has no state or behavior.
 */
public class WsReqDownloadSettings {
}

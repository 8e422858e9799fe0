package com.quaneria.reporting.ws;

import java.io.Serializable;

/**
 * Declares an empty serializable class with no fields or methods of its own.
 */
public class WsRespDownloadSettings implements Serializable {
}

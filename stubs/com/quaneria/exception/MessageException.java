// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.exception;

/**
 * An error whose message is shown to the user.
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}
}

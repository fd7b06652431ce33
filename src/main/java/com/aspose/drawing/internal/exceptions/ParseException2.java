package com.aspose.drawing.internal.exceptions;

/**
 * Parsing failure. As with the other exceptions in this package, an inner cause can only be a
 * RuntimeException.
 */
public class ParseException2 extends DrawingException {
	/**
	 * Instantiates a new parsing exception.
	 */
	public ParseException2() {
		super();
	}

	/**
	 * Instantiates a new parsing exception with specific error message.
	 * 
	 * @param message Error message.
	 */
	public ParseException2(String message) {
		super(message);
	}

	/**
	 * Instantiates a new parsing exception with specific error message and inner
	 * exception.
	 *
	 * @param message        Error message.
	 * @param innerException Exception.
	 */
	public ParseException2(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

package com.aspose.drawing.internal.exceptions;

/**
 * The constructors only forward to DrawingException and add no state of their own. An inner cause
 * must be a RuntimeException.
 */
public class LimitException extends DrawingException {
	/**
	 * Create a new instance of the LimitException class.
	 */
	public LimitException() {
		super();
	}

	/**
	 * Create a new instance of the LimitException class with a specified error
	 * message.
	 * 
	 * @param message A string that describes the error.
	 */
	public LimitException(String message) {
		super(message);
	}

	/**
	 * Create a new instance of the LimitException class with a specified error
	 * message and an inner exception.
	 *
	 * @param message        A string that describes the error.
	 * @param innerException The inner exception.
	 */
	public LimitException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

package com.aspose.drawing.internal.exceptions;

/**
 * State failure. The constructors only forward to DrawingException and add no state. An inner
 * cause must be a RuntimeException, not a checked exception.
 */
public class StateException extends DrawingException {
	/**
	 * Create a new instance of the StateException class.
	 */
	public StateException() {
		super();
	}

	/**
	 * Create a new instance of the StateException class with a specified error
	 * message.
	 * 
	 * @param message A string that describes the error.
	 */
	public StateException(String message) {
		super(message);
	}

	/**
	 * Create a new instance of the StateException class with a specified error
	 * message and an inner exception.
	 *
	 * @param message        A string that describes the error.
	 * @param innerException The inner exception.
	 */
	public StateException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

package com.aspose.drawing.internal.exceptions;

/**
 * Index range failure. There is no parameterless constructor, so every instance carries a message.
 * Causes must be RuntimeException.
 */
public class IndexRangeException extends DrawingException {
	/**
	 * Create a new instance of the IndexRangeException class with a specified error
	 * message.
	 *
	 * @param message A string that describes the error.
	 */
	public IndexRangeException(String message) {
		super(message);
	}

	/**
	 * Create a new instance of the IndexRangeException class with a specified error
	 * message and an inner exception.
	 *
	 * @param message        A string that describes the error.
	 * @param innerException The inner exception.
	 */
	public IndexRangeException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

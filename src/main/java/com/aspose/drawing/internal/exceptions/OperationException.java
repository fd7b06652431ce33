package com.aspose.drawing.internal.exceptions;

/**
 * Base for operation failures. NotSupportedException2 extends it, so catching OperationException
 * also catches that type. Causes are limited to RuntimeException.
 */
public class OperationException extends DrawingException {
	/**
	 * Create a new instance of the OperationException class.
	 */
	public OperationException() {
		super();
	}

	/**
	 * Create a new instance of the OperationException class with a specified error
	 * message.
	 * 
	 * @param message A string that describes the error.
	 */
	public OperationException(String message) {
		super(message);
	}

	/**
	 * Create a new instance of the OperationException class with a specified error
	 * message and an inner exception.
	 *
	 * @param message        A string that describes the error.
	 * @param innerException The inner exception.
	 */
	public OperationException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

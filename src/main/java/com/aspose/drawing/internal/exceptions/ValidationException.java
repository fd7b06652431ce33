package com.aspose.drawing.internal.exceptions;

/**
 * Validation failure in the drawing layer. The cause parameter accepts only RuntimeException, so a
 * checked exception cannot be passed as the cause.
 */
public class ValidationException extends DrawingException {
	/**
	 * Instantiates a new validation exception.
	 */
	public ValidationException() {
		super();
	}

	/**
	 * Instantiates a new validation exception with specific error message.
	 * 
	 * @param message Error message.
	 */
	public ValidationException(String message) {
		super(message);
	}

	/**
	 * Instantiates a new validation exception with specific error message and inner
	 * exception.
	 *
	 * @param message        Error message.
	 * @param innerException Exception.
	 */
	public ValidationException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

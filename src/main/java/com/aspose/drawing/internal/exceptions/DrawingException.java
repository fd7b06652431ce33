package com.aspose.drawing.internal.exceptions;

/**
 * Base of this package's exceptions. The superclass has the same simple name, so it must stay
 * fully qualified, because importing it would clash with this class.
 */
public class DrawingException extends com.aspose.drawing.internal.core.DrawingException {
	/** Initializes a new instance of the DrawingException class. */
	public DrawingException() {
		super();
	}

	/**
	 * Initializes a new instance of the DrawingException class with a specified
	 * error message.
	 *
	 * @param message The message that describes the error.
	 */
	public DrawingException(String message) {
		super(message);
	}

	/**
	 * Initializes a new instance of the DrawingException class with a specified
	 * error message and a reference to the inner exception that is the cause of
	 * this exception.
	 *
	 * @param message        The error message that explains the reason for the
	 *                       exception.
	 * @param innerException The exception that is the cause of the current
	 *                       exception.
	 */
	public DrawingException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

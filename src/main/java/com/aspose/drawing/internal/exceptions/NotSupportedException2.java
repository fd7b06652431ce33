package com.aspose.drawing.internal.exceptions;

/**
 * Unsupported operation. It is a subclass of OperationException, so handlers written for
 * OperationException also receive it. The cause must be a RuntimeException.
 */
public class NotSupportedException2 extends OperationException {
	/**
	 * Create a new instance of the NotSupportedException2 class.
	 */
	public NotSupportedException2() {
		super();
	}

	/**
	 * Create a new instance of the NotSupportedException2 class with a specified
	 * error message.
	 * 
	 * @param message A string that describes the error.
	 */
	public NotSupportedException2(String message) {
		super(message);
	}

	/**
	 * Create a new instance of the NotSupportedException2 class with a specified
	 * error message and an inner exception.
	 *
	 * @param message        A string that describes the error.
	 * @param innerException The inner exception.
	 */
	public NotSupportedException2(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}

package com.aspose.drawing.internal.diagnostics;

/**
 * The error sink.
 */
public interface ErrorSink
{
	/**
	 * Logs the error.
	 *
	 * @param message The message.
	 */
	void logError(String message);

	/**
	 * Logs the error that caused by an exception.
	 *
	 * @param message The message.
	 * @param exception The exception.
	 */
	void logErrorWithException(String message, com.aspose.drawing.internal.Exceptions.Exception exception);

	/**
	 * Logs the error that caused by an exception.
	 *
	 * @param message The message.
	 * @param exception The exception.
	 */
	void logErrorWithException(String message, RuntimeException exception);

	/**
	 * Logs the exception.
	 *
	 * @param exception The exception.
	 */
	void logException(com.aspose.drawing.internal.Exceptions.Exception exception);

	/**
	 * Logs the debug information.
	 *
	 * @param message The message.
	 */
	void logDebug(String message);
}

package com.aspose.drawing.internal.logging2;

/**
 * The logger.
 */
public interface LogSink
{
	/**
	 * Determines whether debug is enabled.
	 *
	 * @return The debug is or not.
	 */
	boolean isDebugEnabled();

	/**
	 * Determines whether error is enabled.
	 *
	 * @return The error is or not.
	 */
	boolean isErrorEnabled();

	/**
	 * Logs the debug.
	 *
	 * @param message The debug message.
	 */
	void logDebug(String message);

	/**
	 * Logs the error.
	 *
	 * @param message The error message.
	 */
	void logError(String message);
}

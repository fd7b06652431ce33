package com.aspose.drawing.internal.diagnostics;

import com.aspose.drawing.internal.logging2.LogSink;
import com.aspose.drawing.internal.settings.GlobalSettings;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * The error reporter.
 */
public class ErrorReporter 
	implements ErrorSink
{
	/**
	 * Gets the log.
	 */
	private LogSink getLog()
	{
		// The log is looked up through the global settings on every call, so a provider swapped at
		// run time applies to the next message.
		return GlobalSettings.getInstance().getLogProvider().getLog();
	}

	/**
	 * Logs the error.
	 *
	 * @param message The message.
	 */
	@Override
	public final void logError(String message)
	{
		// The message is formatted only when the log reports error output as enabled.
		if (getLog().isErrorEnabled())
		{
			getLog().logError(StringFormatter.format("\r\nError has occured: \r\n{0}", new Object[] { message }));
		}
	}

	/**
	 * Logs the error that caused by an exception.
	 *
	 * @param message The message.
	 * @param exception The exception.
	 */
	@Override
	public final void logErrorWithException(String message, com.aspose.drawing.internal.Exceptions.Exception exception)
	{
		if (getLog().isErrorEnabled())
		{
			// exception.toString() runs only when error output is enabled, and a null exception
			// then throws NullPointerException.
			getLog().logError(StringFormatter.format("\r\nError has occured: \r\n{0};\r\nException:\r\n{1}", new Object[] { message, exception.toString() }));
		}
	}

	/**
	 * Logs the error that caused by an exception.
	 *
	 * @param message The message.
	 * @param exception The exception.
	 */
	@Override
	public final void logErrorWithException(String message, RuntimeException exception)
	{
		if (getLog().isErrorEnabled())
		{
			getLog().logError(StringFormatter.format("\r\nError has occured: \r\n{0};\r\nException:\r\n{1}", new Object[] { message, exception.toString() }));
		}
	}

	/**
	 * Logs the exception.
	 *
	 * @param exception The exception.
	 */
	@Override
	public final void logException(com.aspose.drawing.internal.Exceptions.Exception exception)
	{
		if (getLog().isErrorEnabled())
		{
			getLog().logError(StringFormatter.format("\r\nError has occured: \r\nException:\r\n{0}", new Object[] { exception.toString() }));
		}
	}

	/**
	 * Logs the debug information.
	 *
	 * @param message The message.
	 */
	@Override
	public final void logDebug(String message)
	{
		// Debug text is passed through unchanged, without the error header.
		if (getLog().isDebugEnabled())
		{
			getLog().logDebug(message);
		}
	}
}

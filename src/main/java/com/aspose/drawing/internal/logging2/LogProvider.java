package com.aspose.drawing.internal.logging2;

/**
 * The log provider.
 */
public interface LogProvider
{
	/**
	 * Gets the log.
	 *
	 * @return The log.
	 */
	LogSink getLog();
}

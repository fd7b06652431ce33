package com.aspose.drawing.internal.logging2;

/**
 * The default log provider.
 */
public class DefaultLogProvider
	implements LogProvider
{
	/**
	 * Gets the log.
	 *
	 * @return The log.
	 */
	@Override
	public final LogSink getLog()
	{
		// A new DefaultLog is created on each call, so callers never share an instance.
		return new DefaultLog();
	}
}

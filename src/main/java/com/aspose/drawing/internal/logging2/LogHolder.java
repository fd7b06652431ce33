package com.aspose.drawing.internal.logging2;

/**
 * The log holder.
 */
public class LogHolder
	implements LogProvider
{
	/**
	 * Null until setLog is called; getLog returns it unchanged.
	 */
	private LogSink log;

	/**
	 * Gets the log.
	 *
	 * @return The log.
	 */
	@Override
	public final LogSink getLog()
	{
		return log;
	}

	/**
	 * Sets the log.
	 *
	 * @param value The log.
	 */
	public final void setLog(LogSink value)
	{
		log = value;
	}
}

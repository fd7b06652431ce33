package com.aspose.drawing.internal.logging2;

import com.aspose.drawing.internal.encoding3.TextBuilder;

/**
 * The buffered log.
 */
public class BufferedLog
	implements LogSink
{
	/**
	 * The buffer.
	 */
	private final TextBuilder buffer;

	/**
	 * Initializes a new instance of the class.
	 */
	public BufferedLog()
	{
		// The buffer is never cleared, so text accumulates for the lifetime of this log.
		buffer = new TextBuilder();
	}

	/**
	 * Gets the buffered text.
	 *
	 * @return The text.
	 */
	public final String getBufferedText()
	{
		return buffer.toString();
	}

	/**
	 * Determines whether debug is enabled.
	 *
	 * @return Always true.
	 */
	@Override
	public final boolean isDebugEnabled()
	{
		// Both levels are always enabled, so every gated message reaches the buffer.
		return true;
	}

	/**
	 * Determines whether error is enabled.
	 *
	 * @return Always true.
	 */
	@Override
	public final boolean isErrorEnabled()
	{
		return true;
	}

	/**
	 * Logs the debug.
	 *
	 * @param message The message.
	 */
	@Override
	public final void logDebug(String message)
	{
		// Each entry starts with CRLF, so the text begins with a line break, and debug and error
		// entries look the same.
		buffer.appendFormat("\r\n{0}", new Object[] { message });
	}

	/**
	 * Logs the error.
	 *
	 * @param message The message.
	 */
	@Override
	public final void logError(String message)
	{
		buffer.appendFormat("\r\n{0}", new Object[] { message });
	}
}

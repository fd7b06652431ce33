package com.aspose.drawing.internal.logging2;

import com.aspose.drawing.internal.logging.DebugLog;

/**
 * The log that writes debug and error messages to the debug log, when it is enabled.
 */
public class DefaultLog
	implements LogSink
{
	@Override
	public boolean isDebugEnabled()
	{
		return DebugLog.isEnabled();
	}

	@Override
	public boolean isErrorEnabled()
	{
		return DebugLog.isEnabled();
	}

	@Override
	public void logDebug(String message)
	{
		DebugLog.debug(message);
	}

	@Override
	public void logError(String message)
	{
		DebugLog.debug(message);
	}
}

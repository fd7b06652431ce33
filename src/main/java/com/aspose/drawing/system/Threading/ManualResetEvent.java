package com.aspose.drawing.system.Threading;

/**
 * Represents a thread synchronization event that, when signaled, must be reset
 * manually. This class cannot be inherited.
 *
 */
public final class ManualResetEvent extends EventWaitHandle
{
	/**
	 * EventWaitHandle in ManualReset mode; initialState true starts it signalled.
	 */
	public ManualResetEvent(boolean initialState)
	{
		super(initialState, EventResetMode.ManualReset);
	}
}

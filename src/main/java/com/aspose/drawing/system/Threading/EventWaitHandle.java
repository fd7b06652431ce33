/*
 * A wait handle whose ready flag is set and cleared under syncObj. set also wakes every thread
 * waiting on syncObj and counts down the handle's latch.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

public class EventWaitHandle extends WaitHandle
{
	/**
	 * Accepts only AutoReset (0) or ManualReset (1). For example, 1 returns true, 0 returns false,
	 * and 2 throws ArgumentException.
	 */
	static boolean isManualReset(int mode)
	{
		if (mode < EventResetMode.AutoReset || mode > EventResetMode.ManualReset)
		{
			throw new ArgumentException("mode");
		}
		return mode == EventResetMode.ManualReset;
	}

	public EventWaitHandle(boolean initialState, int mode)
	{
		isReady = initialState;
		this.eventResetMode = mode;
	}

	/**
	 * name and createdNew are ignored; these constructors build the same handle as the
	 * two-argument one.
	 */
	public EventWaitHandle(boolean initialState, int mode, String name)
	{
		this(initialState, mode);
	}

	public EventWaitHandle(boolean initialState, int mode, String name, boolean[] createdNew)
	{
		this(initialState, mode);
	}	
	

	public boolean reset()
	{
		synchronized (syncObj)
		{
			isReady = false;
		}
		return true;
	}

	public boolean set()
	{
		synchronized (syncObj)
		{
			isReady = true;
			syncObj.notifyAll(); // notify others in lock for state change
			getCountDownLatch().countDown();
		}
		return true;
	}
}

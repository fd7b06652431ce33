package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.TimeSpan;
import com.aspose.drawing.internal.cache2.CacheKey;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An executor that runs <see cref="WaitTask"/> instances.
 *
 */
class RegisteredWaitExecutor extends ScheduledThreadPoolExecutor
{
	/**
	 * Maps each task to the thread blocked on its handle; a thread removes its entry when its loop
	 * ends, and finalize interrupts whatever remains.
	 */
	private HashMap<WaitTask, Thread> pendingWaits;
	public RegisteredWaitExecutor(int corePoolSize)
	{
		super(corePoolSize);
		pendingWaits = new HashMap<WaitTask, Thread>(1000);
	}
	
	/**
	 * The int timeout widens to long; all checks happen in registerWaitMillis.
	 */
	public RegisteredWaitHandle registerWait(WaitHandle h, WaitOrTimerCallback c, Object o, int millisecondsTimeOutInterval, boolean level)
	{
		return registerWaitMillis(h, c, o, millisecondsTimeOutInterval, level);
	}

	public RegisteredWaitHandle registerWaitMillis(WaitHandle h, WaitOrTimerCallback c, Object o, long millisecondsTimeOutInterval, boolean level)
	{
		// -1 passes and means the timeout never fires. With level false, scheduleAtFixedRate
		// rejects a period of zero, so 0 fails there.
		if ((millisecondsTimeOutInterval < -1L))
		{
			throw new ArgumentOutOfRangeException("millisecondsTimeOutInterval", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
		}
		WaitTask r = new WaitTask(c, true, o);
		long delay = millisecondsTimeOutInterval == -1L ? Long.MAX_VALUE : millisecondsTimeOutInterval;
		ScheduledFuture<?> task = null;
		// level false repeats the callback every interval; level true runs it once after the
		// delay.
		if (!level)
		{
			task = scheduleAtFixedRate(r, delay, delay, TimeUnit.MILLISECONDS);
		}
		else
		{
			task = schedule(r, delay, TimeUnit.MILLISECONDS);
		}
		// Start the thread that waits on the handle.
		synchronized (h)
		{
			// h must be non-null, because synchronized (h) above throws first on null.
			if (h != null)
			{
				startWaitThread(r, h);
			}
		}
		RegisteredWaitHandle waitHandle = new RegisteredWaitHandle();
		// The returned handle identifies the scheduled future, not the wait thread.
		waitHandle.setHandle(new ByteBuffer2(CacheKey.forObject(task)));
		waitHandle.setWaitObject(h);
		return waitHandle;
	}

	public RegisteredWaitHandle registerWaitTimeSpan(WaitHandle h, WaitOrTimerCallback c, Object o, TimeSpan t, boolean level)
	{
		// The cast truncates fractions, e.g. 2.9 ms becomes 2.
		long millisecondsInterval = (long) t.getTotalMilliseconds();
		
		if ((millisecondsInterval < -1L))
		{ 
			throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
		}
		// Only this overload checks the upper bound; registerWaitMillis accepts larger longs.
		if (millisecondsInterval > Integer.MAX_VALUE)
		{
			throw new ArgumentOutOfRangeException("timeout", "Argument must be less than or equal to 2^31 - 1 milliseconds.");
		}
		return registerWaitMillis(h, c, o, millisecondsInterval, level);
	}

	/**
	 * The started thread holds the task's monitor for its whole loop; h's monitor stays free for
	 * other code.
	 */
	private void startWaitThread(final WaitTask r, final WaitHandle h)
	{
		ThreadStart ts = new ThreadStart() { @Override public void invoke() {
			synchronized (r)
			{
				while (!(r == null || h == null || r.isCancelled()))
				{
					// Each signal runs the callback once with timed-out cleared, then restores it;
					// cancellation is seen only between rounds.
					h.waitOne();
					r.setTimedOut(false);
					r.run();
					r.setTimedOut(true);
				}
				if (r != null)
				{
					synchronized (pendingWaits)
					{
						pendingWaits.remove(r);
					}
				}
			}
		}};
		Thread thread = new Thread(ts);
		synchronized (pendingWaits)
		{
			pendingWaits.put(r, thread);
		}
		thread.start();
	}

	/**
	 * Interrupts the wait threads before the executor's own finalize runs.
	 */
	@Override
	protected void finalize()
	{
		// Interrupt all pending wait threads.
		synchronized (pendingWaits)
		{
			for (Thread thread : pendingWaits.values())
			{
				thread.interrupt();
			}
			pendingWaits.clear();
		}

		super.finalize();
	}
}

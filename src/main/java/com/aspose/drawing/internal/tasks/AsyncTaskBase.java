/*
 * Runs a subclass's execute step on its own thread and tracks its life cycle in the running,
 * completed, canceled and exception fields. start passes a priority to setProgress, which checks
 * that the task is not running, canceled or completed before starting the worker. The worker runs
 * execute with a TaskRunContext and then calls finish. finish clears running, records the outcome,
 * signals completionEvent, reports the Finalization stage, and passes the outcome to the
 * continuation through the captured SyncContext if one exists, otherwise directly. A task can
 * therefore run only once, and getResult succeeds only after a clean finish.
 */
package com.aspose.drawing.internal.tasks;

import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.buffers2.BufferHolder;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.async.AsyncException;
import com.aspose.drawing.internal.async.AsyncTask;
import com.aspose.drawing.internal.async.CompletionListener;
import com.aspose.drawing.internal.async.Context;
import com.aspose.drawing.internal.progress.ProgressEvent;
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.componentmodel.SyncContext;
import com.aspose.drawing.internal.componentmodel.SyncContexts;
import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.Threading.SendOrPostCallback;
import com.aspose.drawing.system.Threading.ThreadInterruptedException;
import com.aspose.drawing.system.Threading.WaitHandle;

public abstract class AsyncTaskBase extends DisposableBase
		implements
			AsyncTask,
			BufferSource,
			BufferHolder
{
	/**
	 * Snapshot of the outcome handed to completionCallback, since a posted callback may run later
	 * through the sync context.
	 */
	private static class CompletionArgs
	{
		private boolean canceled;
		private Throwable exception;

		public final boolean isCanceled()
		{
			return this.canceled;
		}

		public final void setCanceled(boolean value)
		{
			this.canceled = value;
		}

		public final Throwable getException()
		{
			return this.exception;
		}

		public final void setException(Throwable value)
		{
			this.exception = value;
		}
	}

	private final ManualResetEvent completionEvent = new ManualResetEvent(false);

	/**
	 * Kept as a field so the same callback can either be posted to the captured sync context or
	 * invoked directly.
	 */
	private final SendOrPostCallback completionCallback = new SendOrPostCallback()
	{
		@Override
		public void invoke(Object args)
		{
			notifyCompletion(args);
		}
	};

	private SyncContext syncContext;

	private CompletionListener continuation;

	private boolean running;
	private boolean completed;
	private boolean canceled;
	private Throwable exception;

	private DefaultCancellationState executionContext;

	private Context taskContext;

	private Thread workerThread;

	private ProgressEvent stateInfo;

	private AsyncInvokeDelegate asyncState;

	/**
	 * Null until setProgress has created stateInfo, which happens only when a context delegate was
	 * set before starting.
	 */
	@Override
	public final AsyncInvokeDelegate getData()
	{
		if (this.stateInfo == null)
			return null;
		else
			return this.stateInfo.getHandler();
	}

	@Override
	@Flag
	public final ProgressEvent getBuffer()
	{
		return this.stateInfo;
	}

	protected AsyncTaskBase()
	{
	}

	@Override
	public final boolean isCompleted()
	{
		return this.completed;
	}

	/**
	 * Before start and after finish, this returns a new, already-signaled event, so waiting never
	 * blocks; only a running task hands out the shared completionEvent.
	 */
	@Override
	public final WaitHandle getAsyncWaitHandle()
	{
		return this.running ? this.completionEvent : new ManualResetEvent(true);
	}

	@Override
	public Object getAsyncState()
	{
		return null;
	}

	@Override
	public boolean getCompletedSynchronously()
	{
		return false;
	}

	/**
	 * Checks run in this order, so a task that is both canceled and faulted, as after resume,
	 * reports cancellation.
	 */
	@Override
	public final Object getResult()
	{
		if (this.running)
			throw new AsyncException("Asynchronous operation is in progress.");

		if (!this.completed)
			throw new AsyncException("Asynchronous operation has not been started.");

		if (this.canceled)
			throw new AsyncException("Asynchronous operation was cancelled.");

		if (this.isFaulted())
			throw new AsyncException("Asynchronous operation was faulted.");

		return this.produceResult();
	}

	@Override
	public final AsyncInvokeDelegate getContext()
	{
		return this.asyncState;
	}

	@Override
	public final void setContext(AsyncInvokeDelegate value)
	{
		this.asyncState = value;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.canceled;
	}

	@Override
	public final boolean isFaulted()
	{
		return this.exception != null;
	}

	@Override
	public final Throwable getException()
	{
		return this.exception;
	}

	@Override
	public final boolean isDone()
	{
		return this.running;
	}

	@Override
	public final void start()
	{
		this.setProgress(2);
	}

	@Override
	public final void setProgress(int priority)
	{
		// The progress event is rebuilt on every start attempt and picks up the current context
		// delegate.
		if (this.asyncState != null)
		{
			this.stateInfo = ProgressEvent.create(3);
			this.stateInfo.addHandler(this.asyncState);
		}

		BufferOps.writeHolder(this, ProgressStage.Initialization);

		// can't start running
		if (this.running)
			throw new AsyncException("Asynchronous operation is in progress.");

		// can't start canceled
		if (this.canceled)
			throw new AsyncException("Asynchronous operation was canceled. Restart is impossible");

		// can't start completed
		if (this.completed)
			throw new AsyncException("Asynchronous operation already completed.");

		this.running = true;
		this.exception = null;

		this.startThread(priority);
	}

	@Override
	public final void pause()
	{
		if (!this.running)
			return;

		// The worker keeps running until execute returns. TaskRunContext.isReady then reports the
		// cancellation, and runTask finishes the task as canceled.
		this.executionContext.cancel();
	}

	@Override
	public final void resume()
	{
		if (!this.running)
			return;

		// Interrupts the worker and finishes at once as canceled with an abort error. When the
		// worker later calls finish, running is already false and its outcome is dropped.
		workerThread.interrupt();
		this.finish(true, new AsyncException("Operation was aborted."));
	}

	@Override
	public final void addCompletionListener(CompletionListener value)
	{
		// Holds a single listener; a later call replaces the earlier one.
		this.continuation = value;
	}

	protected abstract Object produceResult();

	protected abstract void execute(Context context);

	@Override
	protected void onDisposed()
	{
		// terminate thread if running
		if (workerThread != null && workerThread.isAlive())
			workerThread.interrupt();

		super.onDisposed();
	}

	private void startThread(int priority)
	{
		// Each run gets a fresh cancellation state and a reset event. The caller's sync context is
		// captured here so that completion can be posted back to it.
		this.executionContext = new DefaultCancellationState();
		this.completionEvent.reset();
		this.syncContext = SyncContexts.capture(null);
		workerThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				runTask();
			}
		});
		workerThread.setPriority(priority);
		workerThread.start();
		// Gives the new thread a chance to be scheduled before start returns; it guarantees
		// nothing about ordering.
		Thread.yield();
	}

	private void finish(boolean isCanceled, Throwable err)
	{
		// Checking and clearing running under the lock lets only the first of runTask and resume
		// complete the task; the later caller returns without touching the outcome.
		synchronized (this)
		{
			if (!this.running)
				return;
			this.running = false;
		}
		this.completed = true;
		this.canceled = isCanceled;
		this.exception = err;
		this.taskContext = null;

		// The event is set before the listener runs, so waiters wake even if the continuation
		// throws.
		this.completionEvent.set();
		BufferOps.writeHolder(this, ProgressStage.Finalization);

		// call async wait task continuation
		if (this.continuation == null)
			return;

		// prepare args
		CompletionArgs args = new CompletionArgs();
		args.setCanceled(isCanceled);
		args.setException(err);

		// call callback according to context requirements
		if (this.syncContext != null)
			this.syncContext.post(this.completionCallback, args);
		else
			this.completionCallback.invoke(args);

		DefaultCancellationState.setCurrent(null);
	}

	private void runTask()
	{
		Throwable err = null;
		this.taskContext = new TaskRunContext(this.executionContext, this);
		BufferOps.writeHolder(this, ProgressStage.Processing);

		try
		{
			this.execute(this.taskContext);
		}
		catch (ThreadInterruptedException ex)
		{
			// An interruption is rewrapped as AsyncException with the same message; any other
			// throwable is kept as thrown.
			err = new AsyncException(ex.getMessage());
		}
		catch (Throwable ex)
		{
			err = ex;
		}

		// Counts as canceled if cancellation was already recorded or was requested through pause.
		this.finish(this.canceled || this.taskContext.isReady(), err);
	}

	private void notifyCompletion(Object args)
	{
		CompletionArgs typedArgs = (CompletionArgs) args;
		// The listener is read when the callback runs, so one added after finish posted the
		// callback is the one notified.
		CompletionListener completionListener = this.continuation;

		if (completionListener != null)
			completionListener.onComplete(this, typedArgs.isCanceled(), typedArgs.getException());
	}
}

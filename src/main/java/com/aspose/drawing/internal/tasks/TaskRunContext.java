/*
 * Connects a running task's Context to its cancellation state and its progress holder. isReady
 * reports whether the DefaultCancellationState was cancelled, setTransform writes a stage to the
 * holder and remembers it, and setFlags advances the holder by the given value.
 */
package com.aspose.drawing.internal.tasks;

import com.aspose.drawing.internal.buffers2.BufferHolder;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.async.Context;
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;

public class TaskRunContext implements Context
{
	private final DefaultCancellationState executionContext;
	private final BufferHolder taskState;
	/**
	 * Volatile so that a stage set on the worker thread is visible to readers on other threads; it
	 * is null until the first setTransform.
	 */
	private volatile ProgressStage currentStage;

	public TaskRunContext(DefaultCancellationState executionContext, BufferHolder taskState)
	{
		this.executionContext = executionContext;
		this.taskState = taskState;
	}

	@Override
	public final boolean isReady()
	{
		return executionContext.isCancelled();
	}

	@Override
	public final ProgressStage getTransform()
	{
		return currentStage;
	}

	@Override
	public final void setTransform(ProgressStage value)
	{
		// The finally block records the stage even when writing it to the holder throws.
		try
		{
			BufferOps.writeHolder(taskState, value);
		}
		finally
		{
			currentStage = value;
		}
	}

	@Override
	public final void setFlags(int value)
	{
		BufferOps.advanceHolder(taskState, value);
	}
}

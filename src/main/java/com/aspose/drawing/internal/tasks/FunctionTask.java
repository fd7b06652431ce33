/*
 * Runs an AsyncOperation once on the task thread and keeps what compute returns; getResult hands
 * that value back through produceResult after a clean finish.
 */
package com.aspose.drawing.internal.tasks;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.async.Context;

public class FunctionTask extends AsyncTaskBase
{
	private final AsyncOperation taskFunc;
	private Object result;

	public FunctionTask(AsyncOperation taskFunc)
	{
		if (taskFunc == null)
			throw new ArgumentNullException("taskFunc", "task function is null.");

		this.taskFunc = taskFunc;
	}

	@Override
	protected Object produceResult()
	{
		return result;
	}

	@Override
	protected void execute(Context context)
	{
		// Locking the operation keeps tasks that share one instance from computing at the same
		// time.
		synchronized (taskFunc)
		{
			result = taskFunc.compute(context);
		}
	}
}

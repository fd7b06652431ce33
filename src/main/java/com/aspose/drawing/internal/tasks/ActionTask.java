/*
 * Wraps a Handler as a task with no result: execute calls the handler with the task context, and
 * getResult yields null after success.
 */
package com.aspose.drawing.internal.tasks;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.async.Context;
import com.aspose.drawing.internal.async.Handler;

public class ActionTask extends AsyncTaskBase
{
	private final Handler taskAction;

	public ActionTask(Handler taskAction)
	{
		if (taskAction == null)
			throw new ArgumentNullException("taskAction", "task action is null.");

		this.taskAction = taskAction;
	}

	@Override
	protected Object produceResult()
	{
		return null;
	}

	@Override
	protected void execute(Context context)
	{
		// Locking the handler serializes tasks that share it.
		synchronized (taskAction)
		{
			taskAction.handle(context);
		}
	}
}

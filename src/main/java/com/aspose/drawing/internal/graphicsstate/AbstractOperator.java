/*
 * Base class for record operators; execute runs the beforeExecute hook, then doExecute inside a
 * wrapper that logs any RuntimeException's message and stack trace and rethrows it, then
 * afterExecute.
 */
package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.contracts.Debug;

public abstract class AbstractOperator
{
	public final void execute(MetaRecord record, MetafileContext context)
	{
		this.beforeExecute(record, context);
		// When the record's context reports a record count of 4 or 5, the body runs only for types
		// 70 and 1, or for any type while recording; the hooks run either way.
		if (record.getContext().getRecordCount() == 5 || record.getContext().getRecordCount() == 4)
		{
			if (record.getType() == 70 || record.getType() == 1 || context.isRecording)
			{
				this.invokeSafely(record, context);
			}
		}
		else
		{
			this.invokeSafely(record, context);
		}

		this.afterExecute(record, context);
	}

	protected void beforeExecute(MetaRecord record, MetafileContext context)
	{
	}

	protected void afterExecute(MetaRecord record, MetafileContext context)
	{
	}

	private void invokeSafely(MetaRecord record, MetafileContext context)
	{
		try
		{
			this.doExecute(record, context);
		}
		catch (java.lang.RuntimeException ex)
		{
			Debug.writeLine(ex.getMessage());
			Debug.writeLine(java.util.Arrays.toString(ex.getStackTrace()));

			throw ex;
		}
	}

	protected abstract void doExecute(MetaRecord record, MetafileContext context);
}

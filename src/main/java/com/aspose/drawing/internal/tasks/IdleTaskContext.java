/*
 * Inert Context: isReady is always false, the stage always reads Initialization, and both setters
 * discard their argument.
 */
package com.aspose.drawing.internal.tasks;

import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.async.Context;
import com.aspose.drawing.internal.progress.ProgressStage;

public class IdleTaskContext implements Context
{
	@Override
	public final boolean isReady()
	{
		return false;
	}

	@Override
	@Flag
	public final ProgressStage getTransform()
	{
		return ProgressStage.Initialization;
	}

	@Override
	public final void setTransform(ProgressStage value)
	{
		// no impact
	}

	@Override
	public final void setFlags(int value)
	{
		// no impact
	}
}

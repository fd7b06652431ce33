/*
 * Narrows each incoming record to a StackIndexRecord and passes it, with the render context, to
 * the subclass's applyElement.
 */
package com.aspose.drawing.internal.containers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.StackIndexRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public abstract class ElementHandler extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		// A record of any other type throws ClassCastException here, before applyElement runs.
		StackIndexRecord gender = (StackIndexRecord)record;
		applyElement(gender, ctx);
	}

	protected abstract void applyElement(StackIndexRecord gender, RenderContext ctx);
}

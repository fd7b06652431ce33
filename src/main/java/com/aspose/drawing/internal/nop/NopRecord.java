/*
 * Handles a record by ignoring it, so dispatch leaves both the record and the render context
 * unchanged.
 */
package com.aspose.drawing.internal.nop;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class NopRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext renderContext)
	{
		/// Do nothing.
	}
}

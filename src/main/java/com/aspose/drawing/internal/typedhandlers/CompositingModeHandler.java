package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.CompositingModeRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for COMPOSITING_MODE records.
/// 
public abstract class CompositingModeHandler extends RecordHandler
{
	/**
	 * The applier always receives a CompositingModeRecord. A record of another type fails the cast
	 * before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		CompositingModeRecord cmr = (CompositingModeRecord)record;
		applyCompositingMode(cmr, ctx);
	}

	/// Apply the compositing mode setting extracted from a CompositingModeRecord.
	/// 
	/// @param cmr Source record (already cast to CompositingModeRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyCompositingMode(CompositingModeRecord cmr, RenderContext ctx);
}

package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.CompositingQualityRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for COMPOSITING_QUALITY records.
/// 
public abstract class CompositingQualityHandler extends RecordHandler
{
	/**
	 * The applier always receives a CompositingQualityRecord. A record of another type fails the
	 * cast before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		CompositingQualityRecord cqr = (CompositingQualityRecord)record;
		applyCompositingQuality(cqr, ctx);
	}

	/// Apply the compositing quality setting extracted from a CompositingQualityRecord.
	/// 
	/// @param cqr Source record (already cast to CompositingQualityRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyCompositingQuality(CompositingQualityRecord cqr, RenderContext ctx);
}

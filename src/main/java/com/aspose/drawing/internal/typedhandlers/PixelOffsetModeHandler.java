package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PixelOffsetModeRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for PIXEL_OFFSET_MODE records.
/// 
public abstract class PixelOffsetModeHandler extends RecordHandler
{
	/**
	 * The applier always receives a PixelOffsetModeRecord. A record of another type fails the cast
	 * before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		PixelOffsetModeRecord pomr = (PixelOffsetModeRecord)record;
		applyPixelOffsetMode(pomr, ctx);
	}

	/// Apply the pixel offset mode setting extracted from a PixelOffsetModeRecord.
	/// 
	/// @param pomr Source record (already cast to PixelOffsetModeRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyPixelOffsetMode(PixelOffsetModeRecord pomr, RenderContext ctx);
}

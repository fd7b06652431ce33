package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.InterpolationModeRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for INTERPOLATION_MODE records.
/// 
public abstract class InterpolationModeHandler extends RecordHandler
{
	/**
	 * The applier always receives an InterpolationModeRecord. A record of another type fails the
	 * cast before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		InterpolationModeRecord imr = (InterpolationModeRecord)record;
		applyInterpolationMode(imr, ctx);
	}

	/// Apply the interpolation mode setting extracted from an InterpolationModeRecord.
	/// 
	/// @param imr Source record (already cast to InterpolationModeRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyInterpolationMode(InterpolationModeRecord imr, RenderContext ctx);
}

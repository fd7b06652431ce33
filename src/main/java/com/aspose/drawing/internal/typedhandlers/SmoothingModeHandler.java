package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.AntiAliasModeRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for anti-alias mode records.
/// Casts the record to AntiAliasModeRecord and passes it to the applier.
/// 
public abstract class SmoothingModeHandler extends RecordHandler
{
	/**
	 * The applier always receives an AntiAliasModeRecord. A record of another type fails the cast
	 * before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		AntiAliasModeRecord amr = (AntiAliasModeRecord)record;
		applySmoothingMode(amr, ctx);
	}

	/// Apply the smoothing mode setting extracted from an AntiAliasModeRecord.
	/// 
	/// @param amr Source record (already cast to AntiAliasModeRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applySmoothingMode(AntiAliasModeRecord amr, RenderContext ctx);
}

package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TextContrastRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for TEXT_CONTRAST records.
/// 
public abstract class TextContrastHandler extends RecordHandler
{
	/**
	 * The applier always receives a TextContrastRecord. A record of another type fails the cast
	 * before the applier runs, so no type checks are needed below.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		TextContrastRecord tcrec = (TextContrastRecord)record;
		applyTextContrast(tcrec, ctx);
	}

	/// Apply the text contrast setting extracted from a TextContrastRecord.
	/// 
	/// @param tcrec Source record (already cast to TextContrastRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyTextContrast(TextContrastRecord tcrec, RenderContext ctx);
}

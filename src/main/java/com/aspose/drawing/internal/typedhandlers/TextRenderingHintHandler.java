package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TextRenderingHintRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for TEXT_RENDERING_HINT records.
/// 
public abstract class TextRenderingHintHandler extends RecordHandler
{
	/**
	 * The applier always receives a TextRenderingHintRecord. A record of another type fails the
	 * cast before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		TextRenderingHintRecord trhr = (TextRenderingHintRecord)record;
		applyTextRenderingHint(trhr, ctx);
	}

	/// Apply the text rendering hint setting extracted from a TextRenderingHintRecord.
	/// 
	/// @param trhr Source record (already cast to TextRenderingHintRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyTextRenderingHint(TextRenderingHintRecord trhr, RenderContext ctx);
}

package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.TextRenderingHintRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.TextRenderingHintHandler;

/// Concrete applier for TEXT_RENDERING_HINT records.
/// Skips when the device state's text rendering hint entry is set; otherwise applies the text rendering hint.
/// 
public class TextRenderingHintApplier extends TextRenderingHintHandler
{
	/**
	 * A set device-state entry wins over the record. The hint is masked to 0–255, so a byte value
	 * of -1 becomes 255.
	 */
	@Override
	protected void applyTextRenderingHint(TextRenderingHintRecord trhr, RenderContext ctx)
	{
		if (ctx.getDeviceState().getTextRenderingHint().isSet())
			return;

		((Graphics)ctx.getSurface()).setTextRenderingHint(trhr.getTextRenderingHint() & 0xFF);
	}
}

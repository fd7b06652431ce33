package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.TextContrastRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.TextContrastHandler;

/// Concrete applier for TEXT_CONTRAST records.
/// Applies text contrast to the Graphics surface only when the device state's
/// text contrast entry is not set.
/// 
public class TextContrastApplier extends TextContrastHandler
{
	@Override
	protected void applyTextContrast(TextContrastRecord tcrec, RenderContext ctx)
	{
		// A set device-state entry wins over the record, so the contrast is applied only when
		// the entry is not set. The value is passed unmasked, exactly as the record returns it.
		if (!ctx.getDeviceState().getTextContrast().isSet())
		{
			Graphics g = (Graphics)ctx.getSurface();
			g.setTextContrast(tcrec.getTextContrast());
		}
	}
}

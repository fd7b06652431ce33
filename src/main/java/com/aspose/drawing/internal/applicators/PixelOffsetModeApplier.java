package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.PixelOffsetModeRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.PixelOffsetModeHandler;

/// Concrete applier for PIXEL_OFFSET_MODE records.
/// Skips when the device state's pixel offset mode entry is set; otherwise applies the pixel offset mode.
/// 
public class PixelOffsetModeApplier extends PixelOffsetModeHandler
{
	/**
	 * A set device-state entry wins over the record. The mode is masked to 0–255, so a byte value
	 * of -1 becomes 255.
	 */
	@Override
	protected void applyPixelOffsetMode(PixelOffsetModeRecord pomr, RenderContext ctx)
	{
		if (ctx.getDeviceState().getPixelOffsetMode().isSet())
			return;

		((Graphics)ctx.getSurface()).setPixelOffsetMode(pomr.getPixelOffsetMode() & 0xFF);
	}
}

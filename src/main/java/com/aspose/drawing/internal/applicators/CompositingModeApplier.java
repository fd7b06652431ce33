package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.CompositingModeRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.CompositingModeHandler;

/// Concrete applier for COMPOSITING_MODE records.
/// Skips when the device state's compositing mode entry is set; otherwise applies the compositing mode.
/// 
public class CompositingModeApplier extends CompositingModeHandler
{
	/**
	 * A set device-state entry wins over the record. The mode is masked to 0–255, so a byte value
	 * of -1 becomes 255.
	 */
	@Override
	protected void applyCompositingMode(CompositingModeRecord cmr, RenderContext ctx)
	{
		if (ctx.getDeviceState().getCompositingMode().isSet())
			return;

		((Graphics)ctx.getSurface()).setCompositingMode(cmr.getCompositingMode() & 0xFF);
	}
}

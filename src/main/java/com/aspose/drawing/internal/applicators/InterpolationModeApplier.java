package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.InterpolationModeRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.InterpolationModeHandler;

/// Concrete applier for INTERPOLATION_MODE records.
/// Skips when the device state's interpolation mode entry is set; otherwise applies the interpolation mode.
/// 
public class InterpolationModeApplier extends InterpolationModeHandler
{
	/**
	 * A set device-state entry wins over the record. The mode is masked to 0–255, so a byte value
	 * of -1 becomes 255.
	 */
	@Override
	protected void applyInterpolationMode(InterpolationModeRecord imr, RenderContext ctx)
	{
		if (ctx.getDeviceState().getInterpolationMode().isSet())
			return;

		((Graphics)ctx.getSurface()).setInterpolationMode(imr.getInterpolationMode() & 0xFF);
	}
}

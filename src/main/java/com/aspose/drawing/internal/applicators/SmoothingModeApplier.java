package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.AntiAliasModeRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.SmoothingModeHandler;

/// Concrete applier for anti-alias mode records.
/// Skips when the device state's smoothing mode entry is set; otherwise
/// maps the record's smoothing mode to Graphics.setSmoothingMode().
/// When the record requests anti-aliasing, mode 4 is used.
/// 
public class SmoothingModeApplier extends SmoothingModeHandler
{
	@Override
	protected void applySmoothingMode(AntiAliasModeRecord amr, RenderContext ctx)
	{
		// A set device-state entry takes precedence, so the record is ignored and the surface
		// keeps its current mode.
		if (ctx.getDeviceState().getSmoothingMode().isSet())
			return;

		// The render surface must be a Graphics for this cast to succeed.
		Graphics g = (Graphics)ctx.getSurface();
		// Smoothing mode 4 is anti-alias
		if (amr.isAntiAliased())
			g.setSmoothingMode(4);
		else
			g.setSmoothingMode(amr.getSmoothingMode() & 0xFF);
	}
}

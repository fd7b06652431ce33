package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.emf2.CompositingQualityRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.CompositingQualityHandler;

/// Concrete applier for COMPOSITING_QUALITY records.
/// Skips when the device state's compositing quality entry is set; otherwise applies the compositing quality.
/// 
public class CompositingQualityApplier extends CompositingQualityHandler
{
	/**
	 * A set device-state entry wins over the record. The quality value is masked to 0–255, so a
	 * byte value of -1 becomes 255.
	 */
	@Override
	protected void applyCompositingQuality(CompositingQualityRecord cqr, RenderContext ctx)
	{
		if (ctx.getDeviceState().getCompositingQuality().isSet())
			return;

		((Graphics)ctx.getSurface()).setCompositingQuality(cqr.getCompositingQuality() & 0xFF);
	}
}

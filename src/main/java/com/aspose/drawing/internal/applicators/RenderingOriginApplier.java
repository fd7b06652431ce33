package com.aspose.drawing.internal.applicators;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.emf2.RenderingOriginRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.typedhandlers.RenderingOriginHandler;

/// Concrete applier for RENDERING_ORIGIN records.
/// Applies rendering origin directly to the Graphics surface.
/// 
public class RenderingOriginApplier extends RenderingOriginHandler
{
	/**
	 * There is no device-state check here. The int casts truncate toward zero, so 2.7 becomes 2
	 * and -2.7 becomes -2.
	 */
	@Override
	protected void applyRenderingOrigin(RenderingOriginRecord rorec, RenderContext ctx)
	{
		((Graphics)ctx.getSurface()).setRenderingOrigin(new Point((int)rorec.getX(), (int)rorec.getY()));
	}
}

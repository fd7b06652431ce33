/*
 * Base type for record renderers: each subclass must implement render, which draws one record onto
 * a Graphics through the device context.
 */
package com.aspose.drawing.internal.rendering2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;

public abstract class Renderer
{
	public Renderer()
	{
	}

	public abstract void render(IntPairRecord palette, Graphics target, WmfDeviceContext ctx);

	public Rectangle getBounds(IntPairRecord palette, Graphics target, WmfDeviceContext ctx)
	{
		// Unless a subclass overrides this, its records add nothing to the measured bounds.
		return Rectangle.getEmpty();
	}
}

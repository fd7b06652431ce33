/*
 * Renderer whose render does nothing and whose bounds stay the inherited empty rectangle; the
 * registry hands it out for unregistered record types.
 */
package com.aspose.drawing.internal.rendering2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;

public class NullRenderer extends Renderer {
    public NullRenderer()
	{
	}

	@Override
	public void render(IntPairRecord palette, Graphics target, WmfDeviceContext ctx)
	{
	}
}

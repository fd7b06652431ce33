package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BoxRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;

/// Draws a rectangle specified by a coordinate pair, a width, and a height.
public abstract class RectanglePainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext ctx)
	{
		BoxRecord2 boxRecord = (BoxRecord2) record;

        Rectangle modelRectangle = boxRecord.getBox().toRectangle();
        // Without a pen the rectangle is one pixel smaller in both directions
        if (ctx.getPen() == null)
        {
            // A zero width or height becomes -1 here. For example, a 10 by 4 box without a pen
            // becomes 9 by 3.
            modelRectangle.setWidth(modelRectangle.getWidth() - 1);
            modelRectangle.setHeight(modelRectangle.getHeight() - 1);
        }

		// The reduced size also applies when the rectangle is added to a clip path.
		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addRectangle(modelRectangle);
		}
		else
		{
			drawRectangle(modelRectangle, ctx);
		}
	}

	/**
	 * Can paint only while no clip path is being built.
	 */
	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return (!ctx.hasClipPath());
	}

	/// Renders the rectangle
	/// <param name="r">The rectangle.</param>
	/// <param name="ctx">The context</param>
	protected abstract void drawRectangle(Rectangle r, MetafileContext ctx);
}

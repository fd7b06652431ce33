/*
 * Turns an arc record given by center, radius and angles into an arc, either on the active clip
 * path or on the output through the subclass's drawArc; nothing happens when the context has no
 * pen.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TransformRecord;
import com.aspose.drawing.internal.uri.MathUtil;

/// Draws an arc of a circle given by a center, a radius and two angles.
public abstract class ArcPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		TransformRecord record = (TransformRecord) entry;

		if (ctx.getPen() != null)
		{
			// The bounding square extends one radius on each side of the center, with the radius
			// read as an unsigned 32-bit value; center (100, 50) and radius 20 give (80, 30, 40,
			// 40).
			Rectangle modelRect = new Rectangle((int) ((record.getPalette().getX() - (record.getOffset5() & 0xFFFFFFFFL)) & 0xFFFFFFFFL),
				(int) ((record.getPalette().getY() - (record.getOffset5() & 0xFFFFFFFFL)) & 0xFFFFFFFFL),
				(int) ((record.getOffset5() & 0xFFFFFFFFL) * 2L),
				(int) ((record.getOffset5() & 0xFFFFFFFFL) * 2L));

			float fromAngle = record.getScaleX();
			float toAngle = record.getScaleY();

			// The drawn arc begins at 360 minus the end angle and keeps the record's sweep; start
			// 30 and sweep 60 give 270.
			float angle = 360f - (fromAngle + toAngle);
			// The anchor is the point on the circle at that angle, converted from degrees to
			// radians; at 270 degrees the example above gives (100, 30).
			float arcX = (float)(record.getPalette().getX() + (record.getOffset5() & 0xFFFFFFFFL) * MathUtil.cos(angle / 180F * Math.PI));
			float arcY = (float)(record.getPalette().getY() + (record.getOffset5() & 0xFFFFFFFFL) * MathUtil.sin(angle / 180F * Math.PI));

			PointF anchor = new PointF(arcX, arcY);

			if (ctx.hasClipPath())
			{
				ctx.getClipPath().addArc(RectangleF.to_RectangleF(modelRect), angle, toAngle);
			}
			else
			{
				drawArc(modelRect, anchor, angle, toAngle, ctx);
			}

		}
	}

	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		// Reports true only when no clip path is active.
		return !ctx.hasClipPath();
	}

	/// <param name="rect">A rectangle</param>
	/// <param name="curpos">The curpos.</param>
	/// <param name="startDegree">Start angle.</param>
	/// <param name="sweepDegree">Sweep angle.</param>
	/// <param name="ctx">The 
	/// {@link MetafileContext}.
	/// </param>
	protected abstract void drawArc(Rectangle rect, PointF curpos, float startDegree, float sweepDegree, MetafileContext ctx);
}

/*
 * Converts a PolyBezierRecord's points and per-point type bytes into a GraphicsPath and sends it
 * to the active clip path, or to the subclass's renderPath when a pen is set. The translation
 * keeps two kind bits and a close bit: kind 2 becomes 1, kind 4 becomes 3, and kinds 6 and 0
 * become 0.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Point;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.arrays.ArrayHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezierRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.types.TypeResolver;

public abstract class TypedPathCommand extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord metaRecord, MetafileContext state)
	{
		PolyBezierRecord polyBezier = (PolyBezierRecord)metaRecord;

		// the elements are created up front so CloneTo has targets to fill
		Point[] points = (Point[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeResolver.typeOf(Point.class), boundedCount(polyBezier.getFlags(), polyBezier.getPoints().length)));

		for (int i = 0; i < points.length; i++)
		{
			polyBezier.getPoints()[i].toPoint().CloneTo(points[i]);
		}

		// The types array follows the data length, one output byte per input byte.
		byte[] gdiPathTypes = new byte[polyBezier.getData().length];

		for (int i = 0; i < polyBezier.getData().length; i++)
		{
			byte result = 0;
			byte type = polyBezier.getData()[i];
			// A figure start yields 0 even if bit 0 is set, so the close flag only applies to the
			// other kinds.
			if ((type & 0x6) == 6) // start of a figure
			{
				result = 0;
			}
			else
			{
				switch (type & 0x6)
				{
					case 2:
						result |= (byte)1; // line point
						break;
					case 4:
						result |= (byte)3; // Bezier point
						break;
					default:
						break;
				}

				// Adds the high bit to the kind value; e.g. data byte 3 gives kind 2 → 1, then 1 |
				// 0x80 = 0x81.
				if ((type & 1) == 1) // close the figure
				{
					result |= (byte)0x80;
				}
			}

			gdiPathTypes[i] = result;
		}

		GraphicsPath path = new GraphicsPath(points, gdiPathTypes);

		if (state.hasClipPath())
		{
			state.getClipPath().addPath(path, false);
		}
		else
		{
			if (state.getPen() != null)
			{
				this.renderPath(path, state);
			}
		}
	}

	protected abstract void renderPath(GraphicsPath path, MetafileContext state);

	private static int boundedCount(long count, int available)
	{
		return (int)Math.max(0L, Math.min(count, (long)available));
	}

	/**
	 * Reports false while a clip path is being built.
	 */
	@Override
	public boolean canPaint(MetaRecord metaRecord, MetafileContext state)
	{
		return (!state.hasClipPath());
	}
}

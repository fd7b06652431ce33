/*
 * Rebuilds a typed path from a PolyBezierRecord: its points are copied, its per-point type bytes
 * are translated into GraphicsPath point types, and the path is appended to the active clip path
 * or passed to the subclass's renderPath when a pen is set. No current position is read or
 * changed.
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

public abstract class CompactTypedPathCommand extends NodePainter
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

		// One translated type is produced per data byte; mask 0x6 selects the kind and bit 0 the
		// closing flag.
		byte[] gdiPathTypes = new byte[polyBezier.getData().length];

		for (int i = 0; i < polyBezier.getData().length; i++)
		{
			byte result = 0;
			byte type = polyBezier.getData()[i];
			// When both kind bits are set the result is 0 and the close bit is ignored, so data
			// bytes 6 and 7 both become 0.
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
					// Kind 0 leaves result at 0, the same value a figure start gets, although a
					// close bit can still be added below.
					default:
						break;
				}

				// The close flag sets the high bit on top of the kind; e.g. data byte 5 gives kind
				// 4 → 3, then 3 | 0x80 = 0x83.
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

	@Override
	public boolean canPaint(MetaRecord metaRecord, MetafileContext state)
	{
		return (!state.hasClipPath());
	}
}

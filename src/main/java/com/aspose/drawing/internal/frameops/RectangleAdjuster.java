/*
 * Crops a TIFF frame and re-expresses every Bezier knot point in the frame's path data relative to
 * the crop rectangle. The pixel rectangle is first turned into fractions of the frame size, then
 * each knot coordinate is mapped into 0..1 within that fractional box. Only after that is the
 * frame cropped, with its render sink detached.
 */
package com.aspose.drawing.internal.frameops;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.functional.ActionDelegates;
import com.aspose.drawing.internal.pathresource.BezierKnotRecord;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.uri.ElementAction;
import com.aspose.drawing.system.collections.Generic.List;

public class RectangleAdjuster extends FrameOperation
{
	private static final float ZERO = 0;
	private static final float ONE = 1;

	public RectangleAdjuster(TiffFrame2 writer)
	{
		super(writer);
	}

	private static void applyRectangle(BezierKnotRecord knotRecord, RectangleF rect)
	{
		knotRecord.setKnots(scaleRectangles(knotRecord.getKnots(), rect));
	}

	private static FloatPoint[] scaleRectangles(FloatPoint[] points, RectangleF rect)
	{
		List<FloatPoint> list = new List<FloatPoint>();

		for (FloatPoint point : points)
		{
			list.addItem(scaleRectangle(point, rect));
		}

		return list.toArray(new FloatPoint[0]);
	}

	private static FloatPoint scaleRectangle(FloatPoint point, RectangleF rect)
	{
		return new FloatPoint(
				normalizeCoordinate(point.getX(), rect.getX(), rect.getRight(), rect.getWidth()),
				normalizeCoordinate(point.getY(), rect.getY(), rect.getBottom(), rect.getHeight())
		);
	}

	// Maps a coordinate into the 0..1 range of the given span, clamping values outside it.
	private static float normalizeCoordinate(float value, float min, float max, float size)
	{
		if (value < min) return ZERO;
		if (value > max) return ONE;
		// Example: bounds x 0.25 and width 0.5 map a knot x of 0.5 to (0.5 - 0.25) / 0.5 = 0.5,
		// 0.1 to 0, and 0.9 to 1. With a size of zero, a value equal to min gives 0/0, which is
		// NaN in float.
		return (value - min) / size;
	}

	public final void transform(final RectangleInt rect)
	{
		applyBounds(rect);

		runDetached(new ActionDelegates.NoArgAction()
		{
			@Override
			public void invoke()
			{
				getFrame().crop(rect);
			}
		});
	}

	private void applyBounds(final RectangleInt rect)
	{
		final RectangleF bounds = computeBounds(rect);

		applyToElements(new ElementAction<BezierKnotRecord>()
		{
			@Override
			public void accept(BezierKnotRecord record)
			{
				applyRectangle(record, bounds);
			}
		});
	}

	private RectangleF computeBounds(RectangleInt rect)
	{
		// A 200 by 100 frame and a rect at left 50, top 20, size 100 by 40 give bounds 0.25, 0.2,
		// 0.5, 0.4.
		float xScale = ONE / getFrame().getWidth4();
		float yScale = ONE / getFrame().getHeight4();

		return new RectangleF(
				rect.getLeft() * xScale,
				rect.getTop() * yScale,
				rect.getWidth() * xScale,
				rect.getHeight() * yScale
		);
	}
}

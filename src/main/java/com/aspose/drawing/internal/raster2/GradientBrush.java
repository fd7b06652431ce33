/*
 * Fills pixels from a gradient defined by an outline path, a start point and colors. Each context
 * maps a pixel through its transform, wraps it into the path's bounding box, then intersects the
 * line from the start point to that sample with the outline's segments; the parameter of the
 * farthest crossing picks the color from the path colors, the stop colors with offsets, or the end
 * color. The constructor builds every list shadeRow reads, and buffer entry 1 is rewritten per
 * sample, so one context must not shade two rows at once.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.geometry3.CurveIntersection;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class GradientBrush extends BrushBase
{
	private final GradientDefinition gradient;

	public GradientBrush(GradientDefinition gradient)
	{
		this(gradient, null);
	}

	public GradientBrush(GradientDefinition gradient, Matrix2 transform)
	{
		super(transform);
		this.gradient = gradient;
	}

	@Override
	protected BrushBase.BrushContext createContext(BrushBase.BrushParams params)
	{
		return new GradientBrush.GradientContext(this, params);
	}

	/**
	 * Per-render state of the brush; everything shadeRow needs is prepared in the constructor, and
	 * only buffer entry 1 changes afterwards.
	 */
	public static class GradientContext extends BrushBase.BrushContext
	{
		// registers a factory so that FloatPoint arrays are created with initialized elements
		static
		{
			TypeHelper.register(FloatPoint.class, new Provider()
			{
				public FloatPoint create()
				{
					return new FloatPoint();
				}

				@Override
				public Object provide()
				{
					return create();
				}
			});
		}

		private final GradientDefinition gradient;
		private final int kind;
		private final boolean useAlpha;
		private final FloatColor color = new FloatColor();
		private final Matrix2 transform;
		/**
		 * Path colors paired with the start point of each path segment, in path order, read by
		 * stopColorAt.
		 */
		private List<GradientBrush.GradientContext.ColorStop> segments;
		/**
		 * Outline segments of the path, or null when the outline is degenerate, in which case
		 * every pixel shades to 0.
		 */
		private List<GradientBrush.GradientContext.StopSegment> stops;
		/**
		 * The stops scaled around the start point by the end point's x and y, or null when that
		 * scale is (0, 0) or stops is null.
		 */
		private List<GradientBrush.GradientContext.StopSegment> transformedStops;
		private FloatRectangle bounds = new FloatRectangle();
		private Matrix2.MatrixCursor cursor;
		/**
		 * Entry 0 holds the start point and entry 1 the current sample, forming the line that
		 * intersectPolylines tests against type 1 segments.
		 */
		private GlyphMetrics buffer;

		public GradientContext(GradientBrush brush, BrushBase.BrushParams params)
		{
			super(brush, params.getTransform());
			gradient = brush.gradient;
			kind = 0;
			useAlpha = true;
			// scale the 0..255 alpha to 0..1
			float alpha = (params.color.getAlpha() & 255) * 0.003921569F;
			FloatColor tempVar = useAlpha ? new FloatColor(alpha) : new FloatColor(1.0F, 1.0F, 1.0F, alpha);
			tempVar.copyTo(color);
			transform = new Matrix2();
			brush.computeInverse(params, transform);
			cursor = transform.createCursor();
			gradient.getPath().getBounds().copyTo(bounds);
			buffer = new GlyphMetrics();
			buffer.entries[0].setPoint(gradient.getStartPoint().copy());
			// transformStops copies the stops list, so collectStops must run before it.
			collectStops();
			collectSegments();
			transformStops();
		}

		@Override
		public int getFlags()
		{
			return kind;
		}

		@Override
		public void shadeRow(int x, int y, int[] row, int offset, int count)
		{
			// Writes count packed ARGB values into row from offset on, one per pixel from x
			// rightward on row y; a pixel stays 0 when the outline is degenerate, the wrapped
			// sample falls outside the bounds, or the farthest crossing lies strictly between 0
			// and 1.
			int index = offset;
			int px = x;
			while (count > 0)
			{
				int value = 0;
				if (stops != null)
				{
					FloatPoint p = samplePoint(px, y);
					// Wrapping happens before the bounds test, so repeat and mirror modes fold
					// samples into the box, while with any other mode samples outside it stay 0.
					p.x = wrapValue(p.x, bounds.left, bounds.right, gradient.getXWrapMode());
					p.y = wrapValue(p.y, bounds.top, bounds.bottom, gradient.getYWrapMode());
					if (p.x >= bounds.left && p.x < bounds.right && p.y >= bounds.top && p.y < bounds.bottom)
					{
						// Must be set before hitTest, since type 1 segments are intersected
						// against this buffer rather than the point array.
						buffer.entries[1].setPoint(p);
						Hit hit = hitTest(p, stops);
						// No crossing, or one at parameter 0 or below, gives the end color; for a
						// crossing at d of at least 1 with no transformed stops the offset is 1 /
						// d, so d = 4 gives 0.25.
						if ((hit == null) || (hit.getDistance() <= 0.0))
							value = endColorValue();
						else if (hit.getDistance() >= 1.0)
							if (transformedStops != null)
							{
								// With transformed stops, reaching the scaled outline at d >= 1 as
								// well gives the end color; otherwise the smallest single crossing
								// from findNearestHit becomes the offset.
								if (hitTest(p, transformedStops).getDistance() >= 1.0)
								{
									value = endColorValue();
								}
								else
								{
									Hit nearest = findNearestHit(p);
									value = (nearest != null) ? colorAtOffset((float)nearest.getDistance(), hit.getColor()) : 0;
								}
							}
							else
								value = colorAtOffset((float)(1.0 / hit.getDistance()), hit.getColor());
					}
				}

				row[index] = value;
				--count;
				++index;
				++px;
			}
		}

		/**
		 * Mode 1 repeats the range, mode 2 mirrors it, and any other mode returns value unchanged.
		 */
		private static float wrapValue(float value, float min, float max, int wrapMode)
		{
			if (wrapMode == 1)
				return wrapRepeat(value, min, max);
			else if (wrapMode == 2)
			{
				// mirror: repeat over twice the range, then fold the upper half back
				value = wrapRepeat(value, min, max + (max - min));
				// Mirror example with min 0 and max 10: 13 wraps over 0..20 to 13, then folds to
				// 10 - 3 = 7; 23 wraps to 3 and stays.
				if (value >= max)
					value = max - (value - max);

				return value;
			}

			return value;
		}

		/**
		 * Shifts value by whole ranges into [min, max): with min 0 and max 10, 23 becomes 23 - 2 *
		 * 10 = 3, -4 becomes 6, and 10 becomes 0.
		 */
		private static float wrapRepeat(float value, float min, float max)
		{
			float range = max - min;
			if (value >= max)
				value -= (((float)MathUtil.floor((value - max) / range) + 1.0F) * range);
			else if (value < min)
				value += ((float)MathUtil.ceiling((double)((min - value) / range)) * range);

			return value;
		}

		/**
		 * Cheap pre-test for findHit: true when the ray from segment[0] through segment[1], not
		 * limited to the segment's length, meets any side of bounds within that side's span.
		 */
		private static boolean overlapsBounds(FloatPoint[] segment, FloatRectangle bounds)
		{
			Debug.assertTrue(bounds.getWidth() != 0.0F || bounds.getHeight() != 0.0F);
			float vx = segment[1].x - segment[0].x;
			float vy = segment[1].y - segment[0].y;
			// Both asserts hold for shaded samples: collectStops drops segments whose box is empty
			// in both directions, and hitTest returns early when the sample equals the start
			// point.
			Debug.assertTrue(vx != 0.0F || vy != 0.0F);
			if (vy != 0.0)
				if (crossesTopEdge(bounds.top, vx, vy, segment, bounds.copy())
					|| crossesTopEdge(bounds.bottom, vx, vy, segment, bounds.copy()))
					return true;

			if (vx != 0.0)
				if (crossesLeftEdge(bounds.left, vx, vy, segment, bounds.copy())
					|| crossesLeftEdge(bounds.right, vx, vy, segment, bounds.copy()))
					return true;

			return false;
		}

		/**
		 * Serves both the top and the bottom edge; it counts only when the start is on or before
		 * topY in the direction of travel, so factor is never negative.
		 */
		private static boolean crossesTopEdge(float topY, float vx, float vy, FloatPoint[] points, FloatRectangle bounds)
		{
			if (vy < 0 && points[0].y >= topY || vy > 0 && points[0].y <= topY)
			{
				float factor = (topY - points[0].y) / vy;
				float xValue = points[0].x + factor * vx;
				if (inRange(bounds.left, xValue, bounds.right))
					return true;
			}

			return false;
		}

		private static boolean crossesLeftEdge(float leftX, float vx, float vy, FloatPoint[] points, FloatRectangle bounds)
		{
			if (vx > 0 && points[0].x <= leftX || vx < 0 && points[0].x >= leftX)
			{
				float factor = (leftX - points[0].x) / vx;
				float yValue = points[0].y + factor * vy;
				if (inRange(bounds.top, yValue, bounds.bottom))
					return true;
			}

			return false;
		}

		/**
		 * Inclusive range check that also accepts values nearly equal to either end, so crossings
		 * at a corner survive rounding.
		 */
		private static boolean inRange(float min, float value, float max)
		{
			return (value >= min || FixedPoint.nearlyEqual(min, value))
				&& (value <= max || FixedPoint.nearlyEqual(value, max));
		}

		private FloatPoint samplePoint(int x, int y)
		{
			FloatPoint p = new FloatPoint();
			FloatPoint[] tempVar = new FloatPoint[] { p };
			cursor.transformPoint(transform, x, y, tempVar);
			tempVar[0].copyTo(p);
			return p;
		}

		private GradientBrush.GradientContext.Hit hitTest(FloatPoint point, List<GradientBrush.GradientContext.StopSegment> segments)
		{
			if (FloatPoint.areEqual(point, gradient.getStartPoint()))
				return null;

			return findHit(new FloatPoint[] { gradient.getStartPoint(), point }, segments);
		}

		/**
		 * Keeps the crossing with the largest getParamB over segments whose box the ray reaches;
		 * with path colors, the hit color is interpolated by getParamA between the colors at the
		 * segment's first and last points.
		 */
		private GradientBrush.GradientContext.Hit findHit(FloatPoint[] segment, List<GradientBrush.GradientContext.StopSegment> segments)
		{
			if (segments == null)
				return null;

			GradientBrush.GradientContext.Hit best = null;
			CurveIntersection intersection = new CurveIntersection(false);
			Iterator tempVar = segments.iterator();
			try
			{
				while (tempVar.hasNext())
				{
					GradientBrush.GradientContext.StopSegment seg = (GradientBrush.GradientContext.StopSegment)tempVar.next();
					if (!overlapsBounds(segment, seg.bounds))
						continue;

					int count = 0;
					FloatPoint other = new FloatPoint();
					// other is the segment's last point: index 1, 2 or 3 for types 1, 2 and 4.
					switch (seg.getType())
					{
						case 1:
							// Type 1 segments are tested as polylines through their own buffer and
							// the context buffer, not through segment.
							count = intersection.intersectPolylines(seg.getBuffer(), buffer);
							seg.getPoints()[1].copyTo(other);
							break;
						case 2:
							count = intersection.intersectCurveWithLine(seg.getPoints(), segment);
							seg.getPoints()[2].copyTo(other);
							break;
						case 4:
							count = intersection.intersectArcWithLine(seg.getPoints(), segment);
							seg.getPoints()[3].copyTo(other);
							break;
					}

					for (int index = 0; index < count; ++index)
					{
						double d = intersection.getParamB(index);
						if (best == null || d > best.getDistance())
						{
							if (best == null)
								best = new GradientBrush.GradientContext.Hit();

							best.setDistance(d);
							if (gradient.getColors() != null)
								best.setColor(colorBetween(seg.getPoints()[0], other, intersection.getParamA(index)));
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(tempVar, Disposable.class))
					((Disposable)tempVar).dispose();
			}

			return best;
		}

		/**
		 * Uses Crossings built from the start and end points, counts only segments that return
		 * exactly one crossing, and keeps the smallest parameter; returns null when none
		 * qualifies.
		 */
		private GradientBrush.GradientContext.Hit findNearestHit(FloatPoint point)
		{
			if (stops == null)
				return null;

			GradientBrush.GradientContext.Hit best = null;
			Crossings crossings = new Crossings(gradient.getStartPoint().copy(), gradient.getEndPoint().copy());
			Iterator tempVar = stops.iterator();
			try
			{
				while (tempVar.hasNext())
				{
					GradientBrush.GradientContext.StopSegment seg = (GradientBrush.GradientContext.StopSegment)tempVar.next();
					int count = 0;
					switch (seg.getType())
					{
						case 1:
							count = crossings.intersectLine(seg.getPoints(), point.copy());
							break;
						case 2:
							count = crossings.intersectCurve(seg.getPoints(), point.copy());
							break;
						case 4:
							count = crossings.intersectArc(seg.getPoints(), point.copy());
							break;
					}

					if (count == 1)
					{
						double d = crossings.getParam(0);
						if (best == null || d < best.getDistance())
						{
							if (best == null)
								best = new GradientBrush.GradientContext.Hit();

							best.setDistance(d);
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(tempVar, Disposable.class))
					((Disposable)tempVar).dispose();
			}

			return best;
		}

		/**
		 * Pairs the first point of each segment of type 1, 2 or 4 with the next path color until
		 * next returns 6; the point array is refilled by every next call, so each start is copied.
		 */
		private void collectSegments()
		{
			segments = new List<GradientBrush.GradientContext.ColorStop>();
			PathData.PathIterator pathIterator = new PathData.PathIterator(gradient.getPath(), true);
			FloatPoint[] points = (FloatPoint[])SystemArray.setValueAt(SystemArray.createInstance(TypeHelper.toType(FloatPoint.class), 4));
			int type;
			while ((type = pathIterator.next(points, false)) != 6)
				switch (type)
				{
					case 1:
					case 2:
					case 4:
						addSegment(points[0].copy());
						break;
				}
		}

		/**
		 * Stops adding once every color has a segment and adds nothing without colors, so with 3
		 * colors only the first 3 qualifying segments get one.
		 */
		private void addSegment(FloatPoint start)
		{
			if (gradient.getColors() == null || gradient.getColors().length <= segments.size())
				return;

			GradientBrush.GradientContext.ColorStop stop = new GradientBrush.GradientContext.ColorStop();
			stop.setPosition(start.copy());
			stop.setColor(gradient.getColors()[segments.size()]);
			segments.addItem(stop);
		}

		/**
		 * Expects non-null colors; a single color is used everywhere, otherwise the stop at
		 * exactly this position wins, and a point matching none falls back to the first color.
		 */
		private Color32 stopColorAt(FloatPoint point)
		{
			if (gradient.getColors().length == 1)
				return gradient.getColors()[0];

			Iterator tempVar = segments.iterator();
			try
			{
				while (tempVar.hasNext())
				{
					GradientBrush.GradientContext.ColorStop stop = (GradientBrush.GradientContext.ColorStop)tempVar.next();
					if (FloatPoint.areEqual(stop.getPosition(), point))
						return stop.getColor();
				}
			}
			finally
			{
				if (TypeHelper.isInstance(tempVar, Disposable.class))
					((Disposable)tempVar).dispose();
			}

			return gradient.getColors()[0];
		}

		private FloatColor toColor(Color32 sourceColor)
		{
			return FloatColor.multiply(new FloatColor(sourceColor, !useAlpha), color);
		}

		/**
		 * With stop colors and offsets the offset is reversed to 1 - offset before the lookup;
		 * otherwise the end color and sampleColor go through GradientSegment, its end term scaled
		 * by offset and added to its start term.
		 */
		private int colorAtOffset(float offset, FloatColor sampleColor)
		{
			if (gradient.getStopColors() != null && gradient.getOffsets() != null)
				return colorAtStop(1.0F - offset);

			GradientSegment tempVar = new GradientSegment(toColor(gradient.getEndColor()).copy(), 0, sampleColor.copy(), 1);
			return FloatColor.add(tempVar.getStartPoint(),
				FloatColor.scale(tempVar.getEndPoint(), offset)).copy().toArgb(false);
		}

		private int endColorValue()
		{
			if (gradient.getStopColors() != null && gradient.getOffsets() != null)
				return toColor(gradient.getStopColors()[gradient.getStopColors().length - 1]).toArgb(false);

			return toColor(gradient.getEndColor()).toArgb(false);
		}

		/**
		 * Uses the first pair of offsets that brackets offset; with offsets 0, 0.5 and 1, an
		 * offset of 0.7 interpolates stop colors 1 and 2. An offset outside every pair gives 0.
		 */
		private int colorAtStop(float offset)
		{
			for (int index = 1; index < gradient.getStopColors().length; index++)
				if (offset >= gradient.getOffsets()[index - 1]
					&& offset <= gradient.getOffsets()[index])
				{
					GradientSegment tempVar =
						new GradientSegment(toColor(gradient.getStopColors()[index - 1]).copy(),
					gradient.getOffsets()[index - 1], toColor(gradient.getStopColors()[index]).copy(),
						gradient.getOffsets()[index]);
					return FloatColor.add(tempVar.getStartPoint(),
						FloatColor.scale(tempVar.getEndPoint(), offset)).copy().toArgb(false);
				}

			return 0;
		}

		/**
		 * Interpolates with parameter t between the colors found at start and end, both scaled by
		 * the brush alpha.
		 */
		private FloatColor colorBetween(FloatPoint start, FloatPoint end, double t)
		{
			GradientSegment tempVar = new GradientSegment(toColor(stopColorAt(start.copy())).copy(), 0,
				toColor(stopColorAt(end.copy())).copy(), 1);
			return FloatColor.add(tempVar.getStartPoint(), FloatColor.scale(tempVar.getEndPoint(), (float)t));
		}

		/**
		 * The end point is used as a pair of scale factors, not as a position; a (0, 0) end point
		 * or a null stops list leaves transformedStops null.
		 */
		private void transformStops()
		{
			if (gradient.getEndPoint().x == 0.0 && gradient.getEndPoint().y == 0)
				return;

			if (stops == null)
				return;

			// scale the stop segments around the start point
			Matrix2 matrix = new Matrix2();
			matrix.translate(-gradient.getStartPoint().x, -gradient.getStartPoint().y);
			matrix.scale(gradient.getEndPoint().x, gradient.getEndPoint().y);
			matrix.translateAppend(gradient.getStartPoint().x, gradient.getStartPoint().y);
			transformedStops = new List<GradientBrush.GradientContext.StopSegment>();
			Iterator tempVar = stops.iterator();
			try
			{
				while (tempVar.hasNext())
				{
					GradientBrush.GradientContext.StopSegment seg = (GradientBrush.GradientContext.StopSegment)tempVar.next();
					GradientBrush.GradientContext.StopSegment copy = new GradientBrush.GradientContext.StopSegment();
					copy.setType(seg.getType());
					copy.setPoints((FloatPoint[])SystemArray.setValueAt(
						SystemArray.createInstance(TypeHelper.toType(FloatPoint.class), seg.getPoints().length)));
					// Mapped into the copy's own points, so the stops keep theirs.
					matrix.transformPoints(copy.getPoints(), seg.getPoints(), copy.getPoints().length);
					// Recomputed after mapping so bounds and, for type 1, the line buffer describe
					// the scaled points.
					copy.computeBounds();
					transformedStops.addItem(copy);
				}
			}
			finally
			{
				if (TypeHelper.isInstance(tempVar, Disposable.class))
					((Disposable)tempVar).dispose();
			}
		}

		/**
		 * Copies 2, 3 or 4 points for segments of type 1, 2 or 4 and keeps a segment only when its
		 * box has some width or height; other types are skipped.
		 */
		private void collectStops()
		{
			stops = new List<GradientBrush.GradientContext.StopSegment>();
			PathData.PathIterator pathIterator = new PathData.PathIterator(gradient.getPath(), true);
			FloatPoint[] points = (FloatPoint[])SystemArray.setValueAt(SystemArray.createInstance(TypeHelper.toType(FloatPoint.class), 4));
			int type;
			while ((type = pathIterator.next(points, false)) != 6)
			{
				GradientBrush.GradientContext.StopSegment seg = new GradientBrush.GradientContext.StopSegment();
				seg.setType(type);
				switch (type)
				{
					case 1:
						seg.setPoints(new FloatPoint[]{points[0].copy(), points[1].copy()});
						seg.computeBounds();
						if (seg.bounds.getWidth() != 0.0 || seg.bounds.getHeight() != 0.0)
							stops.addItem(seg);

						break;
					case 2:
						seg.setPoints(new FloatPoint[]{points[0].copy(), points[1].copy(), points[2].copy()});
						seg.computeBounds();
						if (seg.bounds.getWidth() != 0.0 || seg.bounds.getHeight() != 0.0)
							stops.addItem(seg);

						break;
					case 4:
						seg.setPoints(new FloatPoint[]{points[0].copy(), points[1].copy(), points[2].copy(), points[3].copy()});
						seg.computeBounds();
						if (seg.bounds.getWidth() != 0.0 || seg.bounds.getHeight() != 0.0)
							stops.addItem(seg);

						break;
				}
			}

			// no usable outline: nothing, a single line, or one line traced back and forth
			if (stops.size() == 0 || (stops.size() == 1 && stops.get_Item(0).getType() == 1)
				|| (stops.size() == 2 && stops.get_Item(0).getType() == 1
				&& stops.get_Item(1).getType() == 1
				&& (FloatPoint.areEqual(stops.get_Item(0).getPoints()[0], stops.get_Item(1).getPoints()[1])
				&& FloatPoint.areEqual(stops.get_Item(0).getPoints()[1], stops.get_Item(1).getPoints()[0]))))
				stops = null;
		}

		private static class StopSegment
		{
			private int type;
			private FloatPoint[] points;
			public FloatRectangle bounds = new FloatRectangle();
			private GlyphMetrics buffer;

			public final int getType()
			{
				return type;
			}

			public final void setType(int value)
			{
				type = value;
			}

			public final FloatPoint[] getPoints()
			{
				return points;
			}

			public final void setPoints(FloatPoint[] value)
			{
				points = value;
			}

			public final GlyphMetrics getBuffer()
			{
				return buffer;
			}

			public final void setBuffer(GlyphMetrics value)
			{
				buffer = value;
			}

			/**
			 * Must run after setPoints and again after any change to the points; findHit reads
			 * bounds for every type and the buffer for type 1, which is created on first use and
			 * then reused.
			 */
			public final void computeBounds()
			{
				float tempVar = getPoints()[0].x;
				bounds.right = tempVar;
				bounds.left = tempVar;
				float tempVar2 = getPoints()[0].y;
				bounds.bottom = tempVar2;
				bounds.top = tempVar2;
				for (int index = 1; index < getPoints().length; index++)
				{
					bounds.left = MathUtil.min(bounds.left, getPoints()[index].x);
					bounds.top = MathUtil.min(bounds.top, getPoints()[index].y);
					bounds.right = MathUtil.max(bounds.right, getPoints()[index].x);
					bounds.bottom = MathUtil.max(bounds.bottom, getPoints()[index].y);
				}

				if (getType() == 1)
				{
					if (getBuffer() == null)
						setBuffer(new GlyphMetrics());

					buffer.setPoints(getPoints());
				}
			}
		}

		private static class Hit
		{
			private double distance;
			private FloatColor color = new FloatColor();

			public final double getDistance()
			{
				return distance;
			}

			public final void setDistance(double value)
			{
				distance = value;
			}

			public final FloatColor getColor()
			{
				return color.copy();
			}

			public final void setColor(FloatColor value)
			{
				color = value.copy();
			}
		}

		private static class ColorStop
		{
			private FloatPoint position = new FloatPoint();
			private Color32 color;

			public final FloatPoint getPosition()
			{
				return position.copy();
			}

			public final void setPosition(FloatPoint value)
			{
				position = value.copy();
			}

			public final Color32 getColor()
			{
				return color;
			}

			public final void setColor(Color32 value)
			{
				color = value;
			}
		}
	}
}

/*
 * Turns a glyph outline into a DotBitmap. render sizes the bitmap and sets its origin from the
 * outline's extents scaled into dots. When fill is enabled, it first snaps each horizontal and
 * vertical segment to the dot grid, then moves shape points onto those snapped segments. When
 * hinting is enabled, it walks the shape items and samples lines and cubic curves into dots. Both
 * passes change the outline in place, and the shared RenderSettings singleton supplies the flags,
 * steps and tolerances used throughout.
 */
package com.aspose.drawing.internal.raster;

import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.transformlist.TransformableList;
import com.aspose.drawing.internal.geometry4.AffineMatrix;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.TransformContainer;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.curves.XSegment;
import com.aspose.drawing.internal.curves.YSegment;
import com.aspose.drawing.internal.psrender.RenderSettings;
import com.aspose.drawing.internal.pathsegments.PathSegment;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

public class PathRasterizer
{
	public PathRasterizer(GlyphOutline document, int points, double dpi)
	{
		this.document = document;
		this.points = points;
		this.dpi = dpi;
	}
	/**
	 * The outline that render reads, and that its snapping and adjustment passes change in place.
	 */
	private final GlyphOutline document;
	private final int points;
	private final double dpi;

	/**
	 * Converts one sampled line point from design units to dots (value * inches / revision) and
	 * sets the dot it falls in only when its fractional offsets fit the window for its direction
	 * of travel; the flags say whether x and y grew since the previous sample.
	 */
	private static void plotLinePixel(DotBitmap bitmap, double inches, int revision, double x, double y, boolean xIncreasing, boolean yIncreasing)
	{
		// With warp enabled, both direction flags are inverted, so each direction uses the
		// thresholds of the opposite one.
		if (RenderSettings.getInstance().isWarpEnabled())
		{
			xIncreasing = !xIncreasing;
			yIncreasing = !yIncreasing;
		}
		x = x * inches;
		x /= revision;
		y = y * inches;
		y /= revision;
		double dx, dy;
		// dx and dy are the distances from the scaled coordinates to their castToInt values; for
		// example, 8.48 and 4.16 dots give dx 0.48 and dy 0.16, which passes the first test below
		// and sets dot (8, 4).
		dx = com.aspose.drawing.internal.uri.MathUtil.abs(x - com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x));
		dy = com.aspose.drawing.internal.uri.MathUtil.abs(y - com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
		// Each pair of direction flags has its own fraction window, and a sample outside its
		// window plots nothing.
		if (yIncreasing && xIncreasing)
		{
			if (dx > .2D && dy < .5D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
			}
		}
		else if (yIncreasing && !xIncreasing)
		{
			if (dx > .3D && dy > .5D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
			}
		}
		else if (!yIncreasing && xIncreasing)
		{
			if (dx < .7D && dy < .5D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
			}
		}
		else if (!yIncreasing && !xIncreasing && dx < .9D && dy > .5D)
		{
			bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
		}
	}

	/**
	 * Samples the straight line from (x1, y1) to (x2, y2) in design units, using the
	 * RenderSettings zoom as the step; it steps along x and interpolates y, or steps along y when
	 * the line is vertical.
	 */
	private void plotSegment(DotBitmap bitmap, double inches, int revision, double x1, double y1, double x2, double y2)
	{
		int i = 0;
		double ix, iy;
		ix = iy = 0D;
		if (x1 != x2)
		{
			// The step sign follows the direction, and the end is included when it lands on a
			// step; for example, x 0 to 100 with y 0 to 50 and zoom 25 samples x 0, 25, 50, 75 and
			// 100 at y 0, 12.5, 25, 37.5 and 50.
			for (double z = x1; (x2 > x1) ? (z <= x2) : (z >= x2); z += (x2 > x1) ? RenderSettings.getInstance().getZoom() : -RenderSettings.getInstance().getZoom())
			{
				double r = y1 + (y2 - y1) * ((z - x1) / (x2 - x1));
				// The first two samples are never plotted, so in the example above only x 50, 75
				// and 100 reach the bitmap; ix and iy start at zero and hold the previous sample.
				if (i > 1)
				{
					plotLinePixel(bitmap, inches, revision, z, r, z > ix, r > iy);
				}
				ix = z;
				iy = r;
				i++;
			}
		}
		else
		{
			for (double r = y1; (y2 > y1) ? (r <= y2) : (r >= y2); r += (y2 > y1) ? RenderSettings.getInstance().getZoom() : -RenderSettings.getInstance().getZoom())
			{
				if (i > 1)
				{
					// On a vertical line x never grows, so the x flag is false from the second
					// sample on.
					plotLinePixel(bitmap, inches, revision, x1, r, x1 > ix, r > iy);
				}
				ix = x1;
				iy = r;
				i++;
			}
		}
	}

	/**
	 * Uses the same scaling and warp handling as plotLinePixel but different fraction windows; it
	 * is the variant used for points sampled on curves.
	 */
	private static void plotPixelVariant(DotBitmap bitmap, double inches, int revision, double x, double y, boolean xIncreasing, boolean yIncreasing)
	{
		if (RenderSettings.getInstance().isWarpEnabled())
		{
			xIncreasing = !xIncreasing;
			yIncreasing = !yIncreasing;
		}
		x = x * inches;
		x /= revision;
		y = y * inches;
		y /= revision;
		double dx, dy;
		dx = com.aspose.drawing.internal.uri.MathUtil.abs(x - com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x));
		dy = com.aspose.drawing.internal.uri.MathUtil.abs(y - com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
		if (yIncreasing && xIncreasing)
		{
			// With both coordinates growing and a small dy, a sample sets its own dot when dx is
			// in (0.2, 0.5], and the dot one row further in y when dx is above 0.5.
			if (dx > .2D && dx <= .5D && dy < .3D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
			}
			else if (dx > .5D && dy < .3D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y) + 1);
			}
		}
		else if (yIncreasing && !xIncreasing)
		{
			if (dx > .5D && dy > .5D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
			}
		}
		else if (!yIncreasing && xIncreasing)
		{
			if (dx < .7D && dy < .5D)
			{
				bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
			}
		}
		else if (!yIncreasing && !xIncreasing && dx < .6D && dy > .5D)
		{
			bitmap.setPixel(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(x), com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(y));
		}
	}

	/** 
	 Plots the cubic bézier curve.
	 
	 @param bitmap The bitmap where the curve will be rasterized.
	 @param inches The inches (based on the DPI).
	 @param revision The design space revision applied to the outline.
	 @param x1 The x coordinate of the initial point of the curve.
	 @param y1 The y coordinate of the initial point of the curve.
	 @param x2 The x coordinate of the first control point of the curve.
	 @param y2 The y coordinate of the first control point of the curve.
	 @param x3 The x coordinate of the second control point of the curve.
	 @param y3 The y coordinate of the second control point of the curve.
	 @param x4 The x coordinate of the end of the curve.
	 @param y4 The y coordinate of the end of the curve.
	*/
	public final void plotBezier(DotBitmap bitmap, double inches, int revision, double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4)
	{
		// xe and ye hold the previous sample so each point's direction can be judged; they start
		// at zero.
		double xe, ye;
		xe = ye = 0D;
		/* cx=3*(x2-x1), cy=3*(y2-y1), bx=3*(x3-x2)-cx, by=3*(y3-y2)-cy, ax=x4-x1-cx-bx, ay=y4-y1-cy-by */
		double ax, ay, bx, by, cx, cy;
		// These coefficients make x(t) = ax t^3 + bx t^2 + cx t + x1, which equals x1 at t 0 and
		// x4 at t 1, because ax + bx + cx = x4 - x1.
		cx = 3D * (x2 - x1);
		cy = 3D * (y2 - y1);
		bx = 3D * (x3 - x2) - cx;
		by = 3D * (y3 - y2) - cy;
		ax = x4 - x1 - cx - bx;
		ay = y4 - y1 - cy - by;
		int i;
		// The sample count comes from getMaxZoom, and the step spreads the samples evenly over t
		// from 0 to 1 inclusive; for example, 5 samples give t 0, 0.25, 0.5, 0.75 and 1.
		int iMax = com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(RenderSettings.getInstance().getMaxZoom());
		double step = 1D / (iMax - 1D);
		for (i = 0; i < iMax; i++)
		{
			double cur_t = i * step;
			double x = (ax * com.aspose.drawing.internal.uri.MathUtil.pow(cur_t, 3D) + bx * com.aspose.drawing.internal.uri.MathUtil.pow(cur_t, 2D) + cx * cur_t + x1);
			double y = (ay * com.aspose.drawing.internal.uri.MathUtil.pow(cur_t, 3D) + by * com.aspose.drawing.internal.uri.MathUtil.pow(cur_t, 2D) + cy * cur_t + y1);
			// As with straight lines, samples 0 and 1 only seed the previous point and are not
			// plotted.
			if (i > 1)
			{
				plotPixelVariant(bitmap, inches, revision, x, y, x > xe, y > ye);
			}
			xe = x;
			ye = y;
		}
	}

	/** 
	 Gets the optimum dots that best match with the outline.
	 
	 @return The optimum dots that best match with the outline.
	*/
	public final DotBitmap render()
	{
		// The bitmap is created first because its inches value scales the origins.
		DotBitmap bitmap = new DotBitmap(points, dpi);
		int revision = document.getRevision();
		double inches = bitmap.getInches();
		// Each origin is an outline extent converted to dots: castToInt of value * inches, then
		// integer division by revision, which truncates toward zero; for example, minX -50 with
		// inches 16 and revision 1000 gives -800 / 1000 = 0. setPixel subtracts these origins from
		// each plotted dot.
		bitmap.setOriginX(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(document.getMinX() * inches) / revision);
		bitmap.setOriginY(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(document.getMaxY() * inches) / revision);
		bitmap.setOriginZ(com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(document.getOffsetX() * inches) / revision);
		// Every segment list is snapped before any point is adjusted, because avoidCollisions
		// moves points by the shift that snapToGrid stores on each vertical segment.
		if (RenderSettings.getInstance().isFillEnabled() && document.getRenderer().size() > 0)
		{
			for (PathSegmentList segments : (Iterable<PathSegmentList>) document.getRenderer())
			{
				snapToGrid(segments, bitmap);
			}
			adjustPathPoints(document.getShapes().getItems());
		}
		// Drawing is separate from snapping: without hinting the new bitmap is returned with no
		// dots set, and without fill the outline is drawn unmodified.
		if (RenderSettings.getInstance().isHintingEnabled())
		{
			plotPath(document.getShapes(), bitmap, revision, inches);
		}
		return bitmap;
	}

	/** 
	 Plots the path.
	 
	 @param path The path.
	 @param bitmap The bitmap where the segments of the path will be rasterized.
	 @param revision The value each point of the path is divided by.
	 @param inches The inches (based on the DPI).
	*/
	private void plotPath(TransformContainer path, DotBitmap bitmap, int revision, double inches)
	{
		// The pen starts at (0, 0) in design units, and each drawn item leaves it at its end
		// point.
		double x1, y1;
		x1 = y1 = 0;
		for (Transformable transform : (Iterable<Transformable>) path.getItems())
		{
			Size2D size2D;
			// Size2D items move the pen without drawing.
			if ((size2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, Size2D.class)) != null)
			{
				x1 = size2D.getX();
				y1 = size2D.getY();
			}
			Vector2D vector2D;
			// Vector2D and Point2D items draw a straight line from the pen to their point.
			if ((vector2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, Vector2D.class)) != null)
			{
				plotSegment(bitmap, inches, revision, x1, y1, vector2D.getX(), vector2D.getY());
				x1 = vector2D.getX();
				y1 = vector2D.getY();
			}
			Point2D point2D;
			if ((point2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, Point2D.class)) != null)
			{
				plotSegment(bitmap, inches, revision, x1, y1, point2D.getX(), point2D.getY());
				x1 = point2D.getX();
				y1 = point2D.getY();
			}
			AffineMatrix affineMatrix;
			// AffineMatrix items carry a cubic curve: scaleX and shearY give the first control
			// point, shearX and scaleY the second, and the translate pair the end point.
			if ((affineMatrix = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, AffineMatrix.class)) != null)
			{
				plotBezier(bitmap, inches, revision, x1, y1, affineMatrix.getScaleX(), affineMatrix.getShearY(), affineMatrix.getShearX(), affineMatrix.getScaleY(), affineMatrix.getTranslateX(), affineMatrix.getTranslateY());
				x1 = affineMatrix.getTranslateX();
				y1 = affineMatrix.getTranslateY();
			}
		}
	}

	/** 
	 Gets the dots.
	 
	 @param d The size in design-space units.
	 @return The number of dots for the specified size.
	*/
	public final double toDots(double d)
	{
		// Uses the same dots-per-unit value as DotBitmap.getInches and the same division by
		// revision; for example, d 500 at 96 dpi and 12 points gives 16 * 500 / 1000 = 8.
		// castToInt drops the fraction before the value is returned as a double.
		double inches = dpi * points / 72D;
		d = d * inches;
		d /= document.getRevision();
		return com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(d);
	}

	/** 
	 Adjust points according to available vertical gaps.
	 
	 @param path The path.
	*/
	private void adjustPathPoints(TransformableList path)
	{
		// Only items with an owner segment list are moved; y is resolved before x because
		// avoidCollisions uses the new y to find other points on the same row.
		for (Transformable transform : (Iterable<Transformable>) path)
		{
			Size2D size2D;
			if ((size2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, Size2D.class)) != null)
			{
				if (size2D.getOwner() != null)
				{
					size2D.setY(resolveAdjustedCoordinate(size2D, size2D.getOwner(), size2D.getY()));
					size2D.setX(avoidCollisions(size2D, size2D.getOwner(), size2D.getX(), size2D.getY(), document.getShapes().getItems()));
				}
				// Each continue keeps an item to a single branch, even if it matches several
				// types.
				continue;
			}
			Vector2D vector2D;
			if ((vector2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, Vector2D.class)) != null)
			{
				if (vector2D.getOwner() != null)
				{
					vector2D.setY(resolveAdjustedCoordinate(vector2D, vector2D.getOwner(), vector2D.getY()));
					vector2D.setX(avoidCollisions(vector2D, vector2D.getOwner(), vector2D.getX(), vector2D.getY(), document.getShapes().getItems()));
				}
				continue;
			}
			AffineMatrix affineMatrix;
			if ((affineMatrix = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, AffineMatrix.class)) != null)
			{
				if (affineMatrix.getOwner() != null)
				{
					// Each of the three curve points is adjusted as a pair, matching the pairing
					// plotPath reads: shearY with scaleX, scaleY with shearX, and translateY with
					// translateX.
					affineMatrix.setShearY(resolveAdjustedCoordinate(affineMatrix, affineMatrix.getOwner(), affineMatrix.getShearY()));
					affineMatrix.setScaleX(avoidCollisions(affineMatrix, affineMatrix.getOwner(), affineMatrix.getScaleX(), affineMatrix.getShearY(), document.getShapes().getItems()));
					affineMatrix.setScaleY(resolveAdjustedCoordinate(affineMatrix, affineMatrix.getOwner(), affineMatrix.getScaleY()));
					affineMatrix.setShearX(avoidCollisions(affineMatrix, affineMatrix.getOwner(), affineMatrix.getShearX(), affineMatrix.getScaleY(), document.getShapes().getItems()));
					affineMatrix.setTranslateY(resolveAdjustedCoordinate(affineMatrix, affineMatrix.getOwner(), affineMatrix.getTranslateY()));
					affineMatrix.setTranslateX(avoidCollisions(affineMatrix, affineMatrix.getOwner(), affineMatrix.getTranslateX(), affineMatrix.getTranslateY(), document.getShapes().getItems()));
				}
				continue;
			}
			Point2D point2D;
			if ((point2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(transform, Point2D.class)) != null)
			{
				if (point2D.getOwner() != null)
				{
					point2D.setY(resolveAdjustedCoordinate(point2D, point2D.getOwner(), point2D.getY()));
					point2D.setX(avoidCollisions(point2D, point2D.getOwner(), point2D.getX(), point2D.getY(), document.getShapes().getItems()));
				}
			}
		}
	}

	/** 
	 Gets the y coordinate for the point.
	 
	 @param location The point.
	 @param path The path.
	 @param y The y coordinate.
	 @return The y coordinate.
	*/
	private static double resolveAdjustedCoordinate(Transformable location, PathSegmentList path, double y)
	{
		// The first XSegment in the owner list whose isInside accepts y supplies the new y through
		// evaluate; when none does, including for an empty list, y is returned unchanged.
		for (PathSegment segment : (Iterable<PathSegment>) path)
		{
			XSegment segmentHorizontal;
			if ((segmentHorizontal = com.aspose.drawing.internal.arrays4.TypeHelper.as(segment, XSegment.class)) != null)
			{
				if (segmentHorizontal.isInside(y))
				{
					return segmentHorizontal.evaluate(y);
				}
			}
		}
		return y;
	}

	/** 
	 Adjust the x coordinate for the specified point to avoid collisions.
	 
	 @param location The point.
	 @param path The path.
	 @param x The x coordinate.
	 @param y1 The y coordinate.
	 @param totalPath The total path.
	 @return The x coordinate.
	*/
	private double avoidCollisions(Transformable location, PathSegmentList path, double x, double y1, TransformableList totalPath)
	{
		// interval1 and left1 describe this point's offset from the current vertical segment,
		// while interval2 and left2 describe another point's offset from it.
		double interval1, interval2;
		boolean left1, left2;
		interval1 = interval2 = 0D;
		left1 = left2 = false;
		for (PathSegment segment : (Iterable<PathSegment>) path)
		{
			YSegment segmentVertical;
			if ((segmentVertical = com.aspose.drawing.internal.arrays4.TypeHelper.as(segment, YSegment.class)) != null)
			{
				// A point inside a vertical segment's range takes that segment's evaluated x at
				// once.
				if (segmentVertical.isInside(x))
				{
					return segmentVertical.evaluate(x);
				}
				// With stroke enabled, the point is matched against other points on the same row
				// (y within dashScale) that lie on the opposite side of the segment at an equal
				// distance within dashScale. The first such point is moved by the segment's shift,
				// and the returned x moves by the same amount, so the pair keeps its spacing.
				if (RenderSettings.getInstance().isStrokeEnabled())
				{
					// measureOffset returns its results through one-element arrays, which are
					// copied back into the locals right after.
					double[] tempVarInterval1 = {interval1};
					boolean[] tempVarLeft1 = {left1};
					measureOffset(segmentVertical, x, tempVarInterval1, tempVarLeft1);
					interval1 = tempVarInterval1[0];
					left1 = tempVarLeft1[0];
					for (Transformable element : (Iterable<Transformable>) totalPath)
					{
						// The point itself is skipped, compared by identity.
						if (element == location)
						{
							continue;
						}
						Size2D size2D;
						if ((size2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(element, Size2D.class)) != null)
						{
							if (com.aspose.drawing.internal.mathutil.DoubleComparer.isWithinTolerance(y1, size2D.getY(), RenderSettings.getInstance().getDashScale()))
							{
								double[] tempVarInterval2 = {interval2};
								boolean[] tempVarLeft2 = {left2};
								measureOffset(segmentVertical, size2D.getX(), tempVarInterval2, tempVarLeft2);
								interval2 = tempVarInterval2[0];
								left2 = tempVarLeft2[0];
								if (left1 != left2)
								{
									if (com.aspose.drawing.internal.mathutil.DoubleComparer.isWithinTolerance(com.aspose.drawing.internal.uri.MathUtil.abs(interval1), com.aspose.drawing.internal.uri.MathUtil.abs(interval2), RenderSettings.getInstance().getDashScale()))
									{
										// This changes another shape item as a side effect of
										// computing x for this one.
										size2D.setX(size2D.getX() + segmentVertical.getShift());
										return x + segmentVertical.getShift();
									}
								}
							}
							continue;
						}
						Vector2D vector2D;
						if ((vector2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(element, Vector2D.class)) != null)
						{
							if (com.aspose.drawing.internal.mathutil.DoubleComparer.isWithinTolerance(y1, vector2D.getY(), RenderSettings.getInstance().getDashScale()))
							{
								double[] tempVarInterval22 = {interval2};
								boolean[] tempVarLeft22 = {left2};
								measureOffset(segmentVertical, vector2D.getX(), tempVarInterval22, tempVarLeft22);
								interval2 = tempVarInterval22[0];
								left2 = tempVarLeft22[0];
								if (left1 != left2)
								{
									if (com.aspose.drawing.internal.mathutil.DoubleComparer.isWithinTolerance(com.aspose.drawing.internal.uri.MathUtil.abs(interval1), com.aspose.drawing.internal.uri.MathUtil.abs(interval2), RenderSettings.getInstance().getDashScale()))
									{
										vector2D.setX(vector2D.getX() + segmentVertical.getShift());
										return x + segmentVertical.getShift();
									}
								}
							}
							continue;
						}
						Point2D point2D;
						if ((point2D = com.aspose.drawing.internal.arrays4.TypeHelper.as(element, Point2D.class)) != null)
						{
							if (com.aspose.drawing.internal.mathutil.DoubleComparer.isWithinTolerance(y1, point2D.getY(), RenderSettings.getInstance().getDashScale()))
							{
								double[] tempVarInterval23 = {interval2};
								boolean[] tempVarLeft23 = {left2};
								measureOffset(segmentVertical, point2D.getX(), tempVarInterval23, tempVarLeft23);
								interval2 = tempVarInterval23[0];
								left2 = tempVarLeft23[0];
								if (left1 != left2)
								{
									if (com.aspose.drawing.internal.mathutil.DoubleComparer.isWithinTolerance(com.aspose.drawing.internal.uri.MathUtil.abs(interval1), com.aspose.drawing.internal.uri.MathUtil.abs(interval2), RenderSettings.getInstance().getDashScale()))
									{
										point2D.setX(point2D.getX() + segmentVertical.getShift());
										return x + segmentVertical.getShift();
									}
								}
							}
						}
					}
				}
			}
		}
		// No segment applied, so x is kept.
		return x;
	}

	/** 
	 Measures the distance from the specified location to the segment. <c>left</c> is set to <c>true</c> if the point is before
	 the segment; otherwise <c>false</c>.
	 
	 @param segment The segment.
	 @param x The x coordinate used to measure the distance.
	 @param interval The distance to the segment.
	 @param left <c>true</c> if the point is before the segment; otherwise <c>false</c>.
	*/
	private static void measureOffset(YSegment segment, double x, double[] interval, boolean[] left)
	{
		// For example, with a segment starting at 100 with length 20: x 90 gives left and 10, x
		// 130 gives 10, and x 110, inside the span, gives -10; the caller compares these by
		// absolute value.
		left[0] = false;
		if (x < segment.getStart())
		{
			left[0] = true;
			interval[0] = segment.getStart() - x;
		}
		else
		{
			interval[0] = x - (segment.getStart() + segment.getLength());
		}
	}

	/** 
	 Snaps all the stems in the specified path to the nearest pixel, if necessary.
	 
	 @param path The path.
	 @param bitmap The bitmap where the path will be rasterized.
	*/
	private void snapToGrid(PathSegmentList path, DotBitmap bitmap)
	{
		// t is the design-unit length of one dot; for example, revision 1000 and inches 16 give t
		// 62.5.
		int factor = document.getRevision();
		double inches = bitmap.getInches();
		double t = factor / inches;
		for (PathSegment p : (Iterable<PathSegment>) path)
		{
			XSegment segmentHorizontal;
			if ((segmentHorizontal = com.aspose.drawing.internal.arrays4.TypeHelper.as(p, XSegment.class)) != null)
			{
				int side;
				double offset;
				side = 0;
				offset = 0D;
				double start, startRounded;
				// The segment's start and end (start + limit) are converted to dots, each with its
				// nearest whole dot.
				start = (segmentHorizontal.getStart() * inches) / factor;
				startRounded = com.aspose.drawing.internal.uri.MathUtil.round(start);
				double end, endRounded;
				end = ((segmentHorizontal.getStart() + segmentHorizontal.getLimit()) * inches) / factor;
				endRounded = com.aspose.drawing.internal.uri.MathUtil.round(end);
				double tolerance = RenderSettings.getInstance().getTolerance();
				// The end nearer a whole dot is snapped, with ties going to the far end, and shift
				// records how far the start moved. For example, start 130 and limit 200 give 2.08
				// and 5.28 dots; since 0.08 < 0.28, currentStart becomes 125 plus tolerance and
				// shift becomes -5 plus tolerance.
				if (com.aspose.drawing.internal.uri.MathUtil.abs(start - startRounded) < com.aspose.drawing.internal.uri.MathUtil.abs(end - endRounded))
				{
					// When the start is snapped, tolerance is signed along limit, so the start
					// leans toward the segment's interior.
					if (segmentHorizontal.getLimit() < 0D)
					{
						tolerance = -tolerance;
					}
					side = 1;
					segmentHorizontal.setCurrentStart((factor * startRounded) / inches + tolerance);
					segmentHorizontal.setShift(segmentHorizontal.getCurrentStart() - segmentHorizontal.getStart());
				}
				else
				{
					// When the end is snapped, currentStart puts start + limit on the rounded dot,
					// and tolerance is signed against limit so the end leans inward.
					if (segmentHorizontal.getLimit() > 0D)
					{
						tolerance = -tolerance;
					}
					segmentHorizontal.setCurrentStart(((factor * endRounded) / inches) - segmentHorizontal.getLimit() + tolerance);
					segmentHorizontal.setShift(segmentHorizontal.getCurrentStart() - segmentHorizontal.getStart());
				}
				// Clipping applies only to segments longer than one dot: when the leftover is
				// under half a dot, the length is cut to a whole number of dots minus dashScale.
				// For example, length 200 with t 62.5 gives 3 dots and a leftover of 12.5 < 31.25,
				// so limit becomes 187.5 minus dashScale.
				if (RenderSettings.getInstance().isClipEnabled() && com.aspose.drawing.internal.uri.MathUtil.abs(segmentHorizontal.getLength()) > t)
				{
					int i = com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(segmentHorizontal.getLength() / t);
					if (i > 0 && (segmentHorizontal.getLength() - (i * t) < t / 2D))
					{
						segmentHorizontal.setLimit((i * t) - RenderSettings.getInstance().getDashScale());
						// limit takes the sign of length, so the segment keeps its direction.
						if (segmentHorizontal.getLength() < 0D)
						{
							segmentHorizontal.setLimit(-segmentHorizontal.getLimit());
						}
						// If the far end was snapped, currentStart moves by the trimmed amount in
						// the direction of length.
						if (side == 0)
						{
							offset = com.aspose.drawing.internal.uri.MathUtil.abs(segmentHorizontal.getLength() - segmentHorizontal.getLimit());
							segmentHorizontal.setCurrentStart(segmentHorizontal.getCurrentStart() + (segmentHorizontal.getLength() > 0D ? offset : -offset));
						}
					}
				}
			}
			else
			{
				YSegment segmentVertical;
				if ((segmentVertical = com.aspose.drawing.internal.arrays4.TypeHelper.as(p, YSegment.class)) != null)
				{
					// Vertical segments are snapped and clipped by the same rules as the
					// horizontal branch above.
					int side = 0;
					double offset = 0D;
					double start, startRounded;
					start = (segmentVertical.getStart() * inches) / factor;
					startRounded = com.aspose.drawing.internal.uri.MathUtil.round(start);
					double end, endRounded;
					end = ((segmentVertical.getStart() + segmentVertical.getLimit()) * inches) / factor;
					endRounded = com.aspose.drawing.internal.uri.MathUtil.round(end);
					double tolerance = RenderSettings.getInstance().getTolerance();
					if (com.aspose.drawing.internal.uri.MathUtil.abs(start - startRounded) < com.aspose.drawing.internal.uri.MathUtil.abs(end - endRounded))
					{
						if (segmentVertical.getLimit() < 0D)
						{
							tolerance = -tolerance;
						}
						side = 1;
						segmentVertical.setCurrentStart((factor * startRounded) / inches + tolerance);
						segmentVertical.setShift(segmentVertical.getCurrentStart() - segmentVertical.getStart());
					}
					else
					{
						if (segmentVertical.getLimit() > 0D)
						{
							tolerance = -tolerance;
						}
						segmentVertical.setCurrentStart((factor * endRounded) / inches - segmentVertical.getLimit() + tolerance);
						segmentVertical.setShift(segmentVertical.getCurrentStart() - segmentVertical.getStart());
					}
					if (RenderSettings.getInstance().isClipEnabled() && com.aspose.drawing.internal.uri.MathUtil.abs(segmentVertical.getLength()) > t)
					{
						int i = com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(segmentVertical.getLength() / t);
						if (i > 0 && (segmentVertical.getLength() - (i * t) < t / 2D))
						{
							segmentVertical.setLimit((i * t) - RenderSettings.getInstance().getDashScale());
							if (segmentVertical.getLength() < 0D)
							{
								segmentVertical.setLimit(-segmentVertical.getLimit());
							}
							if (side == 0)
							{
								offset = com.aspose.drawing.internal.uri.MathUtil.abs(segmentVertical.getLength() - segmentVertical.getLimit());
								segmentVertical.setCurrentStart(segmentVertical.getCurrentStart() + (segmentVertical.getLength() > 0D ? offset : -offset));
							}
						}
					}
				}
			}
		}
	}
}

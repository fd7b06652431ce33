/*
 * Plays the part of a renderer that draws nothing and only records the box enclosing what a
 * metafile would paint. Each drawing callback reduces its shape to a few points, maps them through
 * the player state's current transform, pads them by half the current pen width, and widens four
 * running min/max fields; getBounds turns those fields into a rectangle. Arcs, chords and pies add
 * their end points plus each side midpoint of the bounding rectangle that the sweep passes. Path,
 * DIB and fill-mode callbacks throw InvalidOperationException, so only the callbacks that record
 * points can be used while scanning.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.MathUtil;

class MetafileBoundsScanner extends MetafileRenderer
{
	/**
	 * Used only in the default branches of includeClipCorners; quadrant returns only 1 to 4, so
	 * these branches do not run.
	 */
	private static final String UNKNOWN_QUARTER_MESSAGE = "Unknown quarter.";

	/**
	 * Player whose state supplies the pen, the transform, text measurement and the current point;
	 * it is read on each call, so changes made between records take effect.
	 */
	private final MetafilePlayer context;

	/**
	 * Starting the minima at Float.MAX_VALUE and the maxima at -Float.MAX_VALUE lets the first
	 * included point set all four; if no point is ever added, the four fields keep these starting
	 * values.
	 */
	private float minX = Float.MAX_VALUE;
	private float minY = Float.MAX_VALUE;
	private float maxX = -Float.MAX_VALUE;
	private float maxY = -Float.MAX_VALUE;

	MetafileBoundsScanner(MetafilePlayer context)
	{
		this.context = context;
	}

	/**
	 * Called by each callback that scanning does not support; it always throws, so the scan stops
	 * at the first such record.
	 */
	private static void throwWmfOnly()
	{
		throw new InvalidOperationException("Metafile size scanning is expected to be used for WMF only.");
	}

	/**
	 * Returns the quadrant, 1 to 4, of an offset from the center, and each axis belongs to exactly
	 * one quadrant. Positive x goes to 1, negative y to 2, negative x to 3, and positive y and the
	 * origin itself to 4.
	 */
	private static int quadrant(PointF q)
	{
		// Example: the offset (3, -4) has x > 0 and y <= 0, so it falls in quadrant 1.
		if (q.getX() > 0 && q.getY() <= 0)
			return 1;
		if (q.getX() <= 0 && q.getY() < 0)
			return 2;
		if (q.getX() < 0 && q.getY() >= 0)
			return 3;
		return 4;
	}

	/**
	 * Text records of both kinds are measured and boxed the same way by drawTextAt.
	 */
	@Override
	void drawText(PointF location, String text)
	{
		drawTextAt(location, text);
	}

	@Override
	void drawString(PointF location, String text)
	{
		drawTextAt(location, text);
	}

	/**
	 * Only the point's position matters; the color is ignored and the point is padded by the pen
	 * half-width.
	 */
	@Override
	void drawPointColor(PointF point, ArgbColor color)
	{
		addPoint(point, lineHalfWidth());
	}

	/**
	 * Adds the segment from the player's current point to the target; this class does not move the
	 * current point itself.
	 */
	@Override
	void lineTo(PointF point)
	{
		final float half = lineHalfWidth();
		addPoints(new PointF[] { context.getCurrentPoint(), point }, half);
	}

	/**
	 * Only the top-left and bottom-right corners are added, padded by the pen half-width.
	 */
	@Override
	void drawRectangle(RectangleF rect)
	{
		includeRectCorners(rect);
	}

	@Override
	void fillRectWithBrush(RectangleF rect)
	{
		includeRectCorners(rect);
	}

	@Override
	void fillRectangle(RectangleF rect)
	{
		includeRectCorners(rect);
	}

	/**
	 * The passed pen and brush are not used; padding comes from the state's pen through
	 * includeRectCorners.
	 */
	@Override
	void drawRegion(ClipRegion clip, Pen2 topPen, Brush2 itemBrush)
	{
		includeRectCorners(clip.getBounds());
	}

	/**
	 * Every vertex is transformed and padded; for a Bezier this includes the control points.
	 */
	@Override
	void drawLines(PointF[] pathPoints)
	{
		addPoints(pathPoints, lineHalfWidth());
	}

	@Override
	void drawBezier(PointF[] pathPoints)
	{
		addPoints(pathPoints, lineHalfWidth());
	}

	/**
	 * Each inner array is handled as its own run of points, all under the same transform and
	 * padding.
	 */
	@Override
	void drawPolyPolyline(final PointF[][] points)
	{
		addPointSets(points, lineHalfWidth());
	}

	@Override
	void drawPolygon(PointF[] pathPoints)
	{
		addPoints(pathPoints, lineHalfWidth());
	}

	@Override
	void drawPolyPolygon(final PointF[][] points)
	{
		addPointSets(points, lineHalfWidth());
	}

	/**
	 * Arcs, chords and pies share one extent routine, because each is bounded by its end points
	 * and the rectangle extremes its sweep crosses.
	 */
	@Override
	void drawArc(RectangleF rect, PointF start, PointF end)
	{
		includeClipCorners(rect, start, end);
	}

	/**
	 * The ellipse's bounding rectangle gives its extent directly.
	 */
	@Override
	void drawEllipse(RectangleF ellipseRect)
	{
		includeRectCorners(ellipseRect);
	}

	@Override
	void drawChord(RectangleF rect, PointF start, PointF end)
	{
		includeClipCorners(rect, start, end);
	}

	@Override
	void drawPie(RectangleF rect, PointF start, PointF end)
	{
		includeClipCorners(rect, start, end);
	}

	/**
	 * The corner size is ignored; the rounded shape is covered by the rectangle's corners.
	 */
	@Override
	void drawRoundRect(RectangleF rc, SizeF cornerSize)
	{
		includeRectCorners(rc);
	}

	/**
	 * The corners come from the src rectangle; rc and the image bytes are not read.
	 */
	@Override
	void drawImageData(RectangleF rc, RectangleF src, byte[] dibData)
	{
		includeRectCorners(src);
	}

	/**
	 * This and each callback down to setPolyFillMode abort the scan by throwing
	 * InvalidOperationException.
	 */
	@Override
	void drawDibImage(RectangleF destination, RectangleF sourceRect, Matrix2 transform, ArgbColor srcColor,
			int imageUsage, byte[] dibData)
	{
		throwWmfOnly();
	}

	@Override
	void stampPathTransform()
	{
		throwWmfOnly();
	}

	@Override
	void beginPath()
	{
		throwWmfOnly();
	}

	@Override
	void endPath()
	{
		throwWmfOnly();
	}

	@Override
	void closeFigure()
	{
		throwWmfOnly();
	}

	@Override
	void fillPath()
	{
		throwWmfOnly();
	}

	@Override
	void strokePath()
	{
		throwWmfOnly();
	}

	@Override
	void strokeAndFillPath()
	{
		throwWmfOnly();
	}

	@Override
	void selectClipPath(int mode)
	{
		throwWmfOnly();
	}

	@Override
	void setPolyFillMode(int fillMode)
	{
		throwWmfOnly();
	}

	/**
	 * Ending a figure does not change the scanned extent, so the flag is ignored.
	 */
	@Override
	public void endFigure(boolean flag)
	{
	}

	/**
	 * Measures the text, widens it by the character spacing times the character count, and asks
	 * the state for a text matrix that also moves the anchor in pts[0] to the box corner for the
	 * current text alignment. For example, a measured width of 50 with char extra 2 and a
	 * four-character string gives 58.
	 */
	private void drawTextAt(PointF location, String text)
	{
		// A clone is used so that any change getTextTransform makes to pts[0] does not alter the
		// caller's location.
		final PointF iniPoint = location.Clone();

		final GraphicsState2 state = context.getState();

		final SizeF special = state.measureText(text);
		final SizeF modSize = new SizeF(special.getWidth() + state.getCharExtra() * text.length(), special.getHeight());

		PointF[] pts = new PointF[] { iniPoint };
		Matrix2 m = state.getTextTransform(pts, modSize, state.getTextAlign());
		final PointF corner = pts[0];

		// The four box corners; the vertical edge runs in the direction of the corner's y sign, so
		// a corner y of -10 with height 12 gives a far edge at -22.
		pts = new PointF[] {
				new PointF(corner.getX(), corner.getY()),
				new PointF(corner.getX() + modSize.getWidth(), corner.getY()),
				new PointF(corner.getX(),
						corner.getY() + MathUtil.sign(corner.getY()) * modSize.getHeight()),
				new PointF(corner.getX() + modSize.getWidth(),
						corner.getY() + MathUtil.sign(corner.getY()) * modSize.getHeight()) };

		// The text matrix m maps these corners instead of the state transform used by addPoints,
		// and includePoints then adds them with no pen padding.
		m.transformPoints(pts);
		includePoints(pts, 0f);
	}

	private void includeRectCorners(RectangleF rect)
	{
		final float half = lineHalfWidth();
		addPoints(new PointF[] {
				new PointF(rect.getX(), rect.getY()),
				new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()) }, half);
	}

	/**
	 * Adds start and end, then the side midpoints (top, left, bottom, right) crossed on the way
	 * from the start quadrant to the end quadrant in the order 1, 2, 3, 4. Example: bounds (0, 0,
	 * 100, 100) give center (50, 50); start (100, 50) is offset (50, 0), quadrant 1; end (50, 100)
	 * is offset (0, 50), quadrant 4; so bottom (50, 100), left (0, 50) and top (50, 0) are added.
	 */
	private void includeClipCorners(RectangleF bounds, PointF start, PointF end)
	{
		final float half = lineHalfWidth();
		addPoints(new PointF[] { start, end }, half);

		final PointF min = new PointF(bounds.getX(), bounds.getY());
		final PointF max = new PointF(bounds.getX() + bounds.getWidth(),
				bounds.getY() + bounds.getHeight());
		final PointF center = new PointF((min.getX() + max.getX()) / 2,
				(min.getY() + max.getY()) / 2);

		final PointF startFromCenter = new PointF(start.getX() - center.getX(),
				start.getY() - center.getY());
		final PointF endFromCenter = new PointF(end.getX() - center.getX(),
				end.getY() - center.getY());

		// there might be 16 different cases:
		// start and endpoint might lie either in the each of 4 quadrants
		// after the start point follows intersection with all quadrants
		// between start and end quadrants
		// an additional case is where start and end quadrants are the same
		// and its measure is less than Pi/2
		final int q1 = quadrant(startFromCenter);
		final int q2 = quadrant(endFromCenter);

		switch (q1)
		{
			case 1:
				switch (q2)
				{
					case 1:
						// Within quadrant 1, an end that is both left of and above the start is
						// reached by a short sweep that crosses no side midpoint; any other end
						// point in the same quadrant means a sweep almost all the way round, so
						// all four midpoints are added.
						if (endFromCenter.getX() < startFromCenter.getX() &&
								endFromCenter.getY() < startFromCenter.getY())
							break;

						// if the quadrant is the same but the measure of
						// the center angle is greater than Pi / 2,
						// then we just continue to the "all intersections"
						// case below

						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);

						break;

					case 2:
						// Going from quadrant 1 to 2 crosses only the top midpoint.
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						break;

					case 3:
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						break;

					case 4:
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						break;

					default:
						throw new InvalidOperationException(UNKNOWN_QUARTER_MESSAGE);
				}

				break;

			case 2:
				switch (q2)
				{
					case 1:
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						break;

					case 2:
						// In quadrant 2 the short sweep moves left and down, so an end point with
						// smaller x and larger y adds nothing more.
						if (endFromCenter.getX() < startFromCenter.getX() &&
								endFromCenter.getY() > startFromCenter.getY())
							break;

						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);

						break;

					case 3:
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						break;

					case 4:
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						break;

					default:
						throw new InvalidOperationException(UNKNOWN_QUARTER_MESSAGE);
				}

				break;

			case 3:
				switch (q2)
				{
					case 1:
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						break;

					case 2:
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						break;

					case 3:
						// In quadrant 3 the short sweep moves right and down.
						if (endFromCenter.getX() > startFromCenter.getX() &&
								endFromCenter.getY() > startFromCenter.getY())
							break;

						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);

						break;

					case 4:
						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						break;

					default:
						throw new InvalidOperationException(UNKNOWN_QUARTER_MESSAGE);
				}
				break;

			case 4:
				switch (q2)
				{
					case 1:
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						break;

					case 2:
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						break;

					case 3:
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);
						break;

					case 4:
						// In quadrant 4 the short sweep moves right and up; any other end point in
						// this quadrant adds all four midpoints.
						if (endFromCenter.getX() > startFromCenter.getX() &&
								endFromCenter.getY() < startFromCenter.getY())
							break;

						addPoint(new PointF((min.getX() + max.getX()) / 2, max.getY()), half);
						addPoint(new PointF(min.getX(), (min.getY() + max.getY()) / 2), half);
						addPoint(new PointF((min.getX() + max.getX()) / 2, min.getY()), half);
						addPoint(new PointF(max.getX(), (min.getY() + max.getY()) / 2), half);

						break;

					default:
						throw new InvalidOperationException(UNKNOWN_QUARTER_MESSAGE);
				}
				break;

			default:
				throw new InvalidOperationException(UNKNOWN_QUARTER_MESSAGE);
		}
	}

	/**
	 * Half the state pen's width, or 0 when no pen is selected; a pen width of 4 pads each point
	 * by 2 on every side.
	 */
	private float lineHalfWidth()
	{
		final Pen2 topPen = context.getState().getPen();
		return topPen != null ? topPen.getWidth() / 2 : 0f;
	}

	/**
	 * Wraps the point in a one-element array so the state transform can map it, then pads the
	 * mapped point.
	 */
	void addPoint(PointF point, float half)
	{
		final PointF[] p = new PointF[] { point };
		context.getState().getTransform().transformPoints(p);

		includePoint(p[0], half);
	}

	void addPoints(PointF[] points, float half)
	{
		// The caller's array is transformed in place, so after drawLines, drawBezier and the like
		// it holds world coordinates.
		context.getState().getTransform().transformPoints(points);

		for (PointF p : points)
		{
			includePoint(p, half);
		}
	}

	/**
	 * Transforms and pads each row through addPoints.
	 */
	void addPointSets(final PointF[][] points, float half)
	{
		for (PointF[] row : points)
		{
			addPoints(row, half);
		}
	}

	/**
	 * Adds points as given, with no transform; drawTextAt uses it after mapping its corners
	 * through the text matrix.
	 */
	void includePoints(PointF[] newPoints, float half)
	{
		for (final PointF p : newPoints)
		{
			includePoint(p, half);
		}
	}

	/**
	 * Widens the box by half on each side of the point: p = (10, 20) with half 2 covers x 8 to 12
	 * and y 18 to 22.
	 */
	private void includePoint(PointF p, float half)
	{
		minX = MathUtil.min(minX, p.getX() - half);
		minY = MathUtil.min(minY, p.getY() - half);
		maxX = MathUtil.max(maxX, p.getX() + half);
		maxY = MathUtil.max(maxY, p.getY() + half);
	}

	/**
	 * Builds the rectangle from the running edges; before any point is added, left is
	 * Float.MAX_VALUE and right is -Float.MAX_VALUE.
	 */
	RectangleF getBounds()
	{
		return RectangleF.fromLTRB(minX, minY, maxX, maxY);
	}
}

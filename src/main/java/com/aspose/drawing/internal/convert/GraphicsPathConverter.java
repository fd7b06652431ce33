/*
 * Rebuilds an internal path description as a drawing GraphicsPath, figure by figure. Each source
 * figure starts a new figure, and its segments are dispatched by runtime type to helpers that
 * append polygons, lines, Bezier curves, cardinal curves, text, arcs, pies or ellipses. The figure
 * is closed when the source says so. Shape-like segments are drawn axis-aligned in a temporary
 * path, turned by a matrix built from their corners, then appended. Every temporary path, font and
 * matrix is disposed in a finally block.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.Font;
import com.aspose.drawing.RectangleF;

public final class GraphicsPathConverter
{
	private GraphicsPathConverter()
	{
	}

	/**
	 * Returns null for a null source; otherwise the caller owns the new path.
	 */
	public static com.aspose.drawing.drawing2d.GraphicsPath toGraphicsPath(com.aspose.drawing.internal.imaging2.GraphicsPath2 source)
	{
		com.aspose.drawing.drawing2d.GraphicsPath path = null;

		if (source != null)
		{
			// Stays true until every figure has been added, so any exception disposes the
			// half-built path in the finally block before propagating.
			boolean pathConversionFailed = true;
			path = new com.aspose.drawing.drawing2d.GraphicsPath();
			try
			{
				path.setFillMode(source.getFillMode());
				for (com.aspose.drawing.internal.imaging2.PathSegmentList figure : source.getFigures())
				{
					path.startFigure();
					for (com.aspose.drawing.internal.imaging2.GeometryBase segment : figure.getSegments())
					{
						// Only segments reporting isClosed are added; the others are skipped.
						// Because the checks form an else-if chain, a segment matching several
						// types uses the first matching helper, so reordering the checks changes
						// the results.
						if (segment.isClosed())
						{
							if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.TensionCurvePath.class))
							{
								addCurvePath(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.TensionCurvePath.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.BezierPath.class))
							{
								addBezierPath(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.BezierPath.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.PointPath.class))
							{
								addPolyline(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.PointPath.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.TextPath.class))
							{
								addTextPath(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.TextPath.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.ArcPath.class))
							{
								addArc(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.ArcPath.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.ArcBase.class))
							{
								addPie(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.ArcBase.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.ShapeBase.class))
							{
								addEllipse(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.ShapeBase.class));
							}
							else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.paths3.QuadrilateralPath.class))
							{
								addQuad(path, com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment, com.aspose.drawing.internal.paths3.QuadrilateralPath.class));
							}
						}
					}

					// Closing happens after all segments have been added, which joins the figure's
					// last point back to its start.
					if (figure.isClosed())
					{
						path.closeFigure();
					}
				}

				pathConversionFailed = false;
			}
			finally
			{
				if (pathConversionFailed)
				{
					path.dispose();
				}
			}
		}

		return path;
	}

	private static void addQuad(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.QuadrilateralPath quad)
	{
		// The corners go in as 1, 2, 4, 3, so the edges run 1-2, 2-4, 4-3 and 3-1.
		com.aspose.drawing.PointF[] polygon = PointConverter.toPointFArray(new com.aspose.drawing.internal.imaging2.FloatPoint[] {
			quad.getCorner1(),
			quad.getCorner2(),
			quad.getCorner4(),
			quad.getCorner3()
		});

		path.addPolygon(polygon);
	}

	private static void addEllipse(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.ShapeBase shape)
	{
		// The ellipse is laid out from corner 1 with the two side lengths as width and height. It
		// is then rotated into place by applyTransform before being appended with connect set to
		// true.
		com.aspose.drawing.drawing2d.GraphicsPath ellipsePath = new com.aspose.drawing.drawing2d.GraphicsPath();
		try
		{
			ellipsePath.addEllipse(
				new com.aspose.drawing.RectangleF(
					shape.getCorner1().getX(),
					shape.getCorner1().getY(),
					(float)shape.getFirstSideLength(),
					(float)shape.getSecondSideLength()
				));

			// The cast requires the shape to also be a QuadrilateralBase; otherwise a
			// ClassCastException is thrown.
			applyTransform(ellipsePath, (com.aspose.drawing.internal.paths3.QuadrilateralBase)shape);

			path.addPath(ellipsePath, true);
		}
		finally
		{
			ellipsePath.dispose();
		}
	}

	private static void addPie(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.ArcBase arc)
	{
		// Follows the same pattern as addEllipse, using the pie's start and sweep angles.
		com.aspose.drawing.drawing2d.GraphicsPath piePath = new com.aspose.drawing.drawing2d.GraphicsPath();
		try
		{
			piePath.addPie(
				arc.getCorner1().getX(),
				arc.getCorner1().getY(),
				(float)arc.getFirstSideLength(),
				(float)arc.getSecondSideLength(),
				arc.getStartAngle(),
				arc.getSweepAngle()
			);
			applyTransform(piePath, (com.aspose.drawing.internal.paths3.QuadrilateralBase)arc);
			path.addPath(piePath, true);
		}
		finally
		{
			piePath.dispose();
		}
	}

	private static void addArc(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.ArcPath arc)
	{
		com.aspose.drawing.drawing2d.GraphicsPath arcPath = new com.aspose.drawing.drawing2d.GraphicsPath();
		try
		{
			final com.aspose.drawing.RectangleF rectangle = new RectangleF(
				arc.getCorner1().getX(),
				arc.getCorner1().getY(),
				(float)arc.getFirstSideLength(),
				(float)arc.getSecondSideLength()
			);
			// A closed arc is closed in its own path and appended unconnected. An open arc is
			// appended with connect set to true, so it joins the current figure's last point.
			arcPath.startFigure();
			arcPath.addArc(rectangle, arc.getStartAngle(), arc.getSweepAngle());
			applyTransform(arcPath, (com.aspose.drawing.internal.paths3.QuadrilateralBase)arc);
			if (arc.isFigureClosed())
			{
				arcPath.closeFigure();
				path.addPath(arcPath, false);
			}
			else
			{
				path.addPath(arcPath, true);
			}
		}
		finally
		{
			arcPath.dispose();
		}
	}

	private static void addPolyline(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.PointPath polyline)
	{
		// A closed figure becomes a polygon, whose end joins its start; an open one becomes
		// connected line segments through the same points.
		if (polyline.isFigureClosed())
		{
			path.addPolygon(PointConverter.toPointFArray(polyline.getPoints()));
		}
		else
		{
			path.addLines(PointConverter.toPointFArray(polyline.getPoints()));
		}
	}

	private static void addBezierPath(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.BezierPath bezier)
	{
		// PairedBuffers segments become cubic Beziers running from start through the first and
		// second control points to end. Every other segment becomes a straight line from its start
		// to its end.
		for (com.aspose.drawing.internal.imaging2.Segment segment : bezier.getSegments())
		{
			if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(segment, com.aspose.drawing.internal.segments2.PairedBuffers.class))
			{
				com.aspose.drawing.internal.segments2.PairedBuffers lineClip = com.aspose.drawing.internal.arrays4.TypeHelper.cast(segment,
					com.aspose.drawing.internal.segments2.PairedBuffers.class);
				path.addBezier(
					PointConverter.toPointF(lineClip.getStart()),
					PointConverter.toPointF(lineClip.getFirst()),
					PointConverter.toPointF(lineClip.getSecond()),
					PointConverter.toPointF(lineClip.getEnd())
				);
			}
			else
			{
				path.addLine(
					PointConverter.toPointF(segment.getStart()),
					PointConverter.toPointF(segment.getEnd())
				);
			}
		}
	}

	private static void addCurvePath(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.TensionCurvePath curve)
	{
		if (curve.isFigureClosed())
		{
			path.addClosedCurve(PointConverter.toPointFArray(curve.getPoints()), curve.getTension());
		}
		else
		{
			path.addCurve(PointConverter.toPointFArray(curve.getPoints()), curve.getTension());
		}
	}

	private static void addTextPath(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.TextPath text)
	{
		// The layout rectangle comes from corner 1 and the two side lengths, before rotation.
		RectangleF rectangle = new RectangleF(
			text.getCorner1().getX(),
			text.getCorner1().getY(),
			(float)text.getFirstSideLength(),
			(float)text.getSecondSideLength()
		);

		Font font = FontConverter.toFont(text.getFont());
		try
		{
			com.aspose.drawing.drawing2d.GraphicsPath textPath = new com.aspose.drawing.drawing2d.GraphicsPath();
			try
			{
				// The string is laid out with the converted font's family, style and size and the
				// segment's format, then rotated and appended.
				textPath.addString(text.getText(), font.getFontFamily(), font.getStyle(), font.getSize(), rectangle, text.getFormat());
				applyTransform(textPath, (com.aspose.drawing.internal.paths3.QuadrilateralBase)text);
				path.addPath(textPath, true);
			}
			finally
			{
				textPath.dispose();
			}
		}
		finally
		{
			// font is disposed only when toFont built one, that is, when the text had a font
			// description.
			if (font != null)
			{
				font.dispose();
			}
		}
	}

	private static void applyTransform(com.aspose.drawing.drawing2d.GraphicsPath path, com.aspose.drawing.internal.paths3.QuadrilateralBase quad)
	{
		// The rotation matrix is derived from corners 1, 2 and 3, and is disposed once the path
		// has been transformed.
		com.aspose.drawing.drawing2d.Matrix matrix = com.aspose.drawing.internal.geometry2.MatrixFactory.createRotationMatrix(
			quad.getCorner1(),
			quad.getCorner2(),
			quad.getCorner3()
		);

		try
		{
			path.transform(matrix);
		}
		finally
		{
			matrix.dispose();
		}
	}

}

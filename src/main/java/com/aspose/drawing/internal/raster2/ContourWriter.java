/*
 * Feeds segments into a Contour and cancels straight lines that double back. Each line is held as
 * pending, and if the next line runs exactly the reverse way (A to B, then B to A), both are
 * dropped. Curves and flushPending write the held line first, so segment order is kept. A caller
 * must call flushPending after the last segment, or a final held line is never written.
 */
package com.aspose.drawing.internal.raster2;

public class ContourWriter
{
	private Contour contour;
	/**
	 * Buffer owned by the writer for the held line's start and end points; data is copied into it
	 * and out of it, never handed out.
	 */
	private final FloatPoint[] pendingPoint = (FloatPoint[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray.createInstance(com.aspose.drawing.internal.arrays4.TypeHelper.getType(FloatPoint.class), 2));
	private boolean pending;

	// Registers how FloatPoint instances are created for typed arrays.
	static
	{
		com.aspose.drawing.internal.arrays4.TypeHelper.registerFactory(FloatPoint.class, new com.aspose.drawing.internal.arrays4.ObjectFactory()
		{
			public FloatPoint newPoint()
			{
				return new FloatPoint();
			}

			@Override
			public java.lang.Object create()
			{
				return newPoint();
			}
		});
	}

	public ContourWriter(Contour outContour)
	{
		contour = outContour;
		pending = false;
	}
	public final Contour getContour()
	{
		return contour;
	}
	public final void setContour(Contour value)
	{
		contour = value;
	}
	/**
	 * Requires at least two points but uses only the first two. A line that is not the exact
	 * reverse of the held one first causes the held line to be written, then takes its place.
	 */
	public final void addLine(FloatPoint[] p)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(p.length >= 2);
		if (pending)
		{
			if (FloatPoint.areEqual(pendingPoint[0], p[1]) && FloatPoint.areEqual(pendingPoint[1], p[0]))
			{
				pending = false;
				return;
			}
			flushPending();
		}
		p[0].copyTo(pendingPoint[0]);
		p[1].copyTo(pendingPoint[1]);
		pending = true;
	}
	public final void addConic(FloatPoint[] p, float rho)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(p.length == 3);
		flushPending();
		contour.addConic(p, rho);
	}
	public final void addCubic(FloatPoint[] p)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(p.length == 4);
		flushPending();
		contour.addCubic(p);
	}
	public final void addQuadratic(FloatPoint[] p)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(p.length == 3);
		flushPending();
		contour.addQuadratic(p);
	}
	public final void addPoints(int ty, FloatPoint[] p)
	{
		addSegment(ty, p, 0.0f);
	}
	/**
	 * Type 1 is a line, 2 a quadratic and 3 a conic (both from three points), and 4 a cubic from
	 * four points. Curve points are copied into a fresh array before use, and rho matters only for
	 * the conic. Any other type only trips the assertion.
	 */
	public final void addSegment(int ty, FloatPoint[] p, float rho)
	{
		if (1 == ty)
		{
			addLine(p);
		}
		else
		{
			FloatPoint[] cloned = null;
			switch (ty)
			{
				case 2:
				{
					cloned = (FloatPoint[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray.createInstance(com.aspose.drawing.internal.arrays4.TypeHelper.getType(FloatPoint.class), 3));
					for (int i = 0; i < cloned.length; i++)
					{
						cloned[i].set(p[i].x, p[i].y);
					}
					addQuadratic(cloned);
					break;
				}
				case 3:
				{
					cloned = (FloatPoint[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray.createInstance(com.aspose.drawing.internal.arrays4.TypeHelper.getType(FloatPoint.class), 3));
					for (int i = 0; i < cloned.length; i++)
					{
						cloned[i].set(p[i].x, p[i].y);
					}
					addConic(cloned, rho);
					break;
				}
				case 4:
				{
					cloned = (FloatPoint[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray.createInstance(com.aspose.drawing.internal.arrays4.TypeHelper.getType(FloatPoint.class), 4));
					for (int i = 0; i < cloned.length; i++)
					{
						cloned[i].set(p[i].x, p[i].y);
					}
					addCubic(cloned);
					break;
				}
				default:
				{
					com.aspose.drawing.internal.contracts.Debug.assertTrue(false);
					break;
				}
			}
		}
	}
	/**
	 * Does nothing when no line is held. Otherwise it passes the contour a fresh two-point copy,
	 * so the buffer can take the next line.
	 */
	public final void flushPending()
	{
		if (!pending)
		{
			return;
		}
		final FloatPoint[] p = (FloatPoint[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray.createInstance(com.aspose.drawing.internal.arrays4.TypeHelper.getType(FloatPoint.class), 2));
		for (int i = 0; i < p.length; i++)
		{
			p[i].set(pendingPoint[i].x, pendingPoint[i].y);
		}
		contour.addLine(p);
		pending = false;
	}
}

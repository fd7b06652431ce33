/*
 * Holds one glyph's outline as a list of transformable items, with cached bounds and transforms
 * that rewrite the items in place. getShapes fetches the item container from the shape builder on
 * first use. computeBounds scans the items to fill a box, and getBounds, getMinX and getMaxY cache
 * that box and two of its edges. offsetShapes and transformShapes change items without touching
 * those caches, so bounds reflect the old shapes until reset, e.g. with setBounds(null).
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.fontprovider.FontProviderHolder;
import com.aspose.drawing.internal.pathsegments.SubpathList;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.TransformContainer;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.utils.Operators;

public class GlyphOutline
{
	/**
	 * Fixed triple of glyph source, glyph key and byte data, set once in the constructor.
	 */
	public static class GlyphRecord
	{
		private final GlyphSource source;

		public final GlyphSource getSource()
		{
			return source;
		}

		private final GlyphKey key;

		public final GlyphKey getKey()
		{
			return key;
		}

		private final byte[] data;

		public final byte[] getData()
		{
			return data;
		}

		public GlyphRecord(GlyphSource source,GlyphKey key,byte[] data)
		{
			this.data = data;
			this.source = source;
			this.key = key;
		}

		/**
		 * Placeholder record with no source or data and key index 0; a new GlyphOutline starts
		 * with it.
		 */
		public static GlyphRecord EMPTY = new GlyphRecord(null, GlyphIndex.ZERO, null);
	}

	/**
	 * stateLock guards bounds, minXLock and maxYLock guard the two cached edges, and glyphsLock
	 * guards the shape fetch.
	 */
	private final Object stateLock = new Object();
	private final Object minXLock = new Object();
	private final Object maxYLock = new Object();
	private final SubpathList renderer;
	private final Object glyphsLock = new Object();

	public TransformContainer shapes;
	public FontProviderHolder shapeBuilder;

	/**
	 * Applies only the 2x2 linear part of the matrix, ignoring any translation, and returns
	 * results through one-element arrays. Example: M11 2, M12 0, M21 0, M22 3 maps (1, 4) to (2,
	 * 12).
	 */
	private static void transformPoint(double x, double y, AffineMatrix matrix, double[] tx, double[] ty)
	{
		tx[0] = x * matrix.getM11() + y * matrix.getM12();
		ty[0] = x * matrix.getM21() + y * matrix.getM22();
	}

	// Значение -2^31 служит признаком отсутствующей координаты
	private static void extendBounds(double value, double[] min, double[] max)
	{
		// The int expression evaluates to -2147483648 and is widened to double, so only that exact
		// coordinate is skipped; any other value can widen min, max or both.
		if (value != -Integer.MAX_VALUE - 1)
		{
			if (value < min[0])
				min[0] = value;

			if (value > max[0])
				max[0] = value;
		}
	}

	public GlyphOutline()
	{
		setMode(0);

		renderer = new SubpathList();
		shapes = TransformContainer.create();
	}

	public FontProviderHolder getShapeBuilder()
	{
		return shapeBuilder;
	}

	/**
	 * Setting a builder clears the cache flag, so the next getShapes call fetches shapes from it
	 * again.
	 */
	public void setShapeBuilder(FontProviderHolder value)
	{
		shapeBuilder = value;
		shapesCached = false;
	}

	private GlyphRecord record = GlyphRecord.EMPTY;

	/// <summary>
	/// Информация, по которой глиф может быть построен
	/// </summary>
	public final GlyphRecord getRecord()
	{
		return record;
	}

	public final void setRecord(GlyphRecord value)
	{
		record = value;
	}

	private int mode;

	public final int getMode()
	{
		return mode;
	}

	public final void setMode(int value)
	{
		mode = value;
	}

	public final boolean isEmpty()
	{
		return getShapes().getItems().size2() == 0;
	}

	private volatile boolean shapesCached = false;

	public TransformContainer getShapes()
	{
		// Double-checked fetch: without a builder the shapes field is returned as is. With one,
		// the first call replaces shapes with the builder's provider and later calls reuse it.
		if (getShapeBuilder() != null && !shapesCached)
		{
			synchronized (glyphsLock)
			{
				if (!shapesCached)
				{
					shapes = shapeBuilder.getProvider();
					shapesCached = true;
				}
			}
		}
		return shapes;
	}

	/**
	 * -Double.MAX_VALUE marks the value as not yet computed; setMinX with that value forces a
	 * recompute from getBounds.
	 */
	private double cachedMinX = -Double.MAX_VALUE;

	/// <summary>
	/// X-координата левой границы глифа
	/// </summary>
	public final double getMinX()
	{
		if (cachedMinX == -Double.MAX_VALUE)
		{
			synchronized (minXLock)
			{
				// m11 holds the left edge written by computeBounds.
				cachedMinX = getBounds().m11;
			}
		}

		return cachedMinX;
	}

	public final void setMinX(double value)
	{
		cachedMinX = value;
	}

	private double cachedMaxY = -Double.MAX_VALUE;

	/// <summary>
	/// Y-координата верхней границы глифа
	/// </summary>
	public final double getMaxY()
	{
		if (cachedMaxY == -Double.MAX_VALUE)
		{
			synchronized (maxYLock)
			{
				// m22 holds the largest y, which computeBounds stores as bottom.
				cachedMaxY = getBounds().m22;
			}
		}

		return cachedMaxY;
	}

	public final void setMaxY(double value)
	{
		cachedMaxY = value;
	}

	private double offsetX;

	public final double getOffsetX()
	{
		return offsetX;
	}

	public final void setOffsetX(double value)
	{
		offsetX = value;
	}

	private double offsetY;

	public final double getOffsetY()
	{
		return offsetY;
	}

	public final void setOffsetY(double value)
	{
		offsetY = value;
	}

	private double scale;

	public final double getScale()
	{
		return scale;
	}

	public final void setScale(double value)
	{
		scale = value;
	}

	private int revision;

	public final int getRevision()
	{
		return revision;
	}

	public final void setRevision(int value)
	{
		revision = value;
	}

	private volatile Matrix2x2 bounds;

	public final Matrix2x2 getBounds()
	{
		if (bounds == null)
		{
			synchronized (stateLock)
			{
				if (bounds == null)
				{
					// The box is computed into a local and published only when complete, so a
					// thread reading the volatile field outside the lock never sees half-filled
					// edges.
					Matrix2x2 computed = new Matrix2x2();
					computeBounds(computed);
					bounds = computed;
				}
			}
		}

		return bounds;
	}

	public final void setBounds(Matrix2x2 value)
	{
		bounds = value;
	}

	public final SubpathList getRenderer()
	{
		return renderer;
	}

	/**
	 * Fills box with left in m11, right in m21, top (smallest y) in m12 and bottom (largest y) in
	 * m22. A null box is left alone, and an empty shape list gives all zeros. Example: a Vector2D
	 * at (10, 5) and a Size2D at (-3, 20) give left -3, right 10, top 5, bottom 20.
	 */
	public final void computeBounds(Matrix2x2 box)
	{
		if (box != null)
		{
			double left;
			double top;
			double right;
			double bottom;

			if (getShapes().getItems().size2() == 0)
			{
				bottom = 0;
				left = 0;
				right = 0;
				top = 0;
			}
			else
			{
				right = -Double.MAX_VALUE;
				bottom = -Double.MAX_VALUE;
				left = Double.MAX_VALUE;
				top = Double.MAX_VALUE;
				for (final Transformable item : (Iterable<Transformable>) getShapes().getItems())
				{
					// Both start at the sentinel, so an item matching none of the three casts
					// below adds nothing to the bounds.
					double x = -Integer.MAX_VALUE - 1;
					double y = -Integer.MAX_VALUE - 1;

					final Size2D size = Operators.tryCast(item, Size2D.class);
					if (size != null)
					{
						x = size.getX();
						y = size.getY();
					}
					else
					{
						final Vector2D vector2D = Operators.tryCast(item, Vector2D.class);
						if (vector2D != null)
						{
							x = vector2D.getX();
							y = vector2D.getY();
						}
						else
						{
							// A curve item stores three points: (scaleX, shearY), (shearX, scaleY)
							// and (translateX, translateY), the same pairing offsetShapes and
							// transformShapes use.
							final com.aspose.drawing.internal.geometry4.AffineMatrix curve = Operators.tryCast(item, com.aspose.drawing.internal.geometry4.AffineMatrix.class);
							if (curve != null)
							{
								// The two control points are added one coordinate at a time, each
								// skipped on its own if it equals the sentinel.
								double[] min = { left };
								double[] max = { right };
								extendBounds(curve.getScaleX(), min, max);
								extendBounds(curve.getShearX(), min, max);
								left = min[0];
								right = max[0];

								min = new double[] { top };
								max = new double[] { bottom };
								extendBounds(curve.getShearY(), min, max);
								extendBounds(curve.getScaleY(), min, max);
								top = min[0];
								bottom = max[0];

								x = curve.getTranslateX();
								y = curve.getTranslateY();
							}
						}
					}

					// The end point, or the Size2D or Vector2D point, counts only when both of its
					// coordinates differ from the sentinel.
					if (x != -Integer.MAX_VALUE - 1 && y != -Integer.MAX_VALUE - 1)
					{
						double[] min = { left };
						double[] max = { right };
						extendBounds(x, min, max);
						left = min[0];
						right = max[0];

						min = new double[] { top };
						max = new double[] { bottom };
						extendBounds(y, min, max);
						top = min[0];
						bottom = max[0];
					}
				}
			}

			box.m11 = left;
			box.m21 = right;

			box.m12 = top;
			box.m22 = bottom;
		}
	}

	/**
	 * Moves every item by (x, y) in place, handling each by the first of Size2D, Vector2D, curve
	 * or Point2D that it casts to; other items are left unchanged, and cached bounds are not
	 * cleared.
	 */
	public final void offsetShapes(double x, double y)
	{
		for (final Transformable item : (Iterable<Transformable>) getShapes().getItems())
		{
			final Size2D size = Operators.tryCast(item, Size2D.class);
			if (size != null)
			{
				size.setX(size.getX() + x);
				size.setY(size.getY() + y);
				continue;
			}
			final Vector2D vector2D = Operators.tryCast(item, Vector2D.class);
			if (vector2D != null)
			{
				vector2D.setX(vector2D.getX() + x);
				vector2D.setY(vector2D.getY() + y);
				continue;
			}
			final com.aspose.drawing.internal.geometry4.AffineMatrix curve = Operators.tryCast(item, com.aspose.drawing.internal.geometry4.AffineMatrix.class);
			if (curve != null)
			{
				curve.setScaleX(curve.getScaleX() + x);
				curve.setShearY(curve.getShearY() + y);
				curve.setShearX(curve.getShearX() + x);
				curve.setScaleY(curve.getScaleY() + y);
				curve.setTranslateX(curve.getTranslateX() + x);
				curve.setTranslateY(curve.getTranslateY() + y);
				continue;
			}
			final Point2D point2D = Operators.tryCast(item, Point2D.class);
			if (point2D != null)
			{
				point2D.setX(point2D.getX() + x);
				point2D.setY(point2D.getY() + y);
			}
		}
	}

	/**
	 * Applies the linear part of transform to every point of every item in place; the matrix's
	 * translation is never applied here.
	 */
	public final void transformShapes(AffineMatrix transform)
	{
		for (final Transformable item : (Iterable<Transformable>) getShapes().getItems())
		{
			double x = 0;
			double y = 0;

			double[] ref1;
			final Size2D size = Operators.tryCast(item, Size2D.class);
			if (size != null)
			{
				ref1 = new double[1];
				ref1[0] = x;
				double[] ref2 = new double[1];
				ref2[0] = y;
				transformPoint(size.getX(), size.getY(), transform, 
				ref1, 
				ref2);
				x = ref1[0];
				y = ref2[0];
				size.setX(x);
				size.setY(y);
				continue;
			}
			final Vector2D vector2D = Operators.tryCast(item, Vector2D.class);
			if (vector2D != null)
			{
				ref1 = new double[1];
				ref1[0] = x;
				double[] ref3 = new double[1];
				ref3[0] = y;
				transformPoint(vector2D.getX(), vector2D.getY(), transform, 
				ref1, 
				ref3);
				x = ref1[0];
				y = ref3[0];
				vector2D.setX(x);
				vector2D.setY(y);
				continue;
			}
			final com.aspose.drawing.internal.geometry4.AffineMatrix curve = Operators.tryCast(item, com.aspose.drawing.internal.geometry4.AffineMatrix.class);
			if (curve != null)
			{
				ref1 = new double[1];
				ref1[0] = x;
				double[] ref4 = new double[1];
				ref4[0] = y;
				// Each curve point is transformed as a pair, so scaleX and shearY are both read
				// before either is written back.
				transformPoint(curve.getScaleX(), curve.getShearY(), transform, 
				ref1, 
				ref4);
				x = ref1[0];
				y = ref4[0];
				curve.setScaleX(x);
				curve.setShearY(y);

				ref1 = new double[1];
				ref1[0] = x;
				double[] ref5 = new double[1];
				ref5[0] = y;
				transformPoint(curve.getShearX(), curve.getScaleY(), transform, 
				ref1, 
				ref5);
				x = ref1[0];
				y = ref5[0];
				curve.setShearX(x);
				curve.setScaleY(y);

				ref1 = new double[1];
				ref1[0] = x;
				double[] ref6 = new double[1];
				ref6[0] = y;
				transformPoint(curve.getTranslateX(), curve.getTranslateY(), transform, 
				ref1, 
				ref6);
				x = ref1[0];
				y = ref6[0];
				curve.setTranslateX(x);
				curve.setTranslateY(y);
				continue;
			}
			final Point2D point2D = Operators.tryCast(item, Point2D.class);
			if (point2D != null)
			{
				ref1 = new double[1];
				ref1[0] = x;
				double[] ref7 = new double[1];
				ref7[0] = y;
				transformPoint(point2D.getX(), point2D.getY(), transform, 
				ref1, 
				ref7);
				x = ref1[0];
				y = ref7[0];

				point2D.setX(x);
				point2D.setY(y);
			}
		}
	}
}

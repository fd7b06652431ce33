/*
 * Paints paths, rectangles, image quads, alpha masks and text onto a Raster, clipped to a region
 * that starts as the whole canvas. Each draw copies the caller's FillStyle and maps the geometry
 * through the main transform, then through either the path transform or the stroke transform
 * depending on antialiasing. It then builds a BitmapRenderer for the canvas and calls a
 * Rasterizer2 routine. Rectangles get direct routines when classifyRect finds an axis-aligned,
 * undashed case and otherwise become paths; paintQuad also becomes a path, filled with a raster
 * brush. The text methods lay glyphs out with TextLayout over GlyphCache entries, draw them
 * through ItemRenderer, and return decoration boxes measured with an untransformed layout.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.geometry3.DataMap;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class PathPainter
{
	private final Raster canvas;
	/**
	 * getClipRegion returns this instance itself, so changes made through it affect every later
	 * draw on this painter.
	 */
	private Region2 clipRegion;
	private Matrix2 transform;
	/**
	 * The fill, stroke and path transforms start as null; transformPath and transformRectByMatrix
	 * treat a null matrix as no extra transform.
	 */
	private Matrix2 fillTransform;
	private Matrix2 strokeTransform;
	private Matrix2 pathTransform;
	/**
	 * This painter-level flag is passed as the last argument to the fill routines in paintPath;
	 * the FillStyle's own antialias setting is a separate value that chooses the routine.
	 */
	private boolean antialias;
	/**
	 * Read only by computeScale, where it decides whether a non-antialiased line width is measured
	 * in device pixels.
	 */
	private boolean useClip;

	/**
	 * Registers a creator for FloatPoint with TypeHelper. computeUniformScale and computeStrokeOffset
	 * build their point arrays from TypeHelper.elementType(FloatPoint.class) and use the elements
	 * directly.
	 */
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

	/**
	 * The clip starts as the rectangle from (0, 0) to the canvas width and height, and
	 * antialiasing starts on.
	 */
	public PathPainter(Raster canvas)
	{
		this.canvas = canvas;
		IntRect bounds = new IntRect();
		bounds.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		this.clipRegion = new Region2(bounds);
		setTransform(new Matrix2());
		setAntialias(true);
	}

	public final Matrix2 getTransform()
	{
		return transform;
	}

	public final void setTransform(Matrix2 value)
	{
		transform = value;
	}

	public final Matrix2 getFillTransform()
	{
		return fillTransform;
	}

	public final void setFillTransform(Matrix2 value)
	{
		fillTransform = value;
	}

	public final Matrix2 getStrokeTransform()
	{
		return strokeTransform;
	}

	public final void setStrokeTransform(Matrix2 value)
	{
		strokeTransform = value;
	}

	public final Matrix2 getPathTransform()
	{
		return pathTransform;
	}

	public final void setPathTransform(Matrix2 value)
	{
		pathTransform = value;
	}

	public final Region2 getClipRegion()
	{
		return clipRegion;
	}

	public final boolean isAntialias()
	{
		return antialias;
	}

	public final void setAntialias(boolean value)
	{
		antialias = value;
	}

	public final boolean isUseClip()
	{
		return useClip;
	}

	public final void setUseClip(boolean value)
	{
		useClip = value;
	}

	/**
	 * Each static helper builds a fresh painter, so only the canvas-sized clip and a new Matrix2
	 * apply to the draw.
	 */
	public static void drawPath(Raster canvas, PathData path, FillStyle style)
	{
		new PathPainter(canvas).paintPath(path, style);
	}

	public static void drawRect(Raster canvas, Raster source, FloatRectangle rect, Matrix2 matrix, FillStyle style)
	{
		new PathPainter(canvas).paintQuad(source, rect, matrix, style);
	}

	public final void paintPath(PathData path, FillStyle style)
	{
		// The clip is copied so that intersecting it with the canvas rectangle does not change the
		// painter's own region; the draw stops when the intersection call returns false.
		Region2 clip = new Region2(clipRegion);
		if (!clip.combineWithRectArgs(0, 0, canvas.getWidth(), canvas.getHeight(), Region2.INTERSECT))
		{
			return;
		}

		PathData currentPath = path;
		PathData workingPath = new PathData();
		boolean useFill = true;
		FillStyle paintState = new FillStyle(style);
		float[] pixelWidth = { 0 };
		// When computeScale reports a thin line (a hairline, or a device width of at most one
		// pixel), the copy's width is set to 0 in both branches.
		boolean hasLines = computeScale(style, this.getTransform(), pixelWidth);
		float germanPixelWidth = pixelWidth[0];
		if (hasLines)
		{
			if (germanPixelWidth == 1)
			{
				paintState.setWidth(0);
			}
			else
			{
				paintState.setWidth(0);
			}
		}

		// A non-zero style strokes the path into workingPath, and from then on the stroked outline
		// is drawn; strokeInto's return value decides whether it is filled.
		if (paintState.getStyle() != 0)
		{
			useFill = paintState.strokeInto(currentPath, workingPath);
			currentPath = workingPath;
		}

		PathData pathData = transformPath(currentPath, this.getTransform());
		BitmapRenderer rasterizer = BitmapRenderer.create(this.canvas, this.getTransform(), paintState);
		Rasterizer2.PathFillDelegate paintDelegate = null;
		// Choosing the routine: a filled antialiased path that passes isFillEmpty uses the path
		// transform and antiFillPath, any other fill uses the stroke transform and fillPath, and a
		// non-filled path uses aliasFillPath when antialiased and antiAliasFillPath otherwise.
		if (useFill)
		{
			if (paintState.isAntiAlias() && Rasterizer2.isFillEmpty(pathData, clip))
			{
				pathData = transformPath(pathData, this.getPathTransform());
				paintDelegate = new Rasterizer2.PathFillDelegate()
				{
					@Override
					public void invoke(PathData path, Region2 clip, BitmapRenderer rasterizer, boolean normally)
					{
						Rasterizer2.antiFillPath(path, clip, rasterizer, normally);
					}
				};
			}
			else
			{
				pathData = transformPath(pathData, this.getStrokeTransform());
				paintDelegate = new Rasterizer2.PathFillDelegate()
				{
					@Override
					public void invoke(PathData path, Region2 clip, BitmapRenderer rasterizer, boolean normally)
					{
						Rasterizer2.fillPath(path, clip, rasterizer, normally);
					}
				};
			}
		}
		else if (paintState.isAntiAlias())
		{
			pathData = transformPath(pathData, this.getPathTransform());
			paintDelegate = new Rasterizer2.PathFillDelegate()
			{
				@Override
				public void invoke(PathData path, Region2 clip, BitmapRenderer rasterizer, boolean normally)
				{
					Rasterizer2.aliasFillPath(path, clip, rasterizer, normally);
				}
			};
		}
		else
		{
			pathData = transformPath(pathData, this.getStrokeTransform());
			paintDelegate = new Rasterizer2.PathFillDelegate()
			{
				@Override
				public void invoke(PathData path, Region2 clip, BitmapRenderer rasterizer, boolean normally)
				{
					Rasterizer2.antiAliasFillPath(path, clip, rasterizer, normally);
				}
			};
		}

		// Every branch above assigns the delegate, so it is never null here.
		paintDelegate.invoke(pathData, clip, rasterizer, this.isAntialias());
	}

	/**
	 * Adjusts the width the same way paintPath does, then either draws the rectangle directly or
	 * hands this adjusted copy to paintPath, which repeats the width check on it.
	 */
	public final void paintRect(FloatRectangle rect, FillStyle style)
	{
		FillStyle paintState = new FillStyle(style);
		float[] pixelWidth = { 0 };
		boolean hasLines = computeScale(style, this.getTransform(), pixelWidth);
		float germanPixelWidth = pixelWidth[0];
		if (hasLines)
		{
			if (germanPixelWidth == 1)
			{
				paintState.setWidth(0);
			}
			else
			{
				paintState.setWidth(0);
			}
		}

		FloatPoint width = new FloatPoint();
		FloatPoint[] width1 = { width };
		int rectType = classifyRect(paintState, this.getTransform(), width1);
		// width holds the device-space stroke size only when classifyRect returns STROKE; it is
		// used only in that case.
		width1[0].copyTo(width);
		if (rectType == PaintRegion.PATH)
		{
			paintRectAsPath(rect, paintState);
			return;
		}

		// The rectangle is mapped by the main transform first, then by the path transform when
		// antialiased or the stroke transform otherwise.
		Matrix2 xform = paintState.isAntiAlias() ? this.getPathTransform() : this.getStrokeTransform();
		FloatRectangle transformed = transformRectByMatrix(transformRectByMatrix(rect, this.getTransform()), xform);
		transformed.normalize();
		FloatRectangle bounds = new FloatRectangle((transformed.left), (transformed.top), (transformed.right), (transformed.bottom));
		// The bounds grow to cover the stroke: a hairline adds 1 on each side, and a wider stroke
		// adds half its device size, so a 4 by 2 stroke inflates by 2 horizontally and 1
		// vertically.
		if (paintState.getStyle() != 0)
		{
			if (paintState.getWidth() == 0)
			{
				bounds.inflate(1, 1);
			}
			else
			{
				FloatPoint offset;
				if (rectType == PaintRegion.STROKE)
				{
					offset = width;
				}
				else
				{
					offset = computeStrokeOffset(paintState, this.getTransform());
				}

				bounds.inflate(0.5f * offset.x, 0.5f * offset.y);
			}
		}

		if (FixedPoint.isBoundsOverflow(bounds))
		{
			return;
		}

		IntRect clipper = new IntRect();
		IntRect[] clipper1 = { clipper };
		// The bounds are converted to an integer rectangle and tested against the clip region, so
		// a rectangle outside the clip returns before any renderer is built.
		bounds.writeToScaled(clipper1);
		clipper1[0].copyTo(clipper);
		if (this.getClipRegion().isDisjointFrom(clipper))
		{
			return;
		}

		BitmapRenderer rasterizer = BitmapRenderer.create(this.canvas, this.getTransform(), paintState);
		// Unlike paintPath, these routines get the painter's clip region directly, without first
		// intersecting it with the canvas.
		switch (rectType)
		{
			case PaintRegion.HAIR:
				if (paintState.isAntiAlias())
				{
					Rasterizer2.fillRectAsPolygon(transformed, this.clipRegion, rasterizer);
				}
				else
				{
					Rasterizer2.fillRectClipped(transformed, this.clipRegion, rasterizer);
				}

				break;
			case PaintRegion.FILL:
				if (paintState.isAntiAlias())
				{
					Rasterizer2.fillRectWithClip(transformed, this.clipRegion, rasterizer);
				}
				else
				{
					Rasterizer2.fillRegion(transformed, this.clipRegion, rasterizer);
				}

				break;
			case PaintRegion.STROKE:
				if (paintState.isAntiAlias())
				{
					Rasterizer2.drawRectStrokeAliased(transformed, width, this.clipRegion, rasterizer);
				}
				else
				{
					Rasterizer2.drawRectStroke(transformed, width, this.clipRegion, rasterizer);
				}

				break;
			default:
				Debug.assertTrue(false, "bad rect type");
				break;
		}
	}

	/**
	 * Places the mask with its top-left at (x, y) and draws only clipBounds; if clipBounds is not
	 * inside the mask rectangle, the assertion fires and nothing is drawn. The renderer is created
	 * with a null transform, so x, y and clipBounds are taken as device pixels.
	 */
	public final void drawMask(AlphaSurface mask, int x, int y, FillStyle state, IntRect clipBounds)
	{
		BitmapRenderer rasterizer = BitmapRenderer.create(this.canvas, null, state);
		PixelBuffer span = new PixelBuffer();
		span.setBounds(new IntRect());
		span.getBounds().left = x;
		span.getBounds().top = y;
		span.getBounds().right = x + mask.getWidth();
		span.getBounds().bottom = y + mask.getHeight();
		Debug.assertTrue(span.getBounds().contains(clipBounds), "'clip' is not contained by mask bounds.");
		if (!span.getBounds().contains(clipBounds))
		{
			return;
		}

		span.setStride(mask.getStride());
		span.setPixels(mask.getPixels());
		rasterizer.applyClip(span, clipBounds);
	}

	/**
	 * The source rectangle's corners, in top-left, top-right, bottom-right, bottom-left order, are
	 * mapped by matrix into a closed quad. The quad is filled with a brush built from the source
	 * using the same matrix. Style 0 keeps paintPath from stroking it, and paintPath then applies
	 * the painter's own transform on top.
	 */
	public final void paintQuad(Raster source, FloatRectangle sourceRect, Matrix2 matrix, FillStyle style)
	{
		FloatPoint[] corners = new FloatPoint[4];
		corners[0] = new FloatPoint((float)(sourceRect.left), (float)(sourceRect.top));
		corners[1] = new FloatPoint((float)(sourceRect.right), (float)(sourceRect.top));
		corners[2] = new FloatPoint((float)(sourceRect.right), (float)(sourceRect.bottom));
		corners[3] = new FloatPoint((float)(sourceRect.left), (float)(sourceRect.bottom));
		Matrix2.MatrixCursor cur = matrix.cursor();
		for (int i = 0; i < 4; i++)
		{
			FloatPoint[] temp = { corners[i] };
			// transformPoint writes its result into the array element, so each corner goes through
			// a one-element array and is copied back.
			cur.transformPoint(matrix, temp[0].x, temp[0].y, temp);
			temp[0].copyTo(corners[i]);
		}

		PathData path = new PathData();
		path.moveTo(corners[0].x, corners[0].y);
		path.lineTo(corners[1].x, corners[1].y);
		path.lineTo(corners[2].x, corners[2].y);
		path.lineTo(corners[3].x, corners[3].y);
		path.close();
		BrushBase brush = BrushBase.fromRaster(source, 0, 0, matrix);
		FillStyle paintState = new FillStyle(style);
		paintState.setStyle(0);
		paintState.setBrush(brush);
		paintPath(path, paintState);
	}

	/**
	 * Runs two passes. The first lays out against an untransformed cache to measure the decoration
	 * boxes. The second lays out against a cache keyed by the fill transform, in the bounds mapped
	 * through the main transform, and draws. For null or empty text, decorations is empty and
	 * renderScale stays at (0, 0).
	 */
	public final void layoutText(String text, FloatRectangle bounds, FillStyle textState, List<IntRect>[] decorations, FloatPoint[] renderScale)
	{
		renderScale[0] = new FloatPoint();

		if (StringFormatter.isNullOrEmpty(text))
		{
			decorations[0] = new List<IntRect>();
			return;
		}

		// Decorations are measured without any transform
		DataMap dataMap = textState.createKey(new Matrix2());
		GlyphCache textContext = GlyphCache.obtain(textState.getTextSource(), dataMap);
		TextLayout layout = new TextLayout(textContext, textState);
		List<GlyphPlacement> layoutItems = layout.layoutText(text, bounds);
		decorations[0] = TextLayout.buildDecorationBoxes(layoutItems, textContext.getDrawHandle(), textState.getTextSource().getOptions());
		// renderScale reports the untransformed top-left of the layout bounds.
		renderScale[0].x = bounds.left;
		renderScale[0].y = bounds.top;
		dataMap = textState.createKey(this.getFillTransform());
		textContext = GlyphCache.obtain(textState.getTextSource(), dataMap);
		FloatRectangle axisRect = PathPainter.transformRect(this.getTransform(), bounds);
		BitmapRenderer rasterizer = BitmapRenderer.create(this.canvas, this.getTransform(), textState);
		PaintContext context = new PaintContext();
		context.init(this, rasterizer, textContext, textState);
		layout = new TextLayout(textContext, textState);
		layoutItems = layout.layoutText(text, axisRect);
		ItemRenderer ps = new ItemRenderer(context);
		ps.renderItems(layoutItems);
	}

	/**
	 * Unlike layoutText, this also returns early when the clip region is empty, and renderScale is
	 * (x, y) even then. Drawing happens first at the origin mapped through the transform; the
	 * decorations are then measured from a second layout at (0, 0) with an identity-like new
	 * Matrix2.
	 */
	public final void layoutTextAt(String text, float x, float y, FillStyle textState, boolean wysiwyg, List<IntRect>[] decorations, FloatPoint[] renderScale)
	{
		renderScale[0] = new FloatPoint(x, y);
		if (StringFormatter.isNullOrEmpty(text) || this.getClipRegion().isEmpty())
		{
			decorations[0] = new List<IntRect>();
			return;
		}

		FloatPoint trans = new FloatPoint();
		FloatPoint[] trans1 = { trans };

		// Draw the string
		DataMap dataMap = textState.createKey(this.getFillTransform());
		GlyphCache textContext = GlyphCache.obtain(textState.getTextSource(), dataMap);
		this.getTransform().cursor().transformPoint(this.getTransform(), x, y, trans1);
		trans1[0].copyTo(trans);
		BitmapRenderer rasterizer = BitmapRenderer.create(this.canvas, this.getTransform(), textState);
		PaintContext context = new PaintContext();
		context.init(this, rasterizer, textContext, textState);
		TextLayout layout = new TextLayout(textContext, textState);
		List<GlyphPlacement> layoutItems = layout.layoutGlyphs(text, trans.x, trans.y, wysiwyg, this.getTransform());
		ItemRenderer ps = new ItemRenderer(context);
		ps.renderItems(layoutItems);

		// Calculate the decorations
		Matrix2 identity = new Matrix2();
		DataMap metricsData = textState.createKey(identity);
		GlyphCache metricsContext = GlyphCache.obtain(textState.getTextSource(), metricsData);
		layout = new TextLayout(metricsContext, textState);
		layoutItems = layout.layoutGlyphs(text, 0, 0, wysiwyg, identity);
		decorations[0] = TextLayout.buildDecorationBoxes(layoutItems, metricsContext.getDrawHandle(), textState.getTextSource().getOptions());
	}

	/**
	 * Drawing lays out once with untransformed metrics in rescaled bounds and then maps each glyph
	 * into device space by hand.
	 */
	public final void layoutTextScaled(String text, FloatRectangle bounds, FillStyle textState, List<IntRect>[] decorations, FloatPoint[] renderScale)
	{
		// antialiasing is kept only for an axis-aligned transform with equal scales
		if (!this.getTransform().isAxisAligned() || this.getTransform().getScaleX() != this.getTransform().getScaleY())
		{
			// This changes the caller's textState itself, because it is not copied first.
			textState.setAntiAlias(false);
		}

		renderScale[0] = new FloatPoint(0, 0);
		if (StringFormatter.isNullOrEmpty(text) || this.getClipRegion().isEmpty())
		{
			decorations[0] = new List<IntRect>();
			return;
		}

		// Rescale the bounds by the ratio of the transform to the fill transform
		float xScale = 1.0f;
		float yScale = 1.0f;
		if (this.getFillTransform() != null && this.getFillTransform().getScaleX() != 0 && this.getFillTransform().getScaleY() != 0)
		{
			xScale = this.getTransform().getScaleX() / this.getFillTransform().getScaleX();
			float width = bounds.getWidth() * xScale;
			bounds.left = bounds.left * xScale;
			bounds.right = bounds.left + width;
			yScale = this.getTransform().getScaleY() / this.getFillTransform().getScaleY();
			float height = bounds.getHeight() * yScale;
			bounds.top = bounds.top * yScale;
			bounds.bottom = bounds.top + height;
		}

		// Layout without any transform
		DataMap dataMap = textState.createKey(new Matrix2());
		GlyphCache textContext = GlyphCache.obtain(textState.getTextSource(), dataMap);
		LayoutMetrics metrics = textContext.getDrawHandle();
		TextLayout layout = new TextLayout(textContext, textState);
		List<GlyphPlacement> tempItems = layout.layoutText(text, bounds);
		decorations[0] = TextLayout.buildDecorationBoxes(tempItems, textContext.getDrawHandle(), textState.getTextSource().getOptions());

		// Render the glyphs for the layout
		dataMap = textState.createKey(this.getFillTransform());
		textContext = GlyphCache.obtain(textState.getTextSource(), dataMap);
		BitmapRenderer rasterizer = BitmapRenderer.create(this.canvas, this.getTransform(), textState);
		PaintContext context = new PaintContext();
		context.init(this, rasterizer, textContext, textState);
		ItemRenderer ps = new ItemRenderer(context);
		LayoutMetrics drawMetrics = textContext.getDrawHandle();
		float xOffset = 0.0f;
		float yOffset = xOffset;
		TextLayout offLayout = new TextLayout(textContext, textState);
		float[] tempXOffset = { xOffset };
		// The y offset starts at the draw cache's ascent; transformOffset replaces both offsets
		// using the main transform.
		float[] tempYOffset = { drawMetrics.getAscent() };
		offLayout.transformOffset(this.getTransform(), drawMetrics.getAscent(), tempXOffset, tempYOffset);
		xOffset = tempXOffset[0];
		yOffset = tempYOffset[0];
		List<GlyphPlacement> transformedItems = new List<GlyphPlacement>();
		Iterator<GlyphPlacement> iterator = tempItems.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GlyphPlacement item = iterator.next();
				// The layout position is taken back to an unscaled origin: the left edge minus the
				// glyph advance, and the baseline offset minus the untransformed ascent, each
				// divided by its scale. With left 30, advance 2 and xScale 0.5, xPos becomes 56
				// before the main transform maps it.
				float xPos = (item.getBounds().left - item.getGlyph().getAdvance()); // back up into fill coordinates
				float yPos = item.getOffset() - metrics.getAscent();
				if (xScale != 0)
				{
					xPos /= xScale;
				}

				if (yScale != 0)
				{
					yPos /= yScale;
				}

				FloatPoint roundedPoint = new FloatPoint();
				FloatPoint[] roundedPoint1 = { roundedPoint };
				this.getTransform().cursor().transformPoint(this.getTransform(), xPos, yPos, roundedPoint1);
				roundedPoint1[0].copyTo(roundedPoint);
				GlyphCache glyphCache;
				// A glyph from a different source is fetched from that source's cache under the
				// same fill-transform key. setOwner then makes ItemRenderer load the bitmap from
				// the cache that produced the entry.
				if (item.getGlyph().getOwner() != null && item.getGlyph().getOwner().getSource() != textContext.getSource())
				{
					glyphCache = GlyphCache.obtain(item.getGlyph().getOwner().getSource(), dataMap);
				}
				else
				{
					glyphCache = textContext;
				}

				GlyphCacheEntry newEntry = glyphCache.getEntry(item.getGlyph().getKey());
				newEntry.setOwner(glyphCache);
				// Each device position adds the new entry's advance or weight and the transform
				// offset, then rounds through MathUtil.round.
				float newxPos = (float)(MathUtil.round((double)(roundedPoint.x + newEntry.getAdvance() + xOffset), (short)1));
				float newyPos = (float)(MathUtil.round((double)(roundedPoint.y + newEntry.getWeight() + yOffset), (short)1));
				IntRect clipRect = null;
				// The item's clip rectangle is mapped through the main transform and written into
				// an integer rectangle for ItemRenderer's clip test.
				if (item.getStyle() != null)
				{
					FloatRectangle tempRect = new FloatRectangle();
					tempRect.copyFrom(item.getStyle());
					tempRect = PathPainter.transformRect(this.getTransform(), tempRect);
					clipRect = new IntRect();
					IntRect[] clipRect1 = { clipRect };
					tempRect.writeTo(clipRect1);
					clipRect1[0].copyTo(clipRect);
				}

				transformedItems.addItem(new GlyphPlacement(newEntry, newxPos, newyPos, item.getOffset() + yOffset, clipRect));
			}
		}
		finally
		{
			// The iterator is disposed in the finally block, so it is released even when building
			// an item throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		ps.renderItems(transformedItems);
	}

	private static FloatRectangle transformRect(Matrix2 matrix, FloatRectangle rect)
	{
		FloatRectangle result = new FloatRectangle();
		matrix.transform(result, rect);
		return result;
	}

	/**
	 * Returns false with scale 0 when ctm cannot be inverted. Otherwise it maps the points (t, 0)
	 * and (0, t) and accepts only when both estimated lengths are at most one device pixel,
	 * returning their average. With t = 0.5 under a pure scale of 1.5, both lengths are 0.75, so
	 * the result is 0.75 and true.
	 */
	private static boolean computeUniformScale(float t, Matrix2 ctm, float[] scaled)
	{
		scaled[0] = 0;
		if (!ctm.invert(new Matrix2()))
		{
			return false;
		}

		FloatPoint[] pts = (FloatPoint[])SystemArray.setValueAt(SystemArray.setElementAtIndices(TypeHelper.elementType(FloatPoint.class), 2));
		FloatPoint[] scalePts = (FloatPoint[])SystemArray.setValueAt(SystemArray.setElementAtIndices(TypeHelper.elementType(FloatPoint.class), 2));
		pts[0].set(t, 0);
		pts[1].set(0, t);

		// Transform to device space.
		ctm.transformPoints(scalePts, pts, 2);

		// Length estimate in each direction
		float len1 = getLengthEstimate(scalePts[0]);
		float len2 = getLengthEstimate(scalePts[1]);

		// Only widths of at most one device pixel are accepted
		float max = 1;
		if (len1 <= max && len2 <= max)
		{
			// Use this as an estimate of pixel width
			scaled[0] = 0.5f * (len1 + len2);
			return true;
		}

		return false;
	}

	/**
	 * Approximates the vector length as the larger component plus half the smaller; (3, 4) gives 4
	 * + 1.5 = 5.5, where the exact length is 5.
	 */
	private static float getLengthEstimate(FloatPoint pt)
	{
		float largest = MathUtil.abs(pt.x);
		float smallest = MathUtil.abs(pt.y);
		if (largest < smallest)
		{
			float t = largest;
			largest = smallest;
			smallest = t;
		}
		return largest + 0.5f * smallest;
	}

	// Picks the fastest way to paint a rectangle; anything else is painted as a path
	private static int classifyRect(FillStyle state, Matrix2 ctm, FloatPoint[] strokeSize)
	{
		boolean isHairline = 0.0f == state.getWidth();
		int style = state.getStyle();
		if (style == 2 && isHairline)
		{
			style = 0;
		}

		int rectType;
		if (state.getDashPattern() == null && ctm.isAxisAligned() && style != 2)
		{
			if (style == 0)
			{
				rectType = PaintRegion.FILL;
			}
			else if (isHairline)
			{
				rectType = PaintRegion.HAIR;
			}
			else if (tryStrokeRect(state, ctm, strokeSize))
			{
				rectType = PaintRegion.STROKE;
			}
			else
			{
				rectType = PaintRegion.PATH;
			}
		}
		else
		{
			rectType = PaintRegion.PATH;
		}

		return rectType;
	}

	private static boolean tryStrokeRect(FillStyle state, Matrix2 ctm, FloatPoint[] strokeSize)
	{
		// Accepts join 0 with a miter limit of at least √2 (1.4142135), the miter ratio of a
		// 90-degree corner, and stores the device-space stroke size in strokeSize[0].
		if (state.getJoin() == 0 && !(state.getMiterLimit() < 1.4142135f))
		{
			computeStrokeOffset(state, ctm).copyTo(strokeSize[0]);
			return true;
		}

		return false;
	}

	/**
	 * Maps the point (width, width) through ctm and takes absolute values; under an axis-aligned
	 * scale of 3 and -1 with no translation, width 2 gives (6, 2).
	 */
	private static FloatPoint computeStrokeOffset(FillStyle state, Matrix2 ctm)
	{
		Debug.assertTrue(ctm.isAxisAligned());
		Debug.assertTrue(state.getStyle() != 0);
		FloatPoint[] pts = (FloatPoint[])SystemArray.setValueAt(SystemArray.setElementAtIndices(TypeHelper.elementType(FloatPoint.class), 1));
		ctm.transformPoints(pts, new FloatPoint[] { new FloatPoint(state.getWidth(), state.getWidth()) }, 1);
		return new FloatPoint(MathUtil.abs(pts[0].x), MathUtil.abs(pts[0].y));
	}

	private void paintRectAsPath(FloatRectangle rect, FillStyle style)
	{
		PathData path = new PathData();
		path.addRectangle(rect);
		path.setFillMode(0);
		paintPath(path, style);
	}

	/**
	 * Only style 1 is measured. A zero width counts as one pixel and returns true. A
	 * non-antialiased width is measured only when useClip is set; otherwise the result is 0 and
	 * false.
	 */
	private boolean computeScale(FillStyle state, Matrix2 ctm, float[] scale)
	{
		if (state.getStyle() != 1)
		{
			scale[0] = 0;
			return false;
		}

		float t = state.getWidth();

		// Hairlines have pixel width of 1
		if (t == 0.0f)
		{
			scale[0] = 1;
			return true;
		}

		// Scale target line width to device space
		if (!state.isAntiAlias())
		{
			if (this.isUseClip())
			{
				return PathPainter.computeUniformScale(t, ctm, scale);
			}

			scale[0] = 0;
			return false;
		}

		return PathPainter.computeUniformScale(t, ctm, scale);
	}

	/**
	 * A null matrix returns the same path instance rather than a copy, so callers must not change
	 * the result.
	 */
	private PathData transformPath(PathData path, Matrix2 ctm)
	{
		if (ctm != null)
		{
			PathData result = new PathData();
			path.transform(ctm, result);
			return result;
		}
		else
		{
			return path;
		}
	}

	private FloatRectangle transformRectByMatrix(FloatRectangle rect, Matrix2 ctm)
	{
		if (ctm != null)
		{
			FloatRectangle result = new FloatRectangle();
			FloatRectangle[] result1 = { result };
			ctm.transform(result1[0], rect);
			result1[0].copyTo(result);
			return result;
		}
		else
		{
			return rect;
		}
	}

	/**
	 * The four routes classifyRect can choose for a rectangle: hairline, fill, stroke, or falling
	 * back to a general path.
	 */
	private static final class PaintRegion extends com.aspose.drawing.system.Enum
	{
		public static final int HAIR = 0;

		public static final int FILL = 1;

		public static final int STROKE = 2;

		public static final int PATH = 3;

		private static final class PaintRegionRegistration extends SimpleEnum
		{
			PaintRegionRegistration()
			{
				super(PaintRegion.class, Integer.class);
				addConstant("Hair", HAIR);
				addConstant("Fill", FILL);
				addConstant("Stroke", STROKE);
				addConstant("Path", PATH);
			}
		}

		static
		{
			register(new PaintRegionRegistration());
		}
	}
}

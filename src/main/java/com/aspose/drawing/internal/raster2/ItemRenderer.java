/*
 * Draws a list of laid-out glyphs through a PaintContext. For each placement it builds a pixel
 * rectangle from the placement's left and top and the glyph's size, and skips the glyph when that
 * rectangle misses the painter's clip bounds or the item's own clip rectangle. It then loads the
 * glyph bytes from the glyph's owning cache, or from the context's text cache when there is no
 * owner, and passes them to PaintContext.rasterizeSpan. A rectangular clip region takes one call;
 * any other region takes one call per clip rectangle.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

public class ItemRenderer
{
	private final PaintContext context;

	public ItemRenderer(PaintContext context)
	{
		this.context = context;
	}

	public final void renderItems(List<GlyphPlacement> items)
	{
		// A null list draws nothing and does not throw.
		if (items != null)
		{
			for (GlyphPlacement item : items)
			{
				renderItem(item);
			}
		}
	}

	private void renderItem(GlyphPlacement item)
	{
		PixelBuffer buffer = new PixelBuffer();
		IntRect bounds = new IntRect();
		bounds.left = TypeHelper.castToInt(MathUtil.round((double)(item.getBounds().left), (short)1));
		bounds.top = TypeHelper.castToInt(MathUtil.round((double)(item.getBounds().top), (short)1));
		// Right and bottom are the origin plus the glyph size; a glyph 8 pixels wide placed at
		// left 10 gets right 18.
		bounds.right = bounds.left + item.getGlyph().getWidth();
		bounds.bottom = bounds.top + item.getGlyph().getHeight();
		buffer.setBounds(bounds);

		// Skip glyphs outside the clip region
		if (!bounds.intersectWith(context.getPainter().getClipRegion().getBounds()))
		{
			return;
		}

		// Skip glyphs outside their own clip rectangle
		if (item.getStyle() != null && !bounds.intersectWith(item.getStyle()))
		{
			return;
		}

		// Scan out the data
		if (context.getPainter().getClipRegion().isRectangle())
		{
			renderBitmap(item.getGlyph(), buffer, bounds);
		}
		else
		{
			renderRegions(item.getGlyph(), buffer);
		}
	}

	private void renderBitmap(GlyphCacheEntry glyph, PixelBuffer buffer, IntRect bounds)
	{
		// The glyph's own cache comes first; the context's text cache is used only when the entry
		// has no owner.
		GlyphCache cache = glyph.getOwner();
		if (cache == null)
		{
			cache = context.getTextContext();
		}

		byte[] glyphData = cache.loadData(glyph);
		// A glyph with no data is skipped without drawing.
		if (glyphData == null)
		{
			return;
		}

		buffer.setStride(glyph.getStride());
		buffer.setPixels(glyphData);
		context.rasterizeSpan(buffer, bounds);
	}

	private void renderRegions(GlyphCacheEntry glyph, PixelBuffer buffer)
	{
		// The iterator walks the clip region's rectangles against the buffer bounds; when it is
		// done at once, the glyph data is never loaded.
		Region2.RegionIterator pl = new Region2.RegionIterator(context.getPainter().getClipRegion(), buffer.getBounds());
		if (!pl.isDone())
		{
			GlyphCache cache = glyph.getOwner();
			if (cache == null)
			{
				cache = context.getTextContext();
			}

			byte[] glyphData = cache.loadData(glyph);
			if (glyphData == null)
			{
				return;
			}

			buffer.setStride(glyph.getStride());
			buffer.setPixels(glyphData);

			// The loop draws before it advances, which is valid because isDone was checked once
			// before entering.
			for (;;)
			{
				IntRect current = pl.current();

				// clip the buffer
				context.rasterizeSpan(buffer, current);
				pl.next();
				if (pl.isDone())
				{
					break;
				}
			}
		}
	}
}

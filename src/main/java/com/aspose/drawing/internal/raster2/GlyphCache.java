package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.geometry3.DataMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The glyphs of one text source under one key (font size and transform). Caches are shared: obtain
 * hands back the cache made earlier for the same face, options and key, keeping the most recently
 * used ones. Glyph metrics, outlines and coverage images are made on first use and kept.
 */
public class GlyphCache
{
	/** How many caches obtain keeps; the least recently used one goes first. */
	private static final int MAX_CACHES = 32;

	private static final ArrayList<GlyphCache> caches = new ArrayList<GlyphCache>();

	private final TextSource source;
	private final DataMap settings;
	private final FontData data;
	private final HashMap<Integer, GlyphCacheEntry> entries = new HashMap<Integer, GlyphCacheEntry>();
	private final HashMap<Integer, byte[]> images = new HashMap<Integer, byte[]>();

	private GlyphCache(TextSource source, DataMap settings)
	{
		this.source = source;
		this.settings = settings;
		this.data = source.parse(settings);
	}

	/**
	 * Finds or makes the cache of a source and key. Two sources match when they hold the same face
	 * with the same options and anchoring.
	 */
	public static GlyphCache obtain(TextSource source, DataMap key)
	{
		synchronized (caches)
		{
			for (int i = 0; i < caches.size(); i++)
			{
				GlyphCache cache = caches.get(i);
				if (cache.matches(source, key))
				{
					if (i != 0)
					{
						caches.remove(i);
						caches.add(0, cache);
					}
					return cache;
				}
			}
			GlyphCache cache = new GlyphCache(source, key.copy());
			caches.add(0, cache);
			if (caches.size() > MAX_CACHES)
			{
				caches.remove(caches.size() - 1);
			}
			return cache;
		}
	}

	private boolean matches(TextSource other, DataMap key)
	{
		return (other == source
			|| (other.getSource() == source.getSource() && other.getOptions() == source.getOptions()
				&& other.isAnchored() == source.isAnchored()))
			&& settings.contentEquals(key);
	}

	public final TextSource getSource()
	{
		return source;
	}

	/**
	 * The key the cache was made for.
	 */
	public final DataMap getSettings()
	{
		return settings;
	}

	/**
	 * The style options of the source.
	 */
	public final int getSize()
	{
		return source.getOptions();
	}

	/**
	 * The line metrics of the font.
	 */
	public final LayoutMetrics getDrawHandle()
	{
		return data.getMetrics();
	}

	public final boolean hasGlyph(int code)
	{
		return data.hasGlyph(code);
	}

	/**
	 * The metrics of the glyph of a character code. Each call gives a new entry, so a caller may
	 * change its advance without touching the cache.
	 */
	public final GlyphCacheEntry getGlyph(int code)
	{
		GlyphCacheEntry cached;
		synchronized (entries)
		{
			cached = entries.get(code);
			if (cached == null)
			{
				cached = data.createEntry(code);
				entries.put(code, cached);
			}
		}
		GlyphCacheEntry entry = new GlyphCacheEntry(code, cached.getAdvance(), cached.getWeight(), cached.getWidth(),
			cached.getHeight(), cached.getScaleX(), cached.getScaleY());
		entry.setOwner(this);
		return entry;
	}

	/**
	 * The glyph of an entry's key in this cache.
	 */
	public final GlyphCacheEntry getEntry(int key)
	{
		return getGlyph(key);
	}

	/**
	 * The kerning between the glyphs of two keys.
	 */
	public final float measure(int first, int second)
	{
		return data.getKerning(first, second);
	}

	/**
	 * The outline of the glyph of a key, relative to the pen position, or null.
	 */
	public final PathData getGlyphPath(int key)
	{
		return data.getGlyphPath(key);
	}

	/**
	 * The coverage image of a glyph, getStride() bytes a row, or null when it has none.
	 */
	public final byte[] loadData(GlyphCacheEntry glyph)
	{
		synchronized (images)
		{
			if (images.containsKey(glyph.getKey()))
			{
				return images.get(glyph.getKey());
			}
			byte[] image = data.renderImage(getGlyph(glyph.getKey()));
			images.put(glyph.getKey(), image);
			return image;
		}
	}
}

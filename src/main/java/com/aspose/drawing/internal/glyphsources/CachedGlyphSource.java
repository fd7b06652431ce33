package com.aspose.drawing.internal.glyphsources;

import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.fontdata.BytesFontSource;
import com.aspose.drawing.internal.fontdata.FontStreamSource;

/**
 * GlyphSource that caches the glyph sources of a font.
 */

public class CachedGlyphSource extends GlyphSource {
	private com.aspose.drawing.internal.truetype2.TrueTypeFont font;
	private FontStreamSource rootGlyph;
	private Hashtable2 glyphCache;
	private Hashtable2 glyphIndex = null;

	/**
	 * Create a new instance of the CachedGlyphSource class.
	 *
	 * @param font The font file.
	 */
	public CachedGlyphSource(com.aspose.drawing.internal.truetype2.TrueTypeFont font, Font2 fontInfo, TrueTypeFont transform) {
		// No file reference is passed here, so the base getRootGlyph and getGlyph would
		// dereference null. This class overrides both.
		super(null, fontInfo, transform);
		this.font = font;
		// The metrics must be a TrueTypeFont.BitmapGlyph, or this cast throws ClassCastException.
		this.rootGlyph = new BytesFontSource(((com.aspose.drawing.internal.truetype2.TrueTypeFont.BitmapGlyph) font.getMetrics()).getBitmap());
		// The capacity equals the number of entries in the platform map, so caching every glyph
		// fits the initial size.
		this.glyphCache = new Hashtable2(font.getByPlatformId().size());
		this.glyphIndex = font.getByPlatformId();
	}

	/**
	 * Get the root glyph.
	 *
	 * @return The root glyph.
	 */
	@Override
	public FontStreamSource getRootGlyph() {
		return this.rootGlyph;
	}

	/**
	 * Get a glyph.
	 *
	 * @param glyphIndex The glyph index.
	 * @return The glyph reference, if it exists in font otherwise null.
	 */
	@Override
	public FontStreamSource getGlyph(int glyphIndex) {
		FontStreamSource glyph = (FontStreamSource) this.glyphCache.get(glyphIndex);
		if (null == glyph) {
			// Misses are not cached, so an absent index is checked in the map again on every call
			// and yields null.
			if (this.glyphIndex.containsKey(glyphIndex)) {
				glyph = new BytesFontSource(((com.aspose.drawing.internal.truetype2.TrueTypeFont.TableRef) this.glyphIndex.get(glyphIndex)).getData());
				this.glyphCache.set(glyphIndex, glyph);
			} else
				glyph = null;
		}
		return glyph;
	}
}

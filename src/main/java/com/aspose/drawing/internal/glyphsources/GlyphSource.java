package com.aspose.drawing.internal.glyphsources;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontStreamSource;

/**
 * Provides the glyph streams of a font together with its font information and
 * transform.
 */

public class GlyphSource {
	private final FontFileRef source;
	private final TrueTypeFont transform;
	private final Font2 fontInfo;
	private double[] coefficients;
	/**
	 * Parent and coefficients stay null until they are set.
	 */
	private GlyphSource parent = null;

	public GlyphSource(FontFileRef source, Font2 fontInfo, TrueTypeFont transform) {
		this.source = source;
		this.transform = transform;
		this.fontInfo = fontInfo;
	}

	public FontStreamSource getRootGlyph() {
		return source.getStream();
	}

	/**
	 * The base version ignores glyphIndex and returns the same stream as getRootGlyph.
	 * CachedGlyphSource overrides it to return per-glyph data.
	 */
	public FontStreamSource getGlyph(int glyphIndex) {
		return source.getStream();
	}

	public final TrueTypeFont getTransform() {
		return this.transform;
	}

	public final Font2 getFontInfo() {
		return this.fontInfo;
	}

	/**
	 * Returns the stored array itself, so a caller's changes affect this source.
	 */
	public final double[] getCoefficients() {
		return coefficients;
	}

	public final void setCoefficients(double[] value) {
		coefficients = value;
	}

	/**
	 * Gets the font that scales the glyphs: its em size gives the ratio of a size to the font
	 * units. The font information of a glyph source is a TtfFont.
	 */
	public final com.aspose.drawing.internal.truetype2.TtfFont getScaler() {
		return (com.aspose.drawing.internal.truetype2.TtfFont) this.fontInfo;
	}

	public final GlyphSource getParent() {
		return parent;
	}

	public final void setParent(GlyphSource value) {
		parent = value;
	}
}

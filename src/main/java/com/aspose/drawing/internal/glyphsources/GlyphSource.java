package com.aspose.drawing.internal.glyphsources;

import com.aspose.drawing.internal.fonts.FontInfo;
import com.aspose.drawing.internal.rendering.GlyphTransform;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontStreamSource;

/**
 * Provides the glyph streams of a font together with its font information and
 * transform.
 */

public class GlyphSource {
	private final FontFileRef source;
	private final GlyphTransform transform;
	private final FontInfo fontInfo;
	private double[] coefficients;
	/**
	 * Parent and coefficients stay null until they are set.
	 */
	private GlyphSource parent = null;

	public GlyphSource(FontFileRef source, FontInfo fontInfo, GlyphTransform transform) {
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

	public final GlyphTransform getTransform() {
		return this.transform;
	}

	public final FontInfo getFontInfo() {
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

	public final GlyphSource getParent() {
		return parent;
	}

	public final void setParent(GlyphSource value) {
		parent = value;
	}
}

/*
 * A font program backed only by metrics. It has no font data and no outlines, so getInfo and every
 * outline accessor throw GlyphUnsupportedException, and names and style come from its FontMetrics
 * instead. The character map is still the inherited GlyphMapper, whose code table supplies the
 * glyph count. FontMetrics and FontProgram test for this type and switch to metric-only paths when
 * they find it.
 */
package com.aspose.drawing.internal.fonts2;

import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonterrors.GlyphUnsupportedException;
import com.aspose.drawing.internal.fontdata.FontData;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MetricFontProgram extends FontProgram
{

	MetricFontProgram(FontRecord c)
	{
		super(c);
	}

	public static MetricFontProgram create2(FontRecord data)
	{ 
		return new MetricFontProgram(data);
	}

	@Override
	public FontData getInfo()
	{
		// Throws instead of returning data, so any inherited method that calls getInfo fails for
		// this type; FontProgram.getFontName reads the field directly and is unaffected.
		throw new GlyphUnsupportedException("Metric font doesn't support glyphs retrieval");
	}

	/**
	 * Setting font data does nothing; the empty FontData created by the constructor stays in the
	 * field.
	 */
	@Override
	public void setFontData(FontData value)
	{
		/*ignored*/
	}

	@Override
	public CharacterMap getCharacterMap()
	{
		return super.getCharacterMap();
	}

	@Override
	public String getFamilyName() 
	{
		// FontProgram.getMetrics only ever creates a FontMetrics, so the cast holds; the result is
		// whatever was set through setFamilyName.
		return ((FontMetrics)getMetrics()).getFamilyName();
	}

	@Override
	public String getFullName()
	{
		return ((FontMetrics)getMetrics()).getFontName();
	}

	@Override
	public String getSubfamilyName()
	{
		return ((FontMetrics)getMetrics()).getStyleName();
	}

	@Override
	public int getStyle()
	{
		return computeStyleFlags();
	}

	@Override
	public int getGlyphCount()
	{
		// Counts the distinct names in the mapper's code table rather than charstrings, which this
		// type cannot read.
		return getCharacterMap() != null ? ((GlyphMapper)getCharacterMap()).getGlyphCodeTable().getCount() : 0;
	}

	@Override
	public GlyphOutline getGlyphByName(String name, FontSpec fontSpec) 
	{
		throw new GlyphUnsupportedException("Metric font doesn't support glyphs retrieval");
	}

	@Override
	public GlyphOutline getGlyph(GlyphKey glyph, FontSpec validationEnabled) 
	{
		throw new GlyphUnsupportedException("Metric font doesn't support glyphs retrieval");
	}

	@Override
	public GlyphKey[] getGlyphs()
	{
		throw new GlyphUnsupportedException("Metric font doesn't support glyphs retrieval");
	}


	/**
	 * Follows the same flag rules as FontProgram's private method (2 bold, 4 italic, 1 otherwise)
	 * but reads the style name and italic angle from the metrics: the style "Italic" gives 4, and
	 * a null style gives 1.
	 */
	private int computeStyleFlags()
	{
		int flags = 0;

		String name = ((FontMetrics)getMetrics()).getStyleName();
		double italicAngle = ((FontMetrics)getMetrics()).getItalicAngle();

		if (name != null)
		{
			name = StringFormatter.toLower(name);
			if (StringFormatter.indexOf(name, "bold") != -1)
			{
				flags |= 2;
			}

			if (italicAngle != 0
				|| StringFormatter.indexOf(name, "italic") != -1
				|| StringFormatter.indexOf(name, "oblique") != -1)
			{
				flags |= 4;
			}
		}

		if (flags == 0) flags = 1;

		return flags;
	}
}

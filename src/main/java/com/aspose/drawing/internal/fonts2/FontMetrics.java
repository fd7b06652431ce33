/*
 * Holds the metrics of one FontProgram. Name and style strings and per-font values such as italic
 * angle, ascent, descent, cap height and leading are plain fields filled by setters. The bounding
 * box, font matrix and units per em are instead computed lazily from the program's font data the
 * first time they are read. Each of these lazy values first checks whether the program is a
 * MetricFontProgram, whose getInfo throws, and if so falls back to an empty matrix or to 1000
 * units per em. Advance width and height are read from the bounding box and cached in the public
 * top and bottom fields, and glyph advances come from the base class with a fallback to the glyph
 * outline.
 */
package com.aspose.drawing.internal.fonts2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.fonts4.FontMetricsBase;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.matrix.Matrix2x2;

public class FontMetrics extends FontMetricsBase 
{
	/**
	 * -Double.MAX_VALUE means "not yet computed": getAdvanceWidth replaces it with the bounding
	 * box's m22 on first call, and assigning any other value here makes that call skip the box.
	 */
	public double top = -Double.MAX_VALUE;

	/**
	 * Same sentinel as top; getAdvanceHeight fills it from the bounding box's m12.
	 */
	public double bottom = -Double.MAX_VALUE;

	private String fontName;

	private String familyName;

	private String styleName;

	private double italicAngle;

	private double ascent;

	private double descent;

	private double capHeight;

	private double xHeight;

	private double leading;

	private double maxWidth;

	public static FontMetrics create(FontProgram pFont)
	{
		return new FontMetrics(pFont);
	}

	/**
	 Creates new instance of the class {@link FontMetrics} based on the passed
	 font program.
	 */
	FontMetrics(FontProgram pFont)
	{
		fontProgram = pFont;
	}

	/**
	 * Program whose font data backs the lazy bounds, matrix and units per em; it is also tested
	 * for being a MetricFontProgram before any of them reads getInfo.
	 */
	private final FontProgram fontProgram;
	/**
	 * Guards lazy creation of both the bounding box and units per em; the font matrix uses
	 * tableLock instead.
	 */
	private final Object lock = new Object();

	public final String getFontName() 
	{
		return fontName;
	}

	public final void setFontName(String value) 
	{
		this.fontName = value;
	}

	public final String getFamilyName() 
	{
		return familyName;
	}

	public final void setFamilyName(String value) 
	{
		familyName = value;
	}

	public final String getStyleName() 
	{
		return styleName;
	}

	public final void setStyleName(String value) 
	{
		styleName = value;
	}

	public final double getItalicAngle() 
	{
		 return italicAngle; 
	}

	public final void setItalicAngle(double value) 
	{
		italicAngle = value; 
	}

	@Override
	public final double getMaxX() 
	{
		// Returns the value stored by setAscent.
		return ascent;
	}

	public final void setAscent(double value) 
	{
		ascent = value;
	}

	@Override
	public final double getMaxY() 
	{
		 // Returns the value stored by setDescent.
		 return descent;
	}

	public final void setDescent(double value) 
	{
		 descent = value;
	}

	private double underlinePosition;
	private double underlineThickness;
	private double stdHW;
	private double stdVW;
	private boolean fixedPitch;

	/** The underline's distance from the baseline (the AFM UnderlinePosition). */
	public final void setUnderlinePosition(double value)
	{
		underlinePosition = value;
	}

	/** The underline's thickness (the AFM UnderlineThickness). */
	public final void setUnderlineThickness(double value)
	{
		underlineThickness = value;
	}

	/** The dominant horizontal stem width (the AFM StdHW). */
	public final void setStdHW(double value)
	{
		stdHW = value;
	}

	/** The dominant vertical stem width (the AFM StdVW). */
	public final void setStdVW(double value)
	{
		stdVW = value;
	}

	/** Whether every glyph has the same width (the AFM IsFixedPitch). */
	public final void setFixedPitch(boolean value)
	{
		fixedPitch = value;
	}

	public final double getCapHeight() 
	{
		 return capHeight;
	}

	public final void setCapHeight(double value) 
	{
		capHeight = value;
	}

	public final double getXHeight() 
	{
		return xHeight;
	}

	public final void setXHeight(double value) 
	{
		xHeight = value;
	}

	public final double getLeading() 
	{
		 return leading; 
	}

	public final void setLeading(double value) 
	{
		 leading = value; 
	}

	public final double getMaxWidth() 
	{
		 return maxWidth;
	}

	public final void setMaxWidth(double value)
	{ 
		maxWidth = value;
	}

	@Override
	public double getAdvanceWidth()
	{
		// Compared exactly with the sentinel; once cached, later changes made through setBounds
		// are not reflected in this value.
		if (top == -Double.MAX_VALUE)
		{
			top = getBounds().m22;
		}

		return top;
	}

	@Override
	public double getAdvanceHeight()
	{
		if (bottom == -Double.MAX_VALUE)
		{
			bottom = getBounds().m12;
		}

		return bottom;
	}

	private volatile Matrix2x2 boundingBox;

	@Override
	public Matrix2x2 getBounds() 
	{
		// Double-checked lazy init: the volatile field is read without the lock and read again
		// inside it, so only one thread builds the box.
		if (boundingBox == null)
		{
			synchronized (lock)
			{
				if (boundingBox == null)
				{
					// Metric programs throw from getInfo, so they get a default matrix instead of
					// the font's bounding box.
					if (!TypeHelper.isInstanceOf(fontProgram, MetricFontProgram.class))
					{
						// The first four FontBBox values fill the matrix in order; an array
						// shorter than four throws ArrayIndexOutOfBoundsException.
						boundingBox = new Matrix2x2(fontProgram.getInfo().getFontBBox().getValues()[0],
								fontProgram.getInfo().getFontBBox().getValues()[1],
								fontProgram.getInfo().getFontBBox().getValues()[2],
								fontProgram.getInfo().getFontBBox().getValues()[3]);
					}
					else
					{
						boundingBox = new Matrix2x2();
					}
				}
			}
		}

		return boundingBox;
	}

	@Override
	public void setBounds(Matrix2x2 value)
	{
		boundingBox = value;
	}

	private volatile AffineMatrix glyphWidths;
	private final Object tableLock = new Object();
	@Override
	public AffineMatrix getMatrix()
	{
		if (glyphWidths == null)
		{
			synchronized (tableLock)
			{
				if (glyphWidths == null)
				{
					if (!TypeHelper.isInstanceOf(fontProgram, MetricFontProgram.class))
					{
						// Built from all values of the font's FontMatrix.
						glyphWidths = new AffineMatrix(fontProgram.getInfo().getFontMatrix().getValues());
					}
					else
					{
						glyphWidths = new AffineMatrix();
					}
				}
			}
		}

		return glyphWidths;
	}

	@Override
	public void setMatrix(AffineMatrix value) 
	{
		glyphWidths = value;
	}

	private long unitsPerEm;
	@Override
	public long getUnitsPerEm()
	{
		// Zero means "not computed", so after setUnitsPerEm(0) the next read computes the value
		// again.
		if (unitsPerEm == 0)
		{
			synchronized (lock)
			{
				if (unitsPerEm == 0)
				{
					if (!TypeHelper.isInstanceOf(fontProgram, MetricFontProgram.class))
					{
						// Units per em is the reciprocal of the font matrix's first value,
						// converted by TypeHelper.toLong: a matrix starting with 0.001 gives about
						// 1000.
						unitsPerEm = TypeHelper.toLong(1.0 / fontProgram.getInfo().getFontMatrix().getValues()[0]);
					}
					else
					{
						// Metric programs use a fixed 1000 units per em.
						unitsPerEm = 1000;
					}
				}
			}
		}

		return unitsPerEm;
	}

	@Override
	public void setUnitsPerEm(long value) 
	{
		unitsPerEm = value;
	}

	@Override
	public int getGlyphIndex(GlyphKey glyph) 
	{
		// Name keys map to the string hash of the name, so two GlyphName instances with the same
		// name get the same index; other keys use their own hashCode.
		GlyphName glyphName = TypeHelper.tryCast(glyph, GlyphName.class);
		if (glyphName != null)
		{
			return glyphName.getName().hashCode();
		}
		return glyph.hashCode();
	}

	/**
	 Gets advance width for specified glyph and font specification object.
	 @param glyph Glyph identifier.
	 @param fontSpec Font specification object.
	 @return Advance width for specified <paramref name="glyph"/>.
	 */
	@Override
	public double getGlyphAdvance(GlyphKey glyph, FontSpec fontSpec) 
	{
		double advance = super.getGlyphAdvance(glyph, fontSpec);

		// A zero advance from the base class triggers an outline lookup; metric programs skip it
		// because their getGlyph throws.
		if (advance == 0 && !TypeHelper.isInstanceOf(fontProgram, MetricFontProgram.class))
		{
			GlyphOutline glyphData = fontProgram.getGlyph(glyph, fontSpec);
			if (glyphData != null)
			{
				// The outline's x offset serves as the advance; a null outline leaves the advance
				// at zero.
				advance = glyphData.getOffsetX();
			}
		}

		return advance;
	}
}

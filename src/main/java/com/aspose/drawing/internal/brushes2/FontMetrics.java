/*
 * Font measurements at a given size. Ascent, descent and line spacing are derived from a FontInfo
 * and cached as floats, and the pixel getters round them through UnitConverter. The kind value
 * picks how widths are measured: kind 1 asks the font directly, and other kinds split text into
 * words and measure each word in upper case times a scale factor that only kind 2 computes. The
 * constructor and setSize must derive the cached metrics the same way.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.FontScaling;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class FontMetrics
{
	private final int kind ;
	private FontInfo font ;
	private float size ;
	private int style ;
	private float ascent ;
	private float descent ;
	private float lineSpacing ;
	private short weight ;

	private float scale ;

	public FontMetrics(float size, int style, FontInfo trueTypeFont, int kind)
	{
		if (trueTypeFont == null)
		{
			throw new ArgumentNullException("trueTypeFont") ;
		}
		this.font = trueTypeFont ;
		this.size = size ;
		this.style = style ;
		this.ascent = font.toSize(font.getAscent(), size) ;
		this.descent = font.toSize(font.getDescent(), size) ;
		// Line spacing comes from font.getWeight() rather than from ascent or descent, and setSize
		// repeats this exact formula.
		this.lineSpacing = font.toSize(font.getWeight(), size) ;

		this.kind = kind ;
		// Only kind 2 sets scale, as 1.1 * scaleYMin / scaleY; for other kinds it stays 0. For
		// example, a Y scale of 0.8 and a minimum of 0.6 give 800 and 600, a base of 660, and a
		// scale of 0.825.
		if (kind == 2)
		{
			float scaleFactorY = FontScaling.getScaleY(font) * 1000f ;
			float scaleFactorYMin = FontScaling.getScaleYMin(font) * 1000f ;
			float scaleFactorYBase = scaleFactorYMin + scaleFactorYMin * 0.1f ;
			this.scale = scaleFactorYBase / scaleFactorY ;
		}
	}

	public FontMetrics(float size, int style, FontInfo trueTypeFont)
	{
		this(size, style, trueTypeFont, 1) ;
	}

	public static boolean isMicrosoftSansSerif(String name)
	{
		return ByteWriter.equalsString(name, "Microsoft Sans Serif") ;
	}

	/**
	 * Copies font, size, style and the three cached metrics; kind, scale and weight keep this
	 * object's own values.
	 */
	public void copyFrom(FontMetrics other)
	{
		this.font = other.font ;
		this.size = other.size ;
		this.style = other.style ;
		this.ascent = other.ascent ;
		this.descent = other.descent ;
		this.lineSpacing = other.lineSpacing ;
	}

	public FontInfo getFont()
	{
		return font ;
	}

	public int getStyle()
	{
		return style ;
	}

	/**
	 * Bit 1 of style marks bold and bit 2 marks italic, so a style of 3 reports both.
	 */
	public boolean isBold()
	{
		return (style & 1) != 0 ;
	}

	public boolean isItalic()
	{
		return (style & 2) != 0 ;
	}

	public int getKind()
	{
		return kind ;
	}

	public float getScale()
	{
		return scale ;
	}

	public String getFamilyName()
	{
		return font.getFamilyName() ;
	}

	public float getSize()
	{
		return size ;
	}

	public void setSize(float value)
	{
		size = value ;
		ascent = font.toSize(font.getAscent(), value) ;
		descent = font.toSize(font.getDescent(), value) ;
		lineSpacing = font.toSize(font.getWeight(), value) ;
	}

	public float getAscent()
	{
		return ascent ;
	}

	public float getDescent()
	{
		return descent ;
	}

	public float getHeight()
	{
		return ascent + descent ;
	}

	public int getAscentPixels()
	{
		return UnitConverter.toThousandthsRounded(ascent) ;
	}

	public int getDescentPixels()
	{
		return UnitConverter.toThousandthsRounded(descent) ;
	}

	public int getHeightPixels()
	{
		return getAscentPixels() + getDescentPixels() ;
	}

	/**
	 * Built from the already rounded pixel values, so the result is negative whenever the rounded
	 * line spacing falls below the rounded ascent plus descent.
	 */
	public int getLeadingPixels()
	{
		return getLineSpacingPixels() - getHeightPixels() ;
	}

	public int getLineSpacingPixels()
	{
		return UnitConverter.toThousandthsRounded(lineSpacing) ;
	}

	public float getLineSpacing()
	{
		return lineSpacing ;
	}

	// For kind 2, lowercase characters are measured as their scaled uppercase form
	public float getCharWidth(char c)
	{
		// For example, with an uppercase width of 10 and a scale of 0.825 a lowercase letter
		// measures 8.25; the multiply and divide by 1000 cancel out.
		if (kind == 2 && CharacterUtils.isLowercase(c))
		{
			char upperCaseChar = CharacterUtils.toUpperInvariant(c);
			return (font.measureChar(upperCaseChar, size) * 1000f * scale) / 1000f;
		}
		return font.measureChar(c, size) ;
	}

	public float getStringWidth(String s)
	{
		if (kind == 1)
		{
			return font.measureString(s, size) ;
		}
		return getRangeWidth(s, 0, s.length()) ;
	}

	public float getRangeWidth(String text, int startIndex, int endIndex)
	{
		if (kind == 1)
		{
			return font.measureRange(text, startIndex, endIndex, size) ;
		}
		// Non-word pieces keep their natural width, while word pieces are upper-cased and
		// multiplied by scale; the running sum holds 1000 times the width and is divided once at
		// the end.
		float result = 0 ;
		WordEnumerator e = new WordEnumerator(StringFormatter.substring(text, startIndex, endIndex)) ;
		while (e.hasNext())
		{
			WordEnumerator.Word word = e.getCurrent() ;
			if (!word.isWord())
			{
				result += font.measureString(word.getText(), size) * 1000f ;
			}
			else
			{
				result += font.measureString(StringFormatter.toUpperInvariant(word.getText()), size) * 1000f * scale ;
			}
		}
		return result / 1000f ;
	}

	public SizeF measure(String text)
	{
		return new SizeF(getStringWidth(text), getHeight()) ;
	}

	public int getCharWidthPixels(char c)
	{
		return UnitConverter.toThousandthsRounded(getCharWidth(c)) ;
	}

	public int getStringWidthPixels(String s)
	{
		return UnitConverter.toThousandthsRounded(getStringWidth(s)) ;
	}

	public short getWeight()
	{
		// Set only through setWeight and 0 until then; it is separate from the font's getWeight
		// that feeds line spacing.
		return weight ;
	}

	public void setWeight(short weight)
	{
		this.weight = weight ;
	}
}

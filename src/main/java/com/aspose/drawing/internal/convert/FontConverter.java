/*
 * Converts between the internal font description and drawing fonts, falling back to a default font
 * when construction throws an argument exception. Heights are derived from a temporary font that
 * is disposed after use.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.SystemFonts;

public final class FontConverter
{
	private FontConverter()
	{
	}

	/**
	 * There is no fallback here: a null description gives null, and constructor exceptions
	 * propagate.
	 */
	public static com.aspose.drawing.Font toFont(com.aspose.drawing.internal.imaging2.FontInfo font)
	{
		return font != null
			? new com.aspose.drawing.Font(font.getName(),
			font.getEmSize(),
			font.getStyle(),
			font.getUnits(),
			(byte)font.getCharSet())
			: null;
	}

	public static Font toFontChecked(com.aspose.drawing.internal.imaging2.FontInfo font)
	{
		return font != null
			? toFontWithUnit(font, font.getUnits())
			: null;
	}

	/**
	 * A null font gives null. An ArgumentException from the constructor yields the system default
	 * font instead of the requested one.
	 */
	public static Font toFontWithUnit(com.aspose.drawing.internal.imaging2.FontInfo font, int unit)
	{
		try
		{
			return font != null
				? new com.aspose.drawing.Font(font.getName(),
				font.getEmSize(),
				font.getStyle(),
				unit,
				(byte)font.getCharSet())
				: null;
		}
		catch (com.aspose.drawing.internal.Exceptions.ArgumentException e)
		{
			return SystemFonts.getDefaultFont();
		}
	}

	/**
	 * Works in the reverse direction. The given unit replaces the font's own, and a rejected
	 * combination yields the default image font.
	 */
	public static com.aspose.drawing.internal.imaging2.FontInfo toImageFont(com.aspose.drawing.Font font, int unit)
	{
		try
		{
			return (font != null
				? new com.aspose.drawing.internal.imaging2.FontInfo(font.getName(),
				font.getSize(),
				font.getStyle(),
				unit,
				(byte)font.getCharacterSet())
				: null);
		}
		catch (com.aspose.drawing.internal.Exceptions.ArgumentException e)
		{
			return SystemFonts.getDefaultImageFont();
		}
	}

	public static float getCellHeight(com.aspose.drawing.internal.imaging2.FontInfo fontInfo)
	{
		Font f = toFont(fontInfo);
		if (f == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("font");
		}

		try
		{
			FontFamily fontFamily = f.getFontFamily();
			float lineSpaceRatio = fontFamily.getLineSpacing(f.getStyle());
			float ascentRatio = fontFamily.getCellAscent(f.getStyle());
			// Scales the font height by the ascent's share of the line spacing; for example,
			// height 24, ascent 1800 and line spacing 2400 give 18.
			return f.getHeight() * ascentRatio / lineSpaceRatio;
		}
		finally
		{
			f.dispose();
		}
	}

	public static float getFontHeight(com.aspose.drawing.internal.imaging2.FontInfo fontInfo)
	{
		// Goes through toFontChecked, so an unusable description yields the default font's height
		// rather than an exception.
		Font f = toFontChecked(fontInfo);
		if (f == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("font");
		}

		try
		{
			return f.getHeight();
		}
		finally
		{
			f.dispose();
		}

	}
}

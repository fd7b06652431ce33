package com.aspose.drawing.internal.font3;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * <p>The base class to the font providers implementation</p>
 */
public abstract class FontProviderBase
{

	/**
	 * Tries the family, then the fallback family if it has a value, then the default font, then
	 * the first available. It never returns null and throws when all of these fail.
	 */
	public FontInfo findFont(String family, int style, String fallbackFamily)
	{
		FontInfo font = this.findFont(family, style);
		if (font == null && ByteWriter.isNotNullOrEmpty(fallbackFamily))
		{
			font = this.findFont(fallbackFamily, style);
		}
		if (font == null)
		{
			font = this.getDefaultFont(style);
		}
		if (font == null)
		{
			font = this.getFirstAvailable();
		}
		if (font == null)
		{
			String message = StringFormatter.format("Required font '{0}' style '{1}' cannot be loaded. Cannot find any fonts installed on the system.", new Object[] { family, FontStyle.toString(FontStyle.class, style) });
			throw new InvalidOperationException(message);
		}
		return font;
	}

	/**
	 * <p>Use this method to find font object with specified family and style</p>
	 *
	 * @param family The family name
	 * @param style  The font style; bold, italic etc
	 */
	public abstract FontInfo findFont(String family, int style);

	/**
	 * <p>Create FontMetrics object based on the specified family and style.</p>
	 *
	 * @param family The font family name
	 * @param size   The font size
	 * @param style  The font style
	 */
	public FontMetrics createMetrics(String family, float size, int style)
	{
		// The null literal selects the String fallback overload, since an int parameter cannot
		// take null.
		return this.createMetrics(family, size, style, null);
	}

	/**
	 * <p>Create FontMetrics object based on the specified family and style.</p>
	 *
	 * @param family The font family name
	 * @param size   The font size
	 * @param style  The font style
	 */
	public FontMetrics createMetrics(String family, float size, int style, int weight)
	{
		// Passes no fallback family but keeps the weight.
		return this.createMetrics(family, size, style, null, weight);
	}

	/**
	 * <p>Create FontMetrics object based on the specified family and style.</p>
	 *
	 * @param family         The font family name
	 * @param size           The font size
	 * @param style          The font style
	 * @param fallbackFamily If specified will be used in case font with specified family was not found.
	 */
	public FontMetrics createMetrics(String family, float size, int style, String fallbackFamily)
	{
		return new FontMetrics(size, style, this.findFont(family, style, fallbackFamily));
	}

	/**
	 * <p>Create FontMetrics object based on the specified family and style.</p>
	 *
	 * @param family         The font family name
	 * @param size           The font size
	 * @param style          The font style
	 * @param fallbackFamily If specified will be used in case font with specified family was not found.
	 */
	public FontMetrics createMetrics(String family, float size, int style, String fallbackFamily, int weight)
	{
		return new FontMetrics(size, style, this.findFont(family, style, fallbackFamily), weight);
	}

	/**
	 * <p>Use this method to retrieve default type face</p>
	 *
	 * @param style The required style; bold, italic etc
	 */
	abstract FontInfo getDefaultFont(int style);

	/**
	 * <p>Use this method to retrieve first available type face from the available location</p>
	 */
	abstract FontInfo getFirstAvailable();
}

package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * Font class.
 */
public final class Font implements Disposable {
	/**
	 * The size.
	 */
	private float size;
	/**
	 * The GDI character set id.
	 */
	private byte gdiCharSet;
	/**
	 * The style.
	 */
	private int style;
	/**
	 * The unit.
	 */
	private int unit;
	/**
	 * Name of the original font.
	 */
	private String originalFontName;
	/**
	 * Family of the font.
	 */
	private FontFamily fontFamily;
	/**
	 * Whether the font is a vertical GDI font.
	 */
	private boolean gdiVerticalFont;

	/**
	 * Create the font from an existing font with a new style.
	 *
	 * @param prototype the font to copy.
	 * @param newStyle  the style for the new font.
	 */
	public Font(Font prototype, int newStyle) {
		// Copies the family instance, size, unit, character set and vertical flag from the
		// prototype, so no lookup by name happens and only the style differs.
		this(prototype.fontFamily, prototype.getSize(), newStyle, prototype.getUnit(),
				prototype.getGdiCharSet(), prototype.gdiVerticalFont);
	}

	/**
	 * Create the font.
	 *
	 * @param family the font family instance.
	 * @param emSize the size.
	 */
	public Font(FontFamily family, float emSize) {
		// Defaults to style 0 (Regular) and points as the unit.
		this(family, emSize, 0, (int) GraphicsUnit.Point);
	}

	/**
	 * Create the font.
	 *
	 * @param family the font family instance.
	 * @param emSize the size.
	 * @param style  the style for the new font.
	 */
	public Font(FontFamily family, float emSize, int style) {
		this(family, emSize, style,(int) GraphicsUnit.Point);
	}

	/**
	 * Create the font.
	 *
	 * @param family the font family instance.
	 * @param emSize the size.
	 * @param style  the style for the new font.
	 * @param unit   the unit.
	 */
	public Font(FontFamily family, float emSize, int style,int unit) {
		// The family must be set before initialize, which resolves a family by name only while
		// this field is still null.
		this.fontFamily = family;
		// Character set defaults to 1, and the font counts as vertical when the family name starts
		// with '@'.
		initialize(family.getName(), emSize, style, unit, (byte) 1, isVerticalFontName(family.getName()));
	}

	/**
	 * Create the font.
	 *
	 * @param family     the font family instance.
	 * @param emSize     the size.
	 * @param style      the style for the new font.
	 * @param unit       the unit.
	 * @param gdiCharSet the GDI character set id.
	 */
	public Font(FontFamily family, float emSize, int style, int unit, byte gdiCharSet) {
		this.fontFamily = family;
		initialize(family.getName(), emSize, style, unit, gdiCharSet, isVerticalFontName(family.getName()));
	}

	/**
	 * Create the font.
	 *
	 * @param family         the font family instance.
	 * @param emSize         the size.
	 * @param style          the style for the new font.
	 * @param unit           the unit.
	 * @param gdiCharSet     the GDI character set id.
	 * @param gdiVerticalFont whether the font is a vertical GDI font.
	 */
	public Font(FontFamily family, float emSize, int style, int unit, byte gdiCharSet, boolean gdiVerticalFont) {
		this.fontFamily = family;
		initialize(family.getName(), emSize, style, unit, gdiCharSet, gdiVerticalFont);
	}

	/**
	 * Create the font.
	 *
	 * @param familyName the name of the font family.
	 * @param emSize     the size.
	 */
	public Font(String familyName, float emSize) {
		// The name-based constructors leave the family null, so initialize looks the name up and
		// may substitute a fallback family.
		initialize(familyName, emSize, 0, (int) GraphicsUnit.Point, (byte) 1, isVerticalFontName(familyName));
	}


	/**
	 * Create the font.
	 *
	 * @param familyName the name of the font family.
	 * @param emSize     the size.
	 * @param style  the style for the new font.
	 */
	public Font(String familyName, float emSize, int style) {
		initialize(familyName, emSize, style, (int)GraphicsUnit.Point, (byte) 1, isVerticalFontName(familyName));
	}

	/**
	 * Create the font.
	 *
	 * @param familyName the name of the font family.
	 * @param emSize     the size.
	 * @param style      the style for the new font.
	 * @param unit       the unit.
	 */
	public Font(String familyName, float emSize, int style, int unit) {
		initialize(familyName, emSize, style, unit, (byte) 1, isVerticalFontName(familyName));
	}

	/**
	 * Create the font.
	 *
	 * @param familyName the name of the font family.
	 * @param emSize     the size.
	 * @param style      the style for the new font.
	 * @param unit       the unit.
	 * @param gdiCharSet the GDI character set id.
	 */
	public Font(String familyName, float emSize, int style, int unit, byte gdiCharSet) {
		this.initialize(familyName, emSize, style, unit, gdiCharSet, isVerticalFontName(familyName));
	}

	/**
	 * Create the font.
	 *
	 * @param familyName the name of the font family.
	 * @param emSize     the size.
	 * @param style      the style for the new font.
	 * @param unit       the unit.
	 * @param gdiCharSet the GDI character set id.
	 * @param gdiVerticalFont whether the font is a vertical GDI font.
	 */
	public Font(String familyName, float emSize, int style, int unit, byte gdiCharSet, boolean gdiVerticalFont) {
		this.initialize(familyName, emSize, style, unit, gdiCharSet, gdiVerticalFont);
	}


	/**
	 * Goes through points, then scales by dpi/72. For example, 12 pt at 96 dpi is 12 * 96 / 72 =
	 * 16 px.
	 */
	public static float toPixels(float value, int units, float dpi) {
		return toPoints(value, units, dpi) * dpi / 72.0F;
	}

	/**
	 * Converts a pixel count into the given unit. Display, Pixel and World pass through unchanged,
	 * and an unknown unit yields 0. For example, 96 px at 96 dpi is 72 pt, 1 inch, 300 document
	 * units or 25.4 mm.
	 */
	public static float fromPixels(float value, int units, float dpi) {
		switch (units) {
			case GraphicsUnit.Display:
			case GraphicsUnit.Pixel:
			case GraphicsUnit.World:
				return value;
			case GraphicsUnit.Point:
				return value * 72.0F / dpi;
			case GraphicsUnit.Inch:
				return value / dpi;
			case GraphicsUnit.Document:
				return value * 300.0F / dpi;
			case GraphicsUnit.Millimeter:
				return value * 25.4F / dpi;
		}
		return 0.0F;
	}

	/**
	 * Converts a size into points; an unknown unit yields 0. Pixel-based units depend on dpi, so
	 * 96 px at 96 dpi is 72 pt. Document units are 1/300 inch, so 300 becomes 72 pt. 2.834646 is
	 * 72 / 25.4, so 10 mm is about 28.35 pt.
	 */
	private static float toPoints(float value, int units, float dpi) {
		switch (units) {
			case GraphicsUnit.Display:
			case GraphicsUnit.Pixel:
			case GraphicsUnit.World:
				return value * 72.0F / dpi;
			case GraphicsUnit.Point:
				return value;
			case GraphicsUnit.Inch:
				return value * 72.0F;
			case GraphicsUnit.Document:
				return value * 72.0F / 300.0F;
			case GraphicsUnit.Millimeter:
				return value * 2.834646F;
		}
		return 0.0F;
	}

	/**
	 * A null or empty name is never vertical.
	 */
	private static boolean isVerticalFontName(String name) {
		return name != null && name.length() > 0 && name.charAt(0) == '@';
	}

	public FontFamily getFontFamily() {
		return fontFamily;
	}

	public boolean getBold() {
		return (getStyle() & FontStyle.Bold) != 0;
	}

	public byte getGdiCharSet() {
		return gdiCharSet;
	}

	public boolean getGdiVerticalFont() {
		return gdiVerticalFont;
	}

	public boolean getItalic() {
		return (getStyle() & FontStyle.Italic) != 0;
	}


	/**
	 * Prefers the resolved family's name, and falls back to the name passed at construction when
	 * there is no family or its name is null.
	 */
	public String getName() {
		String name = fontFamily != null ? fontFamily.getName() : originalFontName;

		if (name == null)
			name = originalFontName;

		return name;
	}

	public boolean getStrikeout() {
		return (getStyle() & FontStyle.Strikeout) != 0;
	}


	public boolean getUnderline() {
		return (getStyle() & FontStyle.Underline) != 0;
	}



	public int getStyle() {
		return style;
	}

	public float getSize() {
		return size;
	}


	/**
	 * Pixel-based units are converted at a fixed 96 dpi here.
	 */
	public float getSizeInPoints() {
		return toPoints(size, unit, 96.0F);
	}

	public int getUnit() {
		return unit;
	}

	public int getHeight_Rename_Namesake() {
		return TypeHelper.castToInt((MathUtil.ceiling((double) this.getHeight())));
	}


	public boolean isSystemFont() {

			UsageLogger.format("Font.IsSystemFont");
			return false;

	}


	public String getSystemFontName() {

			UsageLogger.format("Font.SystemFontName");
			return StringFormatter.Empty;

	}

	/**
	 * Gets the family name the font was created with.
	 *
	 * @return Original name of the font
	 */
	public String getOriginalFontName() {
		return originalFontName;
	}

	/**
	 * Creates a deep clone of font.
	 *
	 * @return The object.
	 */
	public Font deepClone() {
		// Rebuilds the font from the constructor name rather than reusing the family instance, so
		// the family is looked up again among installed fonts and may resolve to a fallback.
		return new Font(originalFontName, size, style, unit, gdiCharSet, gdiVerticalFont);
	}

	/**
	 * Compares family, vertical flag, character set, style, size and unit, but not the original
	 * name. The float size can be compared with != because initialize never stores NaN.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		Font font1 = (Font) TypeHelper.safeCast(obj, Font.class);
		if (font1 == null) return false;
		if (!font1.getFontFamily().equals(getFontFamily())) return false;
		if (font1.getGdiVerticalFont() != getGdiVerticalFont()) return false;
		if (font1.getGdiCharSet() != getGdiCharSet()) return false;
		if (font1.getStyle() != getStyle()) return false;
		if (font1.getSize() != getSize()) return false;
		if (font1.getUnit() != getUnit()) return false;

		return true;

	}

	/**
	 * Rotates style by 13 bits, unit by 26 bits and the size hash by 7 bits within 32 bits, then
	 * XORs them. Masking to long makes >> act as an unsigned shift. Family and character set are
	 * left out, which keeps the hash consistent with equals because equal fonts still hash alike.
	 */
	@Override
	public int hashCode() {
		return (int) ((((style & 0xFFFFFFFFL) << 13) | ((style & 0xFFFFFFFFL) >> 19)) ^ (((unit & 0xFFFFFFFFL) << 26) |
				((unit & 0xFFFFFFFFL) >> 6)) ^ (((TypeHelper.getHashCode(size) & 0xFFFFFFFFL) << 7) |
				((TypeHelper.getHashCode(size) & 0xFFFFFFFFL) >> 25)));
	}

	/**
	 * Height in whole pixels at a fixed 96 dpi.
	 */
	public int getHeight() {
		return this.getHeight(96.0F);
	}

	/**
	 * Computes the pixel height at the graphics' vertical dpi, then converts it into the graphics'
	 * page unit.
	 */
	public float getHeight(Graphics graphics) {
		return fromPixels((float) this.getHeight(graphics.getDpiY()), graphics.getPageUnit(), graphics.getDpiY());
	}

	/**
	 * Height is ceil(lineSpacing * sizeInPixels / emHeight), using the metrics for this font's
	 * style. For example, a line spacing of 2300, an em of 2000 and 16 px give 18.4, which rounds
	 * up to 19.
	 */
	public int getHeight(float dpi) {
		FontFamily fontFamily = this.getFontFamily();
		int i = this.getStyle();
		int emHeight = fontFamily.getEmHeight(i);
		float spacing = fontFamily.getLineSpacing(i);
		float pixels = toPixels(this.getSize(), this.getUnit(), dpi);
		float v = spacing * pixels;
		return (int) Math.ceil((double) (v / (float) emHeight));
	}

	@Override
	public void dispose() {


	}

	@Override
	public String toString() {
		// Formatted with the current culture, so the decimal separator in Size follows the locale.
		return StringFormatter.formatWithCulture(Culture.getCurrent(), "[{0}: Name={1}, Size={2}, Units={3}, GdiCharSet={4}, GdiVerticalFont={5}]",
				new Object[]{ObjectUtils.getType(this).getName(), getFontFamily().getName(), Float.valueOf(size),
						Integer.valueOf(unit), Byte.valueOf(gdiCharSet), Boolean.valueOf(gdiVerticalFont)});
	}




	private void initialize(String familyName, float emSize, int style, int unit, byte gdiCharSet, boolean gdiVerticalFont) {
		// Rejects zero, negative, NaN and infinite sizes. Positive infinity is caught by the comparison
		// with Float.MAX_VALUE.
		if (emSize <= 0.0F || Single.isNaN(emSize) || emSize > Float.MAX_VALUE) {
			throw new ArgumentException(StringFormatter.format("Value of \'{0}\' is not valid for \'emSize\'. \'emSize\' should be greater than 0 and less than or equal to System.Single.MaxValue.", new Object[]{Single
					.toGeneralString(emSize)}), "emSize");
		}

		// Accepts World (0) and Pixel through Millimeter (2–6), and rejects Display. Fields are
		// assigned only after both checks pass.
		if (unit == GraphicsUnit.Display || unit < GraphicsUnit.World || unit > GraphicsUnit.Millimeter) {
			throw new ArgumentException(StringFormatter.format("Value of \'{0}\' is not valid for \'unit\'", new Object[]{EnumExtensions
					.toString(GraphicsUnit.class, unit)}), "unit");
		} else {
			this.originalFontName = familyName;
			this.size = emSize;
			this.style = style;
			this.gdiCharSet = gdiCharSet;
			this.unit = unit;
			this.gdiVerticalFont = gdiVerticalFont;
			// Fallback order is the requested name, then the platform's default sans font, then
			// "Open Sans". If the last lookup also fails, its ArgumentException propagates out of
			// the constructor.
			if (this.fontFamily == null) {
				try {
					this.fontFamily = new FontFamily(familyName);
				} catch (ArgumentException notFound) {
					try {
						// 2 identifies the Windows platform
						this.fontFamily = new FontFamily(Environment.getOSVersion().getPlatform() == 2
								? "Microsoft Sans Serif" : "FreeSans");
					} catch (ArgumentException fallbackNotFound) {
						this.fontFamily = new FontFamily("Open Sans");
					}
				}

			}
		}
	}

	public int getCharacterSet() {
		return gdiCharSet & 0xFF;
	}

	private int characterSet;
}

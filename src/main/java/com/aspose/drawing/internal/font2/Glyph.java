package com.aspose.drawing.internal.font2;

/**
 * A glyph as a character map gives it: the character code, the index of its outline in the font,
 * and its horizontal metrics in font units.
 */
public class Glyph
{
	private final int charCode;
	private final int glyphIndex;
	private final int advanceWidth;
	private final int leftSideBearing;

	/**
	 * Initializes a new instance of the Glyph class.
	 *
	 * @param charCode the character code
	 * @param glyphIndex the index of the glyph in the font
	 * @param advanceWidth the advance width
	 * @param leftSideBearing the left side bearing
	 */
	public Glyph(int charCode, int glyphIndex, int advanceWidth, int leftSideBearing)
	{
		this.charCode = charCode;
		this.glyphIndex = glyphIndex;
		this.advanceWidth = advanceWidth;
		this.leftSideBearing = leftSideBearing;
	}

	/**
	 * Gets the character code.
	 */
	public final char getCharCode()
	{
		return (char) this.charCode;
	}

	/**
	 * Gets the index of the glyph in the font.
	 */
	public final int getGlyphIndex()
	{
		return this.glyphIndex;
	}

	/**
	 * Gets the advance width.
	 */
	public final int getAdvanceWidth()
	{
		return this.advanceWidth;
	}

	/**
	 * Gets the left side bearing.
	 */
	public final int getLeftSideBearing()
	{
		return this.leftSideBearing;
	}
}

package com.aspose.drawing.internal.font3;

/**
 * Heights of a face as fractions of the em, for text that draws lowercase letters as small
 * capitals.
 */
public final class FontScaling
{
	private FontScaling()
	{
	}

	/**
	 * Gets the height of capital letters (OS/2 sCapHeight) in ems.
	 *
	 * @param font the face
	 * @return the cap height in ems, 0 when the face has no units per em
	 */
	public static float getScaleY(FontInfo font)
	{
		return font.getUnitsPerEm() == 0 ? 0f : (float) font.getCapHeight() / font.getUnitsPerEm();
	}

	/**
	 * Gets the height of lowercase letters (OS/2 sxHeight) in ems.
	 *
	 * @param font the face
	 * @return the x-height in ems, 0 when the face has no units per em
	 */
	public static float getScaleYMin(FontInfo font)
	{
		return font.getUnitsPerEm() == 0 ? 0f : (float) font.getXHeight() / font.getUnitsPerEm();
	}
}

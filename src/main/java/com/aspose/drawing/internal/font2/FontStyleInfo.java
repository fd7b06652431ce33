package com.aspose.drawing.internal.font2;

/**
 * Style facts of a font face that the face info hands on, read from the font's post table.
 */
public class FontStyleInfo
{
	private final boolean fixedPitch;

	/**
	 * @param fixedPitch true when every glyph of the face has the same advance width
	 */
	public FontStyleInfo(boolean fixedPitch)
	{
		this.fixedPitch = fixedPitch;
	}

	/**
	 * Tells whether the face is monospaced.
	 *
	 * @return true for a fixed-pitch face
	 */
	public final boolean isFixedPitch()
	{
		return fixedPitch;
	}
}

package com.aspose.drawing.internal.raster2;

/**
 * Vertical and spacing metrics of one font at one size, in device units. Ascent and descent are
 * both positive distances from the baseline; the underline offset is measured upwards from the
 * baseline, so an underline below the baseline has a negative offset.
 */
public class LayoutMetrics
{
	private final float ascent;
	private final float descent;
	private final float lineSpacing;
	private final float spaceWidth;
	private final float underlineOffset;
	private final float underlineThickness;
	private final float strikeOffset;
	private final float strikeThickness;

	public LayoutMetrics(float ascent, float descent, float lineSpacing, float spaceWidth,
		float underlineOffset, float underlineThickness, float strikeOffset, float strikeThickness)
	{
		this.ascent = ascent;
		this.descent = descent;
		this.lineSpacing = lineSpacing;
		this.spaceWidth = spaceWidth;
		this.underlineOffset = underlineOffset;
		this.underlineThickness = underlineThickness;
		this.strikeOffset = strikeOffset;
		this.strikeThickness = strikeThickness;
	}

	/**
	 * Distance from the top of a line to its baseline, which is the ascent.
	 */
	public final float getBaseline()
	{
		return ascent;
	}

	public final float getAscent()
	{
		return ascent;
	}

	public final float getDescent()
	{
		return descent;
	}

	/**
	 * Distance between the baselines of two lines.
	 */
	public final float getLineSpacing()
	{
		return lineSpacing;
	}

	/**
	 * Height of one line; the same value as getLineSpacing.
	 */
	public final float getLineHeight()
	{
		return lineSpacing;
	}

	public final float getSpaceWidth()
	{
		return spaceWidth;
	}

	public final float getUnderlineOffset()
	{
		return underlineOffset;
	}

	public final float getUnderlineThickness()
	{
		return underlineThickness;
	}

	public final float getStrikeOffset()
	{
		return strikeOffset;
	}

	public final float getStrikeThickness()
	{
		return strikeThickness;
	}
}

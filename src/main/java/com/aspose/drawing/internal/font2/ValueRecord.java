package com.aspose.drawing.internal.font2;

import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Positioning data for glyphs in a sequence.
 */
public class ValueRecord
{
	/**
	 * Adjustments default to 0 and device dictionaries to null, so a new record counts as empty.
	 */
	private int xPlacement;
	private int yPlacement;
	private int xAdvance;
	private int yAdvance;

	/**
	 * Device tables are held by reference: setters store the given dictionary and getters return
	 * that same object. null means no device adjustment.
	 */
	private Dictionary<Long, Integer> xPlaDevice;
	private Dictionary<Long, Integer> yPlaDevice;
	private Dictionary<Long, Integer> xAdvDevice;
	private Dictionary<Long, Integer> yAdvDevice;

	/**
	 * Gets or sets the horizontal adjustment for placement.
	 */
	public final int getXPlacement()
	{
		return this.xPlacement;
	}

	public final void setXPlacement(int value)
	{
		this.xPlacement = value;
	}

	/**
	 * Gets or sets the vertical adjustment for placement.
	 */
	public final int getYPlacement()
	{
		return this.yPlacement;
	}

	public final void setYPlacement(int value)
	{
		this.yPlacement = value;
	}

	/**
	 * Gets or sets the horizontal adjustment for advance.
	 */
	public final int getXAdvance()
	{
		return this.xAdvance;
	}

	public final void setXAdvance(int value)
	{
		this.xAdvance = value;
	}

	/**
	 * Gets or sets the vertical adjustment for advance.
	 */
	public final int getYAdvance()
	{
		return this.yAdvance;
	}

	public final void setYAdvance(int value)
	{
		this.yAdvance = value;
	}

	/**
	 * Gets or sets the horizontal adjustment for placement specific to a font size.
	 */
	public final Dictionary<Long, Integer> getXPlaDevice()
	{
		return this.xPlaDevice;
	}

	public final void setXPlaDevice(Dictionary<Long, Integer> value)
	{
		this.xPlaDevice = value;
	}

	/**
	 * Gets or sets the vertical adjustment for placement specific to a font size.
	 */
	public final Dictionary<Long, Integer> getYPlaDevice()
	{
		return this.yPlaDevice;
	}

	public final void setYPlaDevice(Dictionary<Long, Integer> value)
	{
		this.yPlaDevice = value;
	}

	/**
	 * Gets or sets the horizontal adjustment for advance specific to a font size.
	 */
	public final Dictionary<Long, Integer> getXAdvDevice()
	{
		return this.xAdvDevice;
	}

	public final void setXAdvDevice(Dictionary<Long, Integer> value)
	{
		this.xAdvDevice = value;
	}

	/**
	 * Gets or sets the vertical adjustment for advance specific to a font size.
	 */
	public final Dictionary<Long, Integer> getYAdvDevice()
	{
		return this.yAdvDevice;
	}

	public final void setYAdvDevice(Dictionary<Long, Integer> value)
	{
		this.yAdvDevice = value;
	}

	/**
	 * Gets a value indicating whether this instance is 'empty'.
	 */
	public final boolean isEmpty()
	{
		// Empty only when all four adjustments are zero and every device dictionary is null; a
		// non-null dictionary counts as data even when it has no entries.
		return getXPlacement() == 0 && getYPlacement() == 0 && getXAdvance() == 0 && getYAdvance() == 0 && getXPlaDevice() == null && getYPlaDevice() == null && getXAdvDevice() == null && getYAdvDevice() == null;
	}
}

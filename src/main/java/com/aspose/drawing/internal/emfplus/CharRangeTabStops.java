/*
 * Holds the measurable character ranges and tab stop positions that StringFormatData refers to.
 * StringFormatData adds this object's byteSize to its own fixed 60 and copies both arrays into a
 * StringFormat. Either array may be null, and hashCode, byteSize and toString treat a null array
 * as empty.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class CharRangeTabStops extends GraphicsData
{
	private EmfPlusCharacterRange[] charRanges;
	private float[] tabStops;

	/** 
	 An array of tab stop positions.
	*/
	public final float[] getTabStops()
	{
		return tabStops;
	}
	public final void setTabStops(float[] value)
	{
		tabStops = value;
	}

	/** 
	 An array of {@link EmfPlusCharacterRange} objects that represent the character
	 positions to measure.
	*/
	public final EmfPlusCharacterRange[] getCharRanges()
	{
		return charRanges;
	}
	public final void setCharRanges(EmfPlusCharacterRange[] value)
	{
		charRanges = value;
	}

	/**
	 * Compares both arrays through GraphicsUtils.equalsObjects, with the float arrays boxed to
	 * Float first so they go through the same object comparison.
	 */
	protected final boolean isEqualTo(CharRangeTabStops other)
	{
		return com.aspose.drawing.internal.icon.GraphicsUtils.equalsObjects(charRanges, other.charRanges) && com.aspose.drawing.internal.icon.GraphicsUtils.equalsObjects(ArrayUtil.boxFloats(tabStops), ArrayUtil.boxFloats(other.tabStops));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		// Requires exactly the same runtime type, so a subclass instance never equals a plain
		// CharRangeTabStops even with identical arrays.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((CharRangeTabStops) obj);
	}

	@Override
	public int hashCode()
	{
		// Mixes the two array hashes by multiplying by 397 and then XOR-ing. For example, a range
		// hash of 1 and a tab hash of 2 give 397 ^ 2 = 399.
		return (charRanges != null ? java.util.Arrays.hashCode(charRanges) : 0) * 397 ^ (tabStops != null ? java.util.Arrays.hashCode(tabStops) : 0);
	}

	@Override
	public int byteSize()
	{
		int size = 0;
		if (tabStops != null)
		{
			// Each tab stop is a float and counts 4 bytes, so three stops add 12. The ranges then
			// add whatever each range reports.
			size += tabStops.length * 4;
		}
		if (getCharRanges() != null)
		{
			for (EmfPlusCharacterRange t : getCharRanges())
			{
				size += t.byteSize();
			}
		}
		return size;
	}

	@Override
	public String toString()
	{
		TextBuilder stringBuilder = new TextBuilder();

		if (getTabStops() != null)
		{
			for (float value : getTabStops())
			{
				stringBuilder.append(StringFormatter.concat(new String[] { Single.toString(value), "," }));
			}
		}

		TextBuilder rangeBuilder = new TextBuilder();
		if (charRanges != null)
		{
			for (EmfPlusCharacterRange range : charRanges)
			{
				rangeBuilder.append(StringFormatter.concat(new String[] { range.toString(), "," }));
			}
		}

		// Every entry is followed by a comma, so a non-empty list inside the brackets ends with a
		// comma.
		return StringFormatter.format("CharRange: [{0}], TabStops: [{1}]", new Object[] { rangeBuilder, stringBuilder });
	}
}

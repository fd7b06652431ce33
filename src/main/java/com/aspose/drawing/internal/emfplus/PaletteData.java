package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.gdiplus.PaletteStyle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import java.util.Arrays;

public final class PaletteData extends GraphicsData
{
	private long flags;

	public long getFlags() {
		return flags;
	}

	public void setFlags(long value) {
		this.flags = value;
	}
	private long paletteCount;

	public long getPaletteCount() {
		return paletteCount;
	}

	public void setPaletteCount(long value) {
		this.paletteCount = value;
	}
	private ArgbColor[] paletteEntries;

	public ArgbColor[] getPaletteEntries() {
		return paletteEntries;
	}

	public void setPaletteEntries(ArgbColor[] value) {
		this.paletteEntries = value;
	}

	private boolean matchesFields(PaletteData other)
	{
		// Entries are compared element by element, as well as both header fields.
		return flags == other.flags && paletteCount == other.paletteCount && GraphicsUtils.equalsObjects(paletteEntries, other.paletteEntries);
	}

	/**
	 * Compares to another object of the same type
	 * @param obj
	 * @return Returns <c>true</c> if the two objects where equal.
	 */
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
		return (TypeHelper.isInstanceOf(obj, PaletteData.class) && matchesFields((PaletteData) obj));
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		// The longs are cast to int, keeping the low 32 bits, and null entries hash as 0.
		return ((((int)flags * 397) ^ (int)paletteCount) * 397 ^ (paletteEntries != null ? Arrays.hashCode(paletteEntries) : 0));
	}


	@Override
	public int byteSize()
	{
		// The count is read as unsigned 32-bit. 8 bytes come before 4 bytes per entry, so a count
		// of 16 gives 8 + 64 = 72. The size comes from paletteCount, not the array length.
		return (int)(8 + ((getPaletteCount() & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL));
	}
	/**
	 * Returns the string representing the current object.
	 * @return String which represents the object.
	 */
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		sb.clear();
		// Each entry goes on its own line, followed by ", ". Null entries are shown as an empty list.
		if (getPaletteEntries() != null)
		for (ArgbColor clr : getPaletteEntries()) sb.appendLine(StringFormatter.concat(new String[] { clr.toString(), ", " }));
		return StringFormatter.format("[PaletteStyleFlags: {0}, PaletteCount: {1}, PaletteEntries: [{2}]", new Object[] { EnumExtensions.toString(PaletteStyle.class, flags), paletteCount, sb });
	}
}

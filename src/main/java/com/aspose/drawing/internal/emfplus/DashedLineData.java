/*
 * Stores a dash pattern as a float array, with a separate count field, dataSize. byteSize works
 * from dataSize alone, not from the array length, so setting dashes does not change the reported
 * size unless dataSize is set as well.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

// Specifies a custom dash pattern.
public class DashedLineData extends GraphicsData
{
	private float[] dashes;
	private long dataSize;

	public final float[] getDashes()
	{
		return dashes;
	}

	public final void setDashes(float[] value)
	{
		dashes = value;
	}

	public final long getDataSize()
	{
		return dataSize;
	}

	public final void setDataSize(long value)
	{
		dataSize = value;
	}

	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		// Every value, including the last, is followed by ", ", so the bracketed list ends with a
		// separator.
		for (float dash : dashes)
		{
			builder.append(dash);
			builder.append(", ");
		}

		return StringFormatter.format("DashedLineData: [{0}], DashedLineDataSize: {1}", new Object[] {
			builder, dataSize });
	}


	protected final boolean matches(DashedLineData context)
	{
		return GraphicsUtils.equalsObjects(ArrayUtil.boxFloats(this.dashes), ArrayUtil.boxFloats(context.dashes)) &&
				this.dataSize == context.dataSize;
	}
	

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((DashedLineData) other);
	}

	/**
	 * Arrays.hashCode covers the array contents, and a null array counts as 0. The result is
	 * scaled by 397 and XORed with dataSize cast to int.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((dashes != null ? java.util.Arrays.hashCode(dashes) : 0) * 397) ^ (int) dataSize;
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// dataSize is masked to an unsigned 32-bit value, and the size is 4 plus 4 per counted
		// entry. For example, dataSize 3 gives 4 + 12 = 16.
		return (int)(4L + 4L * (dataSize & 0xFFFFFFFFL));
	}
}

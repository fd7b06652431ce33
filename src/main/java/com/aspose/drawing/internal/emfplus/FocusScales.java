/*
 * Holds an X and a Y focus scale and a count, which are compared, hashed and printed as one value
 * with a fixed 12-byte size.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class FocusScales extends GraphicsData
{
	private float focusScaleX;
	private float focusScaleY;
	/**
	 * Kept as a long, but the cast in hashCode keeps only its low 32 bits.
	 */
	private long focusScaleCount;

	public float getFocusScaleX()
	{
		return focusScaleX;
	}

	public void setFocusScaleX(float value)
	{
		focusScaleX = value;
	}

	public float getFocusScaleY()
	{
		return focusScaleY;
	}

	public void setFocusScaleY(float value)
	{
		focusScaleY = value;
	}

	public long getFocusScaleCount()
	{
		return focusScaleCount;
	}

	public void setFocusScaleCount(long value)
	{
		focusScaleCount = value;
	}

	private boolean matches(FocusScales context)
	{
		return Single.isEqual(this.focusScaleX, context.focusScaleX) && Single.isEqual(this.focusScaleY, context.focusScaleY) &&
				this.focusScaleCount == context.focusScaleCount;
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
		// The class is final, so the instanceof test admits only FocusScales before the three
		// fields are compared.
		return TypeHelper.isInstanceOf(other, FocusScales.class) && matches((FocusScales)other);
	}

	/**
	 * The float bit patterns enter the hash. X is scaled by 397 and XORed with Y, and that result
	 * is scaled again and XORed with the count.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((Single.toBits(focusScaleX) * 397) ^ Single.toBits(focusScaleY)) * 397 ^ (int) focusScaleCount;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("FocusScaleX: {0}, FocusScaleY: {1}, FocusScaleCount: {2}", new Object[]{
			focusScaleX, focusScaleY, focusScaleCount});
	}

	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// Constant: the size does not depend on any field value.
		return 12;
	}
}

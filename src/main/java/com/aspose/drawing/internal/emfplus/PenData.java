/*
 * Pen record made of offsets, a miter limit, an enabled flag, flags, a count, a mode, a width and
 * height, and two FloatPoint values. matches compares all eleven fields, floats with
 * Single.isEqual and points with ObjectUtils.areEqual. hashCode folds the same eleven fields in
 * the same order. The size is a fixed 52 bytes and does not depend on the count or any other
 * field.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.BooleanUtils;

public class PenData extends UnsupportedData
{

	private float offsetX, offsetY, miterLimit;
	private boolean enabled;
	/**
	 * Both are kept as long; hashCode casts each to int, so only their low 32 bits take part.
	 */
	private long flags, count;
	private int mode;
	private float width, height;
	private FloatPoint transform, matrix;

	public final float getOffsetX()
	{
		return offsetX;
	}

	public final void setOffsetX(float value)
	{
		offsetX = value;
	}

	public final float getOffsetY()
	{
		return offsetY;
	}

	public final void setOffsetY(float value)
	{
		offsetY = value;
	}

	public final float getMiterLimit()
	{
		return miterLimit;
	}

	public final void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final long getFlags()
	{
		return flags;
	}

	public final void setFlags(long value)
	{
		flags = value;
	}

	public final long getCount()
	{
		return count;
	}

	public final void setCount(long value)
	{
		count = value;
	}

	public final int getMode()
	{
		return mode;
	}

	public final void setMode(int value)
	{
		mode = value;
	}

	public final float getWidth()
	{
		return width;
	}

	public final void setWidth(float value)
	{
		width = value;
	}

	public final float getHeight()
	{
		return height;
	}

	public final void setHeight(float value)
	{
		height = value;
	}

	public final FloatPoint getTransform()
	{
		return transform;
	}

	public final void setTransform(FloatPoint value)
	{
		transform = value;
	}

	public final FloatPoint getMatrix()
	{
		return matrix;
	}

	public final void setMatrix(FloatPoint value)
	{
		matrix = value;
	}

	protected final boolean matches(PenData context)
	{
		// Fields are compared in the same order hashCode uses, and two null points count as equal.
		return Single.isEqual(this.offsetX, context.offsetX) &&
				Single.isEqual(this.offsetY, context.offsetY) &&
				Single.isEqual(this.miterLimit, context.miterLimit) &&
				BooleanUtils.equalBooleans(this.enabled, context.enabled) &&
				this.flags == context.flags &&
				this.count == context.count &&
				this.mode == context.mode &&
				Single.isEqual(this.width, context.width) &&
				Single.isEqual(this.height, context.height) &&
				ObjectUtils.areEqual(this.transform, context.transform) &&
				ObjectUtils.areEqual(this.matrix, context.matrix);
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
		// The runtime types must match exactly, so a subclass instance never equals a plain
		// PenData.
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((PenData) other);
	}

	/**
	 * BooleanUtils.toInt32 turns enabled into an int before it is mixed in. Each step multiplies
	 * by 397 and then XORs in the next field.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return (((((((((((((((((((Single.toBits(offsetX) * 397)
				^ Single.toBits(offsetY)) * 397)
				^ Single.toBits(miterLimit)) * 397)
				^ BooleanUtils.toInt32(enabled)) * 397)
				^ (int) flags) * 397)
				^ (int) count) * 397)
				^ mode) * 397)
				^ Single.toBits(width)) * 397)
				^ Single.toBits(height)) * 397)
				^ (transform != null ? transform.hashCode() : 0)) * 397)
				^ (matrix != null ? matrix.hashCode() : 0);
	}

	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// Constant: the size stays the same whether transform and matrix are set or null.
		return 52;
	}
}

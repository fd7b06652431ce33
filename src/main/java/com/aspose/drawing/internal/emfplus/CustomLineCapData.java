/*
 * Models a custom line cap: base and stroke caps, join, inset, miter limit, width scale, two hot
 * spots and an optional CompositeData tail. Equality compares every field, using Single.isEqual
 * for the floats and ObjectUtils.areEqual for the reference fields. hashCode folds the same fields
 * in the same order. byteSize adds the tail's size to a fixed part, so a null tail gives the
 * smallest record.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

// Specifies the custom line cap data of an EMF+ custom line cap object.
// This object ends with optional data.
public class CustomLineCapData extends UnsupportedData
{
	/**
	 * toString prints this as a gdiplus CustomLineCapData enum name rather than as a number.
	 */
	private long flags;
	private long baseCap;
	private float baseInset;
	private long strokeStartCap;
	private long strokeEndCap;
	/**
	 * toString shows this as a LineJoinType enum name.
	 */
	private int strokeJoin;
	private float strokeMiterLimit;
	private float widthScale;
	private FloatPoint fillHotSpot;
	private FloatPoint strokeHotSpot;
	/**
	 * Null means no tail, and byteSize then counts nothing for it.
	 */
	private CompositeData optionalData;

	public final long getFlags()
	{
		return flags;
	}

	public final void setFlags(long value)
	{
		flags = value;
	}

	public final long getBaseCap()
	{
		return baseCap;
	}

	public final void setBaseCap(long value)
	{
		baseCap = value;
	}

	public final float getBaseInset()
	{
		return baseInset;
	}

	public final void setBaseInset(float value)
	{
		baseInset = value;
	}

	public final long getStrokeStartCap()
	{
		return strokeStartCap;
	}

	public final void setStrokeStartCap(long value)
	{
		strokeStartCap = value;
	}

	public final long getStrokeEndCap()
	{
		return strokeEndCap;
	}

	public final void setStrokeEndCap(long value)
	{
		strokeEndCap = value;
	}

	public final int getStrokeJoin()
	{
		return strokeJoin;
	}

	public final void setStrokeJoin(int value)
	{
		strokeJoin = value;
	}

	public final float getStrokeMiterLimit()
	{
		return strokeMiterLimit;
	}

	public final void setStrokeMiterLimit(float value)
	{
		strokeMiterLimit = value;
	}

	public final float getWidthScale()
	{
		return widthScale;
	}

	public final void setWidthScale(float value)
	{
		widthScale = value;
	}

	public final FloatPoint getFillHotSpot()
	{
		return fillHotSpot;
	}

	public final void setFillHotSpot(FloatPoint value)
	{
		fillHotSpot = value;
	}

	public final FloatPoint getStrokeHotSpot()
	{
		return strokeHotSpot;
	}

	public final void setStrokeHotSpot(FloatPoint value)
	{
		strokeHotSpot = value;
	}

	public final CompositeData getOptionalData()
	{
		return optionalData;
	}

	public final void setOptionalData(CompositeData value)
	{
		optionalData = value;
	}

	@Override
	public String toString()
	{
		// Flags, base cap and stroke join print as enum names through EnumExtensions. The start
		// and end caps print as raw numbers, and the hot spots and optional data use their own
		// toString.
		return StringFormatter.format("[CustomLineCapDataFlags: {0}, BaseCap: {1}, BaseInset: {2}, StrokeStartCap: {3}, StrokeEndCap: {4}, StrokeJoin: {5}, StrokeMiterLimit: {6}, WidthScale: {7}, FillHotSpot: {8}, StrokeHotSpot: {9}, OptionalData: {10}]",
				new Object[] {
					EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.CustomLineCapData.class, flags),
					EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.LineCapType.class, baseCap),
					baseInset, strokeStartCap, strokeEndCap, EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.LineJoinType.class, strokeJoin),
					strokeMiterLimit, 
					widthScale, 
					fillHotSpot, 
					strokeHotSpot, 
					optionalData });
	}

	protected final boolean matches(CustomLineCapData context)
	{
		// Floats are compared with Single.isEqual rather than ==. References go through
		// ObjectUtils.areEqual, so two null hot spots or two null tails match.
		return this.flags == context.flags &&
				this.baseCap == context.baseCap &&
				Single.isEqual(this.baseInset, context.baseInset) &&
				this.strokeStartCap == context.strokeStartCap &&
				this.strokeEndCap == context.strokeEndCap &&
				this.strokeJoin == context.strokeJoin &&
				Single.isEqual(this.strokeMiterLimit, context.strokeMiterLimit) &&
				Single.isEqual(this.widthScale, context.widthScale) &&
				ObjectUtils.areEqual(this.fillHotSpot, context.fillHotSpot) &&
				ObjectUtils.areEqual(this.strokeHotSpot, context.strokeHotSpot) &&
				ObjectUtils.areEqual(this.optionalData, context.optionalData);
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
		// The runtime types must be exactly the same, so a subclass instance never equals a base
		// instance, even when all fields are equal.
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((CustomLineCapData) other);
	}

	/**
	 * Each long field is cast to int, which keeps only its low 32 bits, and each float enters as
	 * its bit pattern. Every step multiplies the running value by 397 before XORing in the next
	 * field.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((((((((((((((((((((int) flags * 397)
				^ (int) baseCap) * 397)
				^ Single.toBits(baseInset)) * 397)
				^ (int) strokeStartCap) * 397)
				^ (int) strokeEndCap) * 397)
				^ strokeJoin) * 397)
				^ Single.toBits(strokeMiterLimit)) * 397)
				^ Single.toBits(widthScale)) * 397)
				^ (fillHotSpot != null ? fillHotSpot.hashCode() : 0)) * 397)
				^ (strokeHotSpot != null ? strokeHotSpot.hashCode() : 0)) * 397)
				^ (optionalData != null ? optionalData.hashCode() : 0);
	}

	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// The fixed part is 48 bytes. With a 20-byte optional tail the result is 68; with no tail
		// it stays 48.
		int size = 48;
		if (optionalData != null)
		{
			size += optionalData.byteSize();
		}
		return size;
	}
}

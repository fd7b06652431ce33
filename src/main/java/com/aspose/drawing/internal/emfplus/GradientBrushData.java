/*
 * Holds a gradient brush record: flags, wrap mode, a bounding rectangle, start and end colors, two
 * reserved ints and optional transform/blend data. equals, hashCode and toString all cover the
 * same eight fields, so two instances compare equal only when every one of them matches. byteSize
 * adds a fixed 24 bytes to the rectangle's own size, plus the optional data's size when that data
 * is present.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gdiplus.BrushDataFlags;
import com.aspose.drawing.internal.gdiplus.WrapMode2;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 EmfPlusGradientBrushData
*/
public final class GradientBrushData extends BrushData
{
	/**
	 * Compared as a whole long in equals, but printed as named BrushDataFlags values in toString.
	 */
	private long brushDataFlags;

	public long getBrushDataFlags() {
		return brushDataFlags;
	}

	public void setBrushDataFlags(long value) {
		this.brushDataFlags = value;
	}
	private ArgbColor endColor;

	public ArgbColor getEndColor() {
		return endColor;
	}

	public void setEndColor(ArgbColor value) {
		this.endColor = value;
	}
	private TransformBlendData optionalData;

	public TransformBlendData getOptionalData() {
		return optionalData;
	}

	public void setOptionalData(TransformBlendData value) {
		this.optionalData = value;
	}
	private FloatRectangle rectF;

	public FloatRectangle getRectF() {
		return rectF;
	}

	public void setRectF(FloatRectangle value) {
		this.rectF = value;
	}
	private int reserved1;

	public int getReserved1() {
		return reserved1;
	}

	public void setReserved1(int value) {
		this.reserved1 = value;
	}
	private int reserved2;

	public int getReserved2() {
		return reserved2;
	}

	public void setReserved2(int value) {
		this.reserved2 = value;
	}
	private ArgbColor startColor;

	public ArgbColor getStartColor() {
		return startColor;
	}

	public void setStartColor(ArgbColor value) {
		this.startColor = value;
	}
	private long wrapMode;

	public long getWrapMode() {
		return wrapMode;
	}

	public void setWrapMode(long value) {
		this.wrapMode = value;
	}

	/**
	 * Returns the string representing the current object.
	 * @return String which represents the object.
	 */
	@Override
	public String toString()
	{
		String s = "BrushDataFlags: {0}, EndColor: {1}, OptionalData: {2}, RectF: {3}, Reserved1: {4}, Reserved2: {5}, StartColor: {6}, WrapMode: {7}";
		// Flags and wrap mode are printed as enum names through EnumExtensions rather than as raw
		// numbers. Nested colors, the rectangle and the optional data print through their own
		// toString.
		Object[] objectArray = new Object[] { EnumExtensions.toString(BrushDataFlags.class, brushDataFlags), endColor, optionalData, rectF, reserved1, reserved2, startColor, EnumExtensions.toString(WrapMode2.class, wrapMode) };
		return StringFormatter.format(s, objectArray);
	}

	private boolean matchesFields(GradientBrushData other)
	{
		// Reference fields go through ObjectUtils.equals, so two null colors or two absent
		// optional blocks count as equal.
		return brushDataFlags == other.brushDataFlags && ObjectUtils.equals(endColor, other.endColor) && ObjectUtils.equals(optionalData, other.optionalData) && ObjectUtils.equals(rectF, other.rectF) && reserved1 == other.reserved1 && reserved2 == other.reserved2 && ObjectUtils.equals(startColor, other.startColor) && wrapMode == other.wrapMode;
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
		// The class is final, so this instance test admits only exact GradientBrushData objects.
		return (TypeHelper.isInstanceOf(obj, GradientBrushData.class) && matchesFields((GradientBrushData) obj));
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		// Mixes the same eight fields that matchesFields compares, so equal objects hash alike.
		// The long fields are cast to int, which keeps only their low 32 bits, and null references
		// contribute 0.
		return (((((((int)brushDataFlags * 397 ^ (endColor != null ? endColor.hashCode() : 0)) * 397 ^ (optionalData != null ? optionalData.hashCode() : 0)) * 397 ^ (rectF != null ? rectF.hashCode() : 0)) * 397 ^ reserved1) * 397 ^ reserved2) * 397 ^ (startColor != null ? startColor.hashCode() : 0)) * 397 ^ (int)wrapMode;
	}

	@Override
	public int byteSize()
	{
		// The fixed parts total 24 bytes around the rectangle's size. rectF must be set, because
		// its byteSize is called unconditionally.
		int bytes = 8 + rectF.byteSize() + 4 + 4 + 8;
		// Optional data adds its size only when present, so a brush without it reports 24 plus the
		// rectangle's size.
		if(optionalData != null) bytes += optionalData.byteSize();
		return bytes;
	}
};

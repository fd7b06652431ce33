/*
 * Holds a path gradient brush record: flags, wrap mode, center color and point, a count and an
 * array of surrounding colors, boundary data and optional transform/focus data. equals requires an
 * exact runtime type match and equal fields, and hashCode mixes the same fields. byteSize derives
 * the length from a fixed part, the surrounding color count and the sizes of any nested payloads
 * that are present.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.gdiplus.BrushDataFlags;
import com.aspose.drawing.internal.gdiplus.WrapMode2;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import java.util.Arrays;

public class PathGradientBrushData extends BrushData
{
	private long brushDataFlags;

	public final long getBrushDataFlags() {
		return brushDataFlags;
	}

	public final void setBrushDataFlags(long value) {
		this.brushDataFlags = value;
	}
	private long wrapMode;

	public final long getWrapMode() {
		return wrapMode;
	}

	public final void setWrapMode(long value) {
		this.wrapMode = value;
	}
	private ArgbColor centerColor;

	public final ArgbColor getCenterColor() {
		return centerColor;
	}

	public final void setCenterColor(ArgbColor value) {
		this.centerColor = value;
	}
	private FloatPoint centerPoint;

	public final FloatPoint getCenterPoint() {
		return centerPoint;
	}

	public final void setCenterPoint(FloatPoint value) {
		this.centerPoint = value;
	}
	/**
	 * byteSize uses this count, not surroundingColors.length, so the two must agree for the
	 * computed size to match the array.
	 */
	private long surroundingColorCount;

	public final long getSurroundingColorCount() {
		return surroundingColorCount;
	}

	public final void setSurroundingColorCount(long value) {
		this.surroundingColorCount = value;
	}
	private ArgbColor[] surroundingColors;

	public final ArgbColor[] getSurroundingColors() {
		return surroundingColors;
	}

	public final void setSurroundingColors(ArgbColor[] value) {
		this.surroundingColors = value;
	}
	private EmfPlusAbstractPayload boundaryData;

	public final EmfPlusAbstractPayload getBoundaryData() {
		return boundaryData;
	}

	public final void setBoundaryData(EmfPlusAbstractPayload value) {
		this.boundaryData = value;
	}
	private TransformFocusData optionalData;

	public final TransformFocusData getOptionalData() {
		return optionalData;
	}

	public final void setOptionalData(TransformFocusData value) {
		this.optionalData = value;
	}

	/**
	 * Returns the string representing the current object.
	 @return String which represents the object.
	*/
	@Override
	public String toString()
	{
		String s = "BrushDataFlags: {0}, WrapMode: {1}, CenterColor: {2}, CenterPointF: {3}, SurroundingColorCount: {4}, SurroundingColor: [{5}], BoundaryData: {6}, OptionalData: {7}";
		TextBuilder sb = new TextBuilder();
		// surroundingColors must be non-null here. Each color is followed by ", ", which leaves a
		// trailing separator.
		for (ArgbColor clr : getSurroundingColors()) sb.append(StringFormatter.concat(new String[] { clr.toString(), ", " }));
		Object[] objectArray = new Object[] { EnumExtensions.toString(BrushDataFlags.class, brushDataFlags), EnumExtensions.toString(WrapMode2.class, wrapMode), centerColor, centerPoint, surroundingColorCount, sb, boundaryData, optionalData };
		return StringFormatter.format(s, objectArray);
	}

	protected final boolean isEqualTo(PathGradientBrushData other)
	{
		// Nested objects go through ObjectUtils.equals and the color array through GraphicsUtils,
		// so matching nulls count as equal.
		return brushDataFlags == other.brushDataFlags && wrapMode == other.wrapMode && ObjectUtils.equals(centerColor, other.centerColor) && ObjectUtils.equals(centerPoint, other.centerPoint) && surroundingColorCount == other.surroundingColorCount && GraphicsUtils.equalsObjects(surroundingColors, other.surroundingColors) && ObjectUtils.equals(boundaryData, other.boundaryData) && ObjectUtils.equals(optionalData, other.optionalData);
	}

	/**
	 * Compares to another object of the same type
	 @param obj
	 @return Returns <c>true</c> if the two objects where equal.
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
		// Uses an exact type match rather than instanceof. Because the class is not final, this
		// means a subclass instance never equals a base instance, which keeps equals symmetric.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((PathGradientBrushData) obj);
	}

	/**
	 * @return hashCode
	*/
	@Override
	public int hashCode()
	{
		// Mixes the same eight fields that isEqualTo compares. Long fields are cast to int, and
		// null references add 0.
		return (((((((int)brushDataFlags * 397 ^ (int)wrapMode) * 397 ^ (centerColor != null ? centerColor.hashCode() : 0)) * 397 ^ (centerPoint != null ? centerPoint.hashCode() : 0)) * 397 ^ (int)surroundingColorCount) * 397 ^ (surroundingColors != null ? Arrays.hashCode(surroundingColors) : 0)) * 397 ^ (boundaryData != null ? boundaryData.hashCode() : 0)) * 397 ^ (optionalData != null ? optionalData.hashCode() : 0);
	}

	@Override
	public  int byteSize()
	{
		// The count is masked to unsigned 32 bits and multiplied by 4 bytes per color. For
		// example, a count of 3 gives 24 + 12 = 36 bytes before nested payloads are added.
		int size = (int)(24L + ((surroundingColorCount & 0xFFFFFFFFL) * 4L & 0xFFFFFFFFL));
		// Boundary and optional data add their own sizes only when present.
		if (boundaryData != null) size += boundaryData.byteSize();
		if (optionalData != null) size += optionalData.byteSize();
		return size;
	}
}

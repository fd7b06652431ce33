/*
 * Models a path record: point count, point flags, arrays of points and point types, a reserved
 * short and alignment padding, layered on inherited VersionedRecord state. equals and hashCode
 * include that inherited part through super.matches and super.hashCode. toGraphicsPath turns the
 * two arrays into a GraphicsPath, with the flags choosing its fill mode. byteSize derives the
 * record length from the runtime types of the first point and the first type entry. It pads that
 * length to a multiple of four and stores the padding in alignmentPadding as a side effect.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.gdiplus.CompositeFlags;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.idmap.EmfPlusConverter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.uri.ShortUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.EnumExtensions;
import java.util.Arrays;

public final class PathData extends VersionedRecord
{
	/**
	 * Treated as an unsigned 32-bit count: byteSize masks it with 0xFFFFFFFF before comparing it
	 * with zero.
	 */
	private long pointCount;

	public long getPointCount() {
		return pointCount;
	}

	public void setPointCount(long value) {
		this.pointCount = value;
	}
	private short pointFlags;

	public short getPointFlags() {
		return pointFlags;
	}

	public void setPointFlags(short value) {
		this.pointFlags = value;
	}
	private PointSourceData[] pathPoints;

	public PointSourceData[] getPathPoints() {
		return pathPoints;
	}

	public void setPathPoints(PointSourceData[] value) {
		this.pathPoints = value;
	}
	private short reserved;

	public short getReserved() {
		return reserved;
	}

	public void setReserved(short value) {
		this.reserved = value;
	}

	/**
	 * toGraphicsPath reads each entry as PenPackedData, while byteSize also accepts PathPointTypes
	 * entries, which have a different width.
	 */
	private PointSourceData[] pathPointTypes;

	public PointSourceData[] getPathPointTypes() {
		return pathPointTypes;
	}

	public void setPathPointTypes(PointSourceData[] value) {
		this.pathPointTypes = value;
	}
	private byte[] alignmentPadding;

	public byte[] getAlignmentPadding() {
		return alignmentPadding;
	}

	public void setAlignmentPadding(byte[] value) {
		this.alignmentPadding = value;
	}

	/**
	 * Returns the string representing the current object.
	 * @return String which represents the object.
	 */
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		// Each point and each type is followed by a comma, so a non-empty list ends with a
		// trailing comma. A null array produces empty brackets.
		if (getPathPoints() != null) for (PointSourceData p : getPathPoints()) sb.appendFormat("{0},", new Object[] { p });
		TextBuilder sb2 = new TextBuilder();
		if (pathPointTypes != null) for (PointSourceData t : getPathPointTypes()) sb2.appendFormat("{0},", new Object[] { t.toString() });
		return StringFormatter.format("{0}, PathPointCount: {1}, PathPointFlags: {2}, PathPoints: [{3}], PathPointTypes: [{4}], AlignmentPadding: {5}, Reserved: {6}", new Object[] { super.toString(), pointCount, EnumExtensions.toString(CompositeFlags.class, pointFlags), sb, sb2, alignmentPadding, reserved });
	}

	private boolean matchesFields(PathData other)
	{
		// Array fields are compared element by element through GraphicsUtils rather than by
		// reference.
		return super.matches(other) && pointCount == other.pointCount && pointFlags == other.pointFlags && GraphicsUtils.equalsObjects(pathPoints, other.pathPoints) && GraphicsUtils.equalsObjects(pathPointTypes, other.pathPointTypes) && GraphicsUtils.equalsBytes(alignmentPadding, other.alignmentPadding) && reserved == other.reserved;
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
		return (TypeHelper.isInstanceOf(obj, PathData.class) && matchesFields((PathData) obj));
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		return (((((((super.hashCode() * 397) ^ (int)pointCount) * 397) ^ pointFlags) * 397 ^ (pathPoints != null ? Arrays.hashCode(pathPoints) : 0)) * 397 ^ (pathPointTypes != null ? Arrays.hashCode(pathPointTypes) : 0)) * 397 ^ (alignmentPadding != null ? Arrays.hashCode(alignmentPadding) : 0)) * 397 ^ ShortUtils.getHashCode(reserved);
	}

	public GraphicsPath toGraphicsPath()
	{
		// types and points are sized from their own arrays. Each pathPointTypes entry must be a
		// PenPackedData, or the cast below fails.
		byte[] types = new byte[getPathPointTypes().length];
		PointF[] points = (PointF[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.toType(PointF.class), getPathPoints().length));
		for (int i = 0; i < getPathPointTypes().length; i++)
		{
			types[i] = (byte)((PenPackedData)getPathPointTypes()[i]).getValue();
		}

		for (int i = 0; i < getPathPoints().length; i++)
		{
			getPathPoints()[i].getStartPoint().CloneTo(points[i]);
		}

		GraphicsPath path = new GraphicsPath(points, types);

		// bit 13 of the point flags selects the fill mode
		path.setFillMode((EmfPlusConverter.isBitSet(getPointFlags(), 13)) ? 1 : 0);

		return path;
	}

	@Override
	public int byteSize()
	{
		int bytes = 12;

		// Point width follows the first element's type: 4 bytes each for Point16, 8 bytes each
		// otherwise. pathPoints must be non-null whenever pointCount is nonzero.
		if ((pointCount & 0xFFFFFFFFL) > 0 && pathPoints.length > 0)
		{
			if (TypeHelper.isInstanceOf(pathPoints[0], Point16.class))
			{
				bytes += 4 * (pathPoints.length);
			}
			else
			{
				bytes += 8 * pathPoints.length;
			}
		}

		if (pathPointTypes != null && pathPointTypes.length > 0)
		{
			// Adds one byte per PenPackedData entry and two per PathPointTypes entry; any other
			// entry type adds nothing.
			if (TypeHelper.isInstanceOf(pathPointTypes[0], PenPackedData.class))
			{
				bytes += pathPointTypes.length;
			}
			else if (TypeHelper.isInstanceOf(pathPointTypes[0], PathPointTypes.class))
			{
				bytes += 2 * pathPointTypes.length;
			}
		}

		// pad the size to a multiple of 4
		if (bytes % 4 != 0)
		{
			// Example: 3 Point16 points and 3 PenPackedData types give 12 + 12 + 3 = 27 bytes, so
			// 1 padding byte is allocated and the size becomes 28. When the size is already
			// aligned, this field is left as it was.
			alignmentPadding = new byte[4 - (bytes % 4)];
			if (alignmentPadding != null)
			{
				bytes += alignmentPadding.length;
			}
		}

		return bytes;
	}
}

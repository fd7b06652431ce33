/*
 * Holds a region, three offsets and a MetaTables value on top of RecordBase's fields, filled in
 * through setters after a record is wrapped. sameAs checks the base fields and then each of these
 * five fields. hashCode folds the same five into the base hash, in the same order.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class GradientRecord extends RecordBase
{

	private IntRectangle region;

	private long leftOffset;

	private long topOffset;

	private long rightOffset;

	private MetaTables brushInfo;

	public GradientRecord(MetaRecord wrappedRecord)
	{
		// Nothing is set here, so region and brushInfo stay null and the offsets stay 0 until
		// their setters run.
		super(wrappedRecord);
	}

	public final IntRectangle getRegion()
	{
		return this.region;
	}

	public final void setRegion(IntRectangle value)
	{
		this.region = value;
	}

	public final long getLeftOffset()
	{
		return this.leftOffset;
	}

	public final void setLeftOffset(long value)
	{
		this.leftOffset = value;
	}

	public final long getTopOffset()
	{
		return this.topOffset;
	}

	public final void setTopOffset(long value)
	{
		this.topOffset = value;
	}

	public final long getRightOffset()
	{
		return this.rightOffset;
	}

	public final void setRightOffset(long value)
	{
		this.rightOffset = value;
	}

	public final MetaTables getBrushInfo()
	{
		return this.brushInfo;
	}

	public final void setBrushInfo(MetaTables value)
	{
		this.brushInfo = value;
	}

	protected final boolean sameAs(GradientRecord otherGradientRecord)
	{
		// Offsets compare as full 64-bit values, while region and brushInfo go through
		// ObjectUtils.areEqual.
		return super.fieldsEqual(otherGradientRecord) && ObjectUtils.areEqual(this.region, otherGradientRecord.region) && this.leftOffset == otherGradientRecord.leftOffset && this.topOffset == otherGradientRecord.topOffset && this.rightOffset == otherGradientRecord.rightOffset && ObjectUtils.areEqual(this.brushInfo, otherGradientRecord.brushInfo);
	}

	@Override
	public boolean equals(Object obj)
	{
	    if (ObjectUtils.referenceEquals(null, obj))
	        return false;
	    if (ObjectUtils.referenceEquals(this, obj)) 
	        return true;
	    if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))           // check for types
	        return false;
	    return sameAs((GradientRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ ((this.region != null) ? this.region.hashCode() : 0);
		// The cast keeps only the low 32 bits, so offsets 1 and 4294967297 add the same bits here,
		// though sameAs tells them apart.
		hashCode = (hashCode * 397) ^ ((int)(this.leftOffset));
		hashCode = (hashCode * 397) ^ ((int)(this.topOffset));
		hashCode = (hashCode * 397) ^ ((int)(this.rightOffset));
		hashCode = (hashCode * 397) ^ ((this.brushInfo != null) ? this.brushInfo.hashCode() : 0);
		return hashCode;
	}
}

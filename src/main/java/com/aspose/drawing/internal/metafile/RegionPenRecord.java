/*
 * Adds a region rectangle and a LongSize pen to RecordBase's fields; both stay null until set
 * after a record is wrapped. sameAs compares the base fields and then both objects through
 * ObjectUtils.areEqual. hashCode mixes both in the same order.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class RegionPenRecord extends RecordBase
{

	private IntRectangle region;

	private LongSize pen;

	public RegionPenRecord(MetaRecord wrappedRecord)
	{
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

	public final LongSize getPen()
	{
		return this.pen;
	}

	public final void setPen(LongSize value)
	{
		// Stores the caller's LongSize reference as is.
		this.pen = value;
	}

	protected final boolean sameAs(RegionPenRecord otherRegionPenRecord)
	{
		return super.fieldsEqual(otherRegionPenRecord) && ObjectUtils.areEqual(this.region, otherRegionPenRecord.region) && ObjectUtils.areEqual(this.pen, otherRegionPenRecord.pen);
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
	    return sameAs((RegionPenRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ ((this.region != null) ? this.region.hashCode() : 0);
		// A null pen contributes 0, so a record with no pen hashes like one whose pen hash happens
		// to be 0.
		hashCode = (hashCode * 397) ^ ((this.pen != null) ? this.pen.hashCode() : 0);
		return hashCode;
	}
}

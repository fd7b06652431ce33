/*
 * Pairs a region rectangle and a handle with a raw byte array on top of ValueRecord's fields, and
 * a wrapped record is filled in through the setters. sameAs checks the base fields, region, handle
 * and bytes in that order. hashCode mixes the same three into the base hash.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import java.util.Arrays;

public class RegionDataRecord extends ValueRecord
{

	private IntRectangle region;

	private long handle;

	private byte[] data;

	public RegionDataRecord(MetaRecord wrappedRecord)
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

	public final long getHandle()
	{
		return this.handle;
	}

	public final void setHandle(long value)
	{
		this.handle = value;
	}

	public final byte[] getData()
	{
		return this.data;
	}

	public final void setData(byte[] value)
	{
		// The array is kept by reference, so changing it after the record is placed in a hashed
		// collection changes its hash.
		this.data = value;
	}

	protected final boolean sameAs(RegionDataRecord otherRegionDataRecord)
	{
		return super.fieldsEqual(otherRegionDataRecord) && ObjectUtils.areEqual(this.region, otherRegionDataRecord.region) && this.handle == otherRegionDataRecord.handle && GraphicsUtils.equalsBytes(this.data, otherRegionDataRecord.data);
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
	    return sameAs((RegionDataRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ ((this.region != null) ? this.region.hashCode() : 0);
		// Only the low 32 bits of the handle feed in here, while sameAs compares all 64.
		hashCode = (hashCode * 397) ^ ((int)(this.handle));
		hashCode = (hashCode * 397) ^ ((this.data != null) ? Arrays.hashCode(this.data) : 0);
		return hashCode;
	}
}

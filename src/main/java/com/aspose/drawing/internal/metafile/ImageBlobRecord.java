/*
 * Keeps a region, a handle and a byte array on top of BaseRecord's fields, all filled through
 * setters after an existing record is wrapped. Equality compares the base fields, the region, the
 * handle and the bytes. hashCode mixes the same three into the base hash.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import java.util.Arrays;

public class ImageBlobRecord extends BaseRecord
{

	private IntRectangle region;

	private long handle;

	private byte[] data;

	public ImageBlobRecord(MetaRecord wrappedRecord)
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
		// Stores the array itself, so writing into it afterwards changes this record's hash and
		// equality results.
		this.data = value;
	}

	protected final boolean sameAs(ImageBlobRecord otherImageBlobRecord)
	{
		return super.fieldsEqual(otherImageBlobRecord) && ObjectUtils.areEqual(this.region, otherImageBlobRecord.region) && this.handle == otherImageBlobRecord.handle && GraphicsUtils.equalsBytes(this.data, otherImageBlobRecord.data);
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
	    return sameAs((ImageBlobRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ ((this.region != null) ? this.region.hashCode() : 0);
		hashCode = (hashCode * 397) ^ ((int)(this.handle));
		// Arrays.hashCode follows the array contents. An empty array yields 1 while a null one
		// yields 0 here, so the two hash differently.
		hashCode = (hashCode * 397) ^ ((this.data != null) ? Arrays.hashCode(this.data) : 0);
		return hashCode;
	}
}

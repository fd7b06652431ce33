/*
 * Records a single object handle, ihObject, on top of MetaRecord's fields. A record either wraps
 * an existing one or is built from a context with type 37, size 12 and the given handle. toString,
 * equality and hashCode each add this handle to the base record's behaviour.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ObjectRefRecord extends MetaRecord
{

	private long ihObject;

	public ObjectRefRecord(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
	}

	public ObjectRefRecord(Context context, long objectHandle)
	{
		super(context);
		this.setType(37L);
		this.setSize(12);
		this.ihObject = objectHandle;
	}

	public final long getIhObject()
	{
		return this.ihObject;
	}

	public final void setIhObject(long value)
	{
		this.ihObject = value;
	}

	@Override
	public String toString()
	{
		// Uses the X4 specifier for the handle, unlike the plain placeholders the other records
		// use.
		return StringFormatter.format("{0}, IhObject: {1:X4}", new Object[]{super.toString(), this.ihObject});
	}

	protected final boolean sameAs(ObjectRefRecord otherObjectRefRecord)
	{
		return super.fieldsEqual(otherObjectRefRecord) && this.ihObject == otherObjectRefRecord.ihObject;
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
	    return sameAs((ObjectRefRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// Only the low 32 bits of the handle reach the hash, so handles 1 and 4294967297 hash
		// alike but still differ in sameAs.
		hashCode = (hashCode * 397) ^ (int)(this.ihObject);
		return hashCode;
	}
}

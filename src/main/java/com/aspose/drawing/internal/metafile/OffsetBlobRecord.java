/*
 * Adds a long, offset3, and a byte payload to ValueRecord's fields. A record is wrapped first and
 * then filled through the setters. sameAs and hashCode cover the base fields, offset3 and the
 * payload.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.icon.GraphicsUtils;

public class OffsetBlobRecord extends ValueRecord
{

	private long offset3;

	private byte[] payload;

	public OffsetBlobRecord(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
	}

	public final long getOffset3()
	{
		return this.offset3;
	}

	public final void setOffset3(long value)
	{
		this.offset3 = value;
	}

	public final byte[] getPayload()
	{
		return this.payload;
	}

	public final void setPayload(byte[] value)
	{
		// Keeps the caller's array, not a copy, so edits made to it later alter equality and
		// hashing.
		this.payload = value;
	}

	protected final boolean sameAs(OffsetBlobRecord otherOffsetBlobRecord)
	{
		return super.fieldsEqual(otherOffsetBlobRecord) && this.offset3 == otherOffsetBlobRecord.offset3 && GraphicsUtils.equalsBytes(this.payload, otherOffsetBlobRecord.payload);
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
	    return sameAs((OffsetBlobRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ ((int)(this.offset3));
		// Hashes the payload contents through Arrays.hashCode; a null payload contributes 0 and an
		// empty one contributes 1.
		hashCode = (hashCode * 397) ^ ((this.payload != null) ? java.util.Arrays.hashCode(this.payload) : 0);
		return hashCode;
	}
}

/*
 * Public comment that carries an object reference rectangle, a handle, an array of OffsetRecord
 * entries and a block of raw data bytes. It is built from an existing PublicComment and takes over
 * that record's header, data size and both identifiers. Equality compares all four fields on top
 * of PublicComment's checks and requires the same runtime class. Hashing folds each field into the
 * parent hash, and a null reference contributes 0.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.emf.OffsetRecord;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class ObjectReferenceComment extends PublicComment
{
	public ObjectReferenceComment(PublicComment baseRecord)
	{
		super(baseRecord);
		// PublicComment's constructor copies only the data size, so both identifiers are copied
		// here as well.
		setCommentIdentifier(baseRecord.getCommentIdentifier());
		setPublicCommentIdentifier(baseRecord.getPublicCommentIdentifier());
	}

	private IntRectangle objectRef;

	public final IntRectangle getObjectRef()
	{
		return this.objectRef;
	}

	public final void setObjectRef(IntRectangle value)
	{
		this.objectRef = value;
	}

	private long handle;

	public final long getHandle()
	{
		return this.handle;
	}

	public final void setHandle(long value)
	{
		this.handle = value;
	}

	private OffsetRecord[] entries;

	public final OffsetRecord[] getEntries()
	{
		return this.entries;
	}

	public final void setEntries(OffsetRecord[] value)
	{
		this.entries = value;
	}

	private byte[] data;

	public final byte[] getData()
	{
		return this.data;
	}

	public final void setData(byte[] value)
	{
		this.data = value;
	}

	protected final boolean isEqualTo(ObjectReferenceComment other)
	{
		return super.isEqualTo(other) && ObjectUtils.objectsEqual(this.objectRef, other.objectRef) && this.handle == other.handle && GraphicsUtils.equalsObjects(this.entries, other.entries) && GraphicsUtils.equalsBytes(this.data, other.data);
	}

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
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isEqualTo((ObjectReferenceComment)obj);
	}

	@Override
	public int hashCode()
	{
		// The long handle is cast to int, so only its low 32 bits affect the hash; both arrays are
		// hashed by content through Arrays.hashCode.
		return (((super.hashCode() * 397 ^ (this.objectRef != null ? this.objectRef.hashCode() : 0)) * 397 ^ (int)this.handle) * 397 ^ (this.entries != null ? Arrays.hashCode(this.entries) : 0)) * 397 ^ (this.data != null ? Arrays.hashCode(this.data) : 0);
	}
}

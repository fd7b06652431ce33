/*
 * Object comment that pairs a handle index with an EmbeddedFontHeader object. Equality and hashing
 * extend those of ObjectComment: they require the same runtime class and compare the index and the
 * object, and a null object hashes as 0.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class EmfObjectComment extends ObjectComment
{
	public EmfObjectComment(MetaRecord baseRecord)
	{
		super(baseRecord);
	}

	private long handleIndex;

	public final long getHandleIndex()
	{
		return this.handleIndex;
	}

	public final void setHandleIndex(long value)
	{
		this.handleIndex = value;
	}

	private com.aspose.drawing.internal.bmp2.EmbeddedFontHeader object;

	public final com.aspose.drawing.internal.bmp2.EmbeddedFontHeader getObject()
	{
		return this.object;
	}

	public final void setObject(com.aspose.drawing.internal.bmp2.EmbeddedFontHeader value)
	{
		this.object = value;
	}

	protected final boolean isEqualTo(EmfObjectComment other)
	{
		return super.isEqualTo(other) && this.handleIndex == other.handleIndex && ObjectUtils.objectsEqual(this.object, other.object);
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
		// An exact class match is needed, so a subclass instance is never equal even when its
		// fields are the same.
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isEqualTo((EmfObjectComment)obj);
	}

	@Override
	public int hashCode()
	{
		// The handle index counts only through its low 32 bits here, and a null object contributes
		// 0.
		return (super.hashCode() * 397 ^ (int)this.handleIndex) * 397 ^ (this.object != null ? this.object.hashCode() : 0);
	}
}

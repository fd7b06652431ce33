/*
 * Carries the single handle number of a delete record built from a MetaRecord, and compares
 * records by that handle plus the parent's fields.
 */
package com.aspose.drawing.internal.metafile;

public class DeleteHandleRecord extends AttributeBase
{
	public DeleteHandleRecord(MetaRecord source)
	{
		super(source);
	}

	public final long getHandle()
	{
		return handle;
	}

	public final void setHandle(long value)
	{
		handle = value;
	}

	private long handle;

	protected final boolean equalsFields(DeleteHandleRecord other)
	{
		return super.fieldsEqual(other) && handle == other.handle;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(null, obj))
		{
			return false;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(this, obj))
		{
			return true;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.typeOf(obj) != com.aspose.drawing.internal.uri.ObjectUtils.typeOf(this))
		{
			return false;
		}
		return equalsFields((DeleteHandleRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// A handle of 7 over a parent hash of 0 gives 0*397 ^ 7 = 7; handles that differ only
		// above bit 31 hash alike.
		return super.hashCode() * 397 ^ (int)handle;
	}
}

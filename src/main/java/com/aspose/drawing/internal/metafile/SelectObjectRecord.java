/*
 * Carries the handle of an object to select, built either from a MetaRecord or new from a context,
 * and includes the handle in toString, equals and hashCode.
 */
package com.aspose.drawing.internal.metafile;

public class SelectObjectRecord extends MetaRecord
{
	public SelectObjectRecord(MetaRecord source)
	{
		super(source);
	}

	/**
	 * Sets type code 40 and size 12 for a new record before storing the handle.
	 */
	public SelectObjectRecord(com.aspose.drawing.internal.emf.Context context, long objectHandle)
	{
		super(context);
		setType(40L);
		setSize(12);
		this.objectHandle = objectHandle;
	}

	public final long getObjectHandle()
	{
		return objectHandle;
	}

	public final void setObjectHandle(long value)
	{
		objectHandle = value;
	}

	private long objectHandle;

	@Override
	public String toString()
	{
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, ObjectHandle: {1}", new Object[]{super.toString(), getObjectHandle()});
	}

	protected final boolean equalsFields(SelectObjectRecord other)
	{
		return super.fieldsEqual(other) && objectHandle == other.objectHandle;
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
		return equalsFields((SelectObjectRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// A handle of 3 over a parent hash of 1 gives 1*397 ^ 3 = 398.
		return super.hashCode() * 397 ^ (int)objectHandle;
	}
}

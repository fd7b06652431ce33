/*
 * Adds a handle number and a byte array to a style record copied from a MetaRecord, with equality
 * and hashing over the style, the handle and the bytes.
 */
package com.aspose.drawing.internal.metafile;

public class DataRecord extends StyleRecord
{
	public DataRecord(MetaRecord source)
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

	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value;
	}

	private byte[] data;

	protected final boolean equalsFields(DataRecord other)
	{
		// Relies on the parent for the style comparison, then compares the handle and passes both
		// arrays to GraphicsUtils.equalsBytes.
		return super.equalsFields(other) && handle == other.handle && com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(data, other.data);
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
		return equalsFields((DataRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// The handle contributes only its low 32 bits, and a null array contributes 0.
		return (super.hashCode() * 397 ^ (int)handle) * 397 ^ ((data != null) ? java.util.Arrays.hashCode(data) : 0);
	}
}

/*
 * Adds a numeric tag and a byte array to a style record copied from a MetaRecord; equality checks
 * the style first through the parent, then the tag, then the bytes.
 */
package com.aspose.drawing.internal.metafile;

public class ByteDataRecord extends StyleRecord
{
	public ByteDataRecord(MetaRecord source)
	{
		super(source);
	}

	public final long getTag()
	{
		return tag;
	}

	public final void setTag(long value)
	{
		tag = value;
	}

	private long tag;

	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value;
	}

	private byte[] data;

	protected final boolean equalsFields(ByteDataRecord other)
	{
		return super.equalsFields(other) && tag == other.tag && com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(data, other.data);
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
		return equalsFields((ByteDataRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Two multiply-XOR steps, with the tag truncated to its low 32 bits and a null array
		// adding 0; for example parent 1, tag 3 and null data give (397 ^ 3) * 397 = 398 * 397 =
		// 158006.
		return (super.hashCode() * 397 ^ (int)tag) * 397 ^ ((data != null) ? java.util.Arrays.hashCode(data) : 0);
	}
}

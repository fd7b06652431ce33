/*
 * Keeps the decoded fields of a named escape record on top of the header held by BaseRecord. The
 * setters fill the fields. toString, equals and hashCode each combine the header's result with
 * these fields, though toString prints no data bytes.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * A named escape: the escape function (count), the byte lengths of the driver name and of the
 * escape data, the decoded driver name and the escape data bytes.
 */
public class ByteArrayPairRecord extends BaseRecord
{
	private int count;
	private long length1;
	private long length2;
	private String decodedValue;
	private byte[] data;

	public ByteArrayPairRecord(MetaRecord source)
	{
		super(source);
	}

	public final int getCount()
	{
		return count;
	}

	public final void setCount(int value)
	{
		count = value;
	}

	public final long getLength1()
	{
		return length1;
	}

	public final void setLength1(long value)
	{
		length1 = value;
	}

	public final long getLength2()
	{
		return length2;
	}

	public final void setLength2(long value)
	{
		length2 = value;
	}

	public final String getDecodedValue()
	{
		return decodedValue;
	}

	public final void setDecodedValue(String value)
	{
		decodedValue = value;
	}

	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, Count: {1}, Length1: {2}, Length2: {3}, DecodedValue: {4}",
				new Object[]{super.toString(), count, length1, length2, decodedValue});
	}

	protected final boolean fieldsEqual(ByteArrayPairRecord other)
	{
		// Checks the header through BaseRecord first, so a header mismatch ends the test early. It
		// then compares the scalars, then the decoded name through StringFormatter.stringsEqual
		// and the data through GraphicsUtils.equalsBytes.
		return super.fieldsEqual(other) && count == other.count && length1 == other.length1 && length2 == other.length2
				&& StringFormatter.stringsEqual(decodedValue, other.decodedValue) && GraphicsUtils.equalsBytes(data, other.data);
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
		// The runtime types must match exactly, so a subclass never equals a plain
		// ByteArrayPairRecord even with equal fields, and the cast below cannot fail.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return fieldsEqual((ByteArrayPairRecord) obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ count;
		// The cast keeps only the low 32 bits, so lengths 5 and 4294967301 add the same term.
		hashCode = (hashCode * 397) ^ (int) length1;
		hashCode = (hashCode * 397) ^ (int) length2;
		// The data bytes stay out of the hash, so records that differ only in data hash alike but
		// remain unequal.
		hashCode = (hashCode * 397) ^ (decodedValue != null ? decodedValue.hashCode() : 0);
		return hashCode;
	}
}

/*
 * Record header carrying a type, a size and an offset, plus a Context reference. The copy
 * constructor lets record subclasses start from a header that was already read. Equality compares
 * type, size and offset but not the context.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.gdi.EmfRecordType;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class MetaRecord extends Record
{

	public MetaRecord()
	{
		super();
	}

	/**
	 * Copies the header from p and shares the same Context object rather than copying it. A null p
	 * throws NullPointerException.
	 */
	public MetaRecord(MetaRecord p)
	{
		this.context = p.context;
		setSize(p.getSize());
		setType(p.getType());
		setOffset(p.offset);
	}

	public MetaRecord(Context context)
	{
		super();
		this.context = context;
	}

	private Context context;

	public final Context getContext()
	{
		return this.context;
	}

	private long type;

	public final long getType()
	{
		return this.type;
	}

	public final void setType(long value)
	{
		this.type = value;
	}

	private int size;

	/**
	 Gets the size of the record.
	*/

	public final int getSize()
	{
		return this.size;
	}

	/**
	 Gets the size of the record, as the bitmap readers and writers name it.
	*/

	public final int getRecordSize()
	{
		return this.size;
	}

	/**
	 Sets the size of the record.
	*/

	public final void setSize(int value)
	{
		this.size = value;
	}

	private long offset;

	public final long getOffset()
	{
		return this.offset;
	}

	public final void setOffset(long value)
	{
		this.offset = value;
	}

	@Override
	public String toString()
	{
		// The type prints through EnumExtensions against EmfRecordType, while size and offset
		// print as plain numbers.
		return StringFormatter.format("Type: {0}, Size: {1}, Offset: {2}",
				new Object[]{EnumExtensions.toString(EmfRecordType.class, this.type), this.size, this.offset});
	}

	protected final boolean fieldsEqual(MetaRecord other)
	{
		return (this.type == other.type)
		       && (this.size == other.size)
		       && (this.offset == other.offset);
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

		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}

		return fieldsEqual((MetaRecord) obj);
	}

	@Override
	public int hashCode()
	{
		// Offset is not mixed in, so with type 1 and size 8 the hash is 397 ^ 8 = 389. Records
		// equal by fieldsEqual share type and size, so the hash stays consistent with equals.
		return (((int) (this.type)) * 397) ^ (this.size);
	}
}

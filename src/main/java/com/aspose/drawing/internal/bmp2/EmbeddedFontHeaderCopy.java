/*
 * A separate record type with the same fields, the same fixed-value checks on magic and version,
 * and the same field-by-field equality and hash as EmbeddedFontHeader. equals rejects null,
 * accepts the same reference, then requires the same type before matchesFields compares every
 * field, and hashCode folds those fields in the same order.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class EmbeddedFontHeaderCopy extends Record
{
	private long magic;
	public final long getMagic()
	{
		return magic;
	}
	/**
	 * Checks only the low 32 bits; a mismatch throws and leaves the old magic in place, while
	 * matching low bits are stored with any upper bits unchanged.
	 */
	public final void setMagic(long value)
	{
		if ((value & 4294967295L) != 1347637059L)
			throw new ArgumentOutOfRangeException("value");
		magic = value;
	}

	private long version;
	public final long getVersion()
	{
		return version;
	}
	/**
	 * Accepts any long whose low 32 bits equal 1024, e.g. 1024 itself or 0x100000400.
	 */
	public final void setVersion(long value)
	{
		if ((value & 4294967295L) != 1024L)
			throw new ArgumentOutOfRangeException("value");
		version = value;
	}

	private long checksum;
	public final long getChecksum()
	{
		return checksum;
	}
	public final void setChecksum(long value)
	{
		checksum = value;
	}

	private int flags;
	public final int getFlags()
	{
		return flags;
	}
	public final void setFlags(int value)
	{
		flags = value;
	}

	private int count;
	public final int getCount()
	{
		return count;
	}
	public final void setCount(int value)
	{
		count = value;
	}

	private ColorTriplet payload;
	public final ColorTriplet getPayload()
	{
		return payload;
	}
	public final void setPayload(ColorTriplet value)
	{
		payload = value;
	}

	private int offset;
	public final int getOffset()
	{
		return offset;
	}
	public final void setOffset(int value)
	{
		offset = value;
	}

	private int length;
	public final int getLength()
	{
		return length;
	}
	public final void setLength(int value)
	{
		length = value;
	}

	private int reserved;
	public final int getReserved()
	{
		return reserved;
	}
	public final void setReserved(int value)
	{
		reserved = value;
	}

	private String name;
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 * Object fields payload and name use helper comparisons; the eight primitive fields use ==, so
	 * all ten must match for two records to be equal.
	 */
	protected final boolean matchesFields(EmbeddedFontHeaderCopy other)
	{
		return magic == other.magic &&
			version == other.version &&
			checksum == other.checksum &&
			flags == other.flags &&
			count == other.count &&
			ObjectUtils.areEqual(getPayload(), other.getPayload()) &&
			offset == other.offset &&
			length == other.length &&
			reserved == other.reserved &&
			StringFormatter.equalsValue(getName(), other.getName());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
			return false;
		if (ObjectUtils.referenceEquals(this, obj))
			return true;
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
			return false;
		return matchesFields((EmbeddedFontHeaderCopy)obj);
	}

	@Override
	public int hashCode()
	{
		// Long fields contribute only their low 32 bits; null payload or name adds 0, and the
		// running value is multiplied by 397 before each XOR so field order affects the result.
		int hashCode = (int)magic;
		hashCode = (hashCode * 397) ^ (int)version;
		hashCode = (hashCode * 397) ^ (int)checksum;
		hashCode = (hashCode * 397) ^ flags;
		hashCode = (hashCode * 397) ^ count;
		hashCode = (hashCode * 397) ^ (getPayload() != null ? getPayload().hashCode() : 0);
		hashCode = (hashCode * 397) ^ offset;
		hashCode = (hashCode * 397) ^ length;
		hashCode = (hashCode * 397) ^ reserved;
		hashCode = (hashCode * 397) ^ (getName() != null ? getName().hashCode() : 0);
		return hashCode;
	}
}

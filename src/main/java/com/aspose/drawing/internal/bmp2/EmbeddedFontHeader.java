/*
 * Describes a header record whose magic and version setters each accept one fixed value, alongside
 * checksum, flags, count, a color triplet payload, offset, length, reserved value and name. equals
 * first rejects null, accepts the same reference, then requires the same type before comparing
 * every field through matchesFields. hashCode folds those same fields, so objects that are equal
 * always hash alike and the record can serve as a map or set key.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class EmbeddedFontHeader extends Record
{
	private long magic;
	public final long getMagic()
	{
		return magic;
	}
	/**
	 * Only the low 32 bits are checked, so a value whose upper bits differ still passes and is
	 * stored with those bits intact; any other low 32 bits throw before the field changes.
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
	 * Same low-32-bit check as setMagic, against 1024; e.g. both 1024 and 0x100000400 pass, since
	 * the second masks down to 0x400.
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
	 * Payload and name go through ObjectUtils.areEqual and StringFormatter.equalsValue rather than
	 * ==, because they are objects; all other fields are primitives compared directly.
	 */
	protected final boolean matchesFields(EmbeddedFontHeader other)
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
		// Requiring the same type from ObjectUtils.typeOf on both sides is what lets the cast
		// below succeed.
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
			return false;
		return matchesFields((EmbeddedFontHeader)obj);
	}

	@Override
	public int hashCode()
	{
		// Casting each long to int keeps only its low 32 bits; each step multiplies by 397 and
		// XORs the next field, with a null payload or name contributing 0, so fields equal under
		// equals give the same hash.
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

	public final Object convertFrom(MetafileContext thing) {
		throw new NotImplementedException();
	}
}

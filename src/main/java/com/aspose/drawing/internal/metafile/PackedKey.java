/*
 * Splits a raw long into a 16-bit low word and two bytes taken from bits 16-23 and 24-31,
 * recomputing all three whenever the raw value is set. The constructor also goes through setRaw,
 * and no other code assigns the parts, so they always match raw. Bits above 31 are kept only in
 * raw. Equality checks raw and the parts, and hashCode starts from the low 32 bits of raw.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PackedKey
{

	private long raw;

	private int lowWord;

	private byte midByte;

	private byte highByte;

	public PackedKey(long raw)
	{
		this.setRaw(raw);
	}

	public final long getRaw()
	{
		return this.raw;
	}

	public final void setRaw(long value)
	{
		// Example: raw 0x12345678 gives lowWord 0x5678, midByte 0x34 and highByte 0x12. A byte
		// value of 0x80 or above turns negative in the signed byte fields.
		this.raw = value;
		// low 16 bits, then bits 16-23 and bits 24-31
		this.lowWord = (int)(this.raw & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL & 0xFFFFL);
		this.midByte = (byte)((this.raw & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL);
		this.highByte = (byte)((this.raw & 0xFF000000L & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL);
	}

	public final int getLowWord()
	{
		return this.lowWord;
	}

	public final byte getMidByte()
	{
		return this.midByte;
	}

	public final byte getHighByte()
	{
		return this.highByte;
	}

	protected final boolean sameAs(PackedKey otherPackedKey)
	{
		return this.raw == otherPackedKey.raw && this.lowWord == otherPackedKey.lowWord && this.midByte == otherPackedKey.midByte && this.highByte == otherPackedKey.highByte;
	}

	@Override
	public boolean equals(Object obj)
	{
	    if (ObjectUtils.referenceEquals(null, obj))
	        return false;
	    if (ObjectUtils.referenceEquals(this, obj)) 
	        return true;
	    if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))           // check for types
	        return false;
	    return sameAs((PackedKey)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = (int)this.raw;
		hashCode = (hashCode * 397) ^ (this.lowWord & 0xFFFF);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.midByte);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.highByte);
		return hashCode;
	}
}

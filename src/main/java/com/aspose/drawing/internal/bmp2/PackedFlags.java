/*
 * Keeps one byte together with two values unpacked from it, its upper four bits and its lowest two
 * bits. Building from the byte derives both parts, while building from the parts packs them;
 * equality and hash use all three stored fields.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PackedFlags
{
	private byte Packed;

	public final byte getPacked()
	{
		return Packed;
	}

	/**
	 * Bits 2 and 3 are left out of Low and kept only in Packed; e.g. 0xB7 gives High 0xB and Low
	 * 3, while Packed stays 0xB7.
	 */
	public final void setPacked(byte value)
	{
		Packed = value;
		High = (byte)((value & 0xFF) >> 4);
		Low = (byte)(value & 0xFF & 0x03);
	}

	private byte High;

	public final byte getHigh()
	{
		return High;
	}

	private byte Low;

	public final byte getLow()
	{
		return Low;
	}

	public PackedFlags(byte packed)
	{
		setPacked(packed);
	}

	/**
	 * Parts are not masked, so packing and unpacking need not round-trip; e.g. low 5 and high 1
	 * pack to 0x15, which unpacks to Low 1.
	 */
	public PackedFlags(byte low, byte high)
	{
		Low = low;
		High = high;
		Packed = (byte)(low & 0xFF | (high & 0xFF) << 4);
	}

	protected final boolean matchesFields(PackedFlags other)
	{
		return Packed == other.Packed && High == other.High && Low == other.Low;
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
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return matchesFields((PackedFlags)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = ByteUtils.toUInt(Packed);
		hashCode = (hashCode * 397) ^ (High & 0xFF);
		hashCode = (hashCode * 397) ^ (Low & 0xFF);
		return hashCode;
	}
}

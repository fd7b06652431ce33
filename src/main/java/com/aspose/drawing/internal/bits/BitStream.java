/*
 * Exposes a byte array as a read-only, seekable stream whose length, position, offsets and counts
 * are in bits, with bit 0 of each byte being its most significant bit. readBit, readBits,
 * readByte, read and seek all share one bit position, so each call continues where the previous
 * one stopped. Writing and resizing throw NotSupportedException.
 */
package com.aspose.drawing.internal.bits;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.filesystem.SeekOrigin;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

/**
 * Read-only stream over a byte array whose length and position are measured in bits.
 */
public class BitStream extends Stream
{
	private final byte[] data;
	private final int bitLength;
	private int bitPosition;

	public BitStream(byte[] data)
	{
		this.data = data;
		this.bitLength = data.length * 8;
	}

	@Override
	public boolean canRead()
	{
		return true;
	}

	@Override
	public boolean canSeek()
	{
		return true;
	}

	@Override
	public boolean canWrite()
	{
		return false;
	}

	@Override
	public long getLength()
	{
		return this.bitLength;
	}

	@Override
	public long getPosition()
	{
		return this.bitPosition;
	}

	@Override
	public void setPosition(long value)
	{
		// The end position itself is allowed, and from there readBit and readBits return -1.
		if (value < 0 || value > this.bitLength)
		{
			throw new ArgumentOutOfRangeException("value");
		}

		bitPosition = (int) value;
	}

	public static int bytesForBits(int value)
	{
		// Rounds up to whole bytes: 9 bits give (9 + 7) / 8 = 2, and 8 bits give 1.
		return (value + 7) / 8;
	}

	@Override
	public void flush()
	{
	}

	public final int readBits(int count)
	{
		int start = bitPosition;
		// At most 8 bits are returned per call, and fewer near the end: asking for 5 bits with 3
		// left yields 3.
		count = MathUtil.min(bitLength - bitPosition, MathUtil.min(count, 8));
		if (count <= 0)
		{
			return -1;
		}

		// With count now between 1 and 8, this holds only for a byte-aligned position and a count
		// of 8, so the whole byte is taken directly.
		if ((start % 8) + (count % 8) == 0)
		{
			bitPosition += 8;
			return data[start / 8] & 0xFF;
		}

		int x = 0;
		// Bits are packed most significant first, so reading 1, 0, 1 with count 3 gives 0b101 = 5.
		for (int i = count - 1; i >= 0; --i)
		{
			x |= readBit() << i;
		}

		return x;
	}

	public final int readBit()
	{
		int start = bitPosition;
		if (start >= bitLength)
		{
			return -1;
		}

		bitPosition += 1;

		int at = start / 8;
		int bit = start % 8;

		return getBit(data, at, bit);
	}

	@Override
	public int readByte()
	{
		return readBits(8);
	}

	// offset and count are given in bits.
	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		int bitPos = bitPosition;
		int bitLen = bitLength;
		int startMisalign = bitPos % 8;
		int endMisalign = offset % 8;
		int byteOffset = offset / 8;

		count = MathUtil.min(bitLen - bitPos, count);
		int end = bitPos + count;
		int total = count;

		// A destination offset inside a byte first gets up to 8 - endMisalign bits OR-ed in below
		// its used high bits; offset 3 with 10 bits puts 5 bits in the low end of buffer[0].
		if (endMisalign > 0 && count > 0)
		{
			int bitsInFirstByte = MathUtil.min(8 - endMisalign, count);

			int b = (byte) readBits(bitsInFirstByte);
			buffer[byteOffset] = (byte) ((buffer[byteOffset] & 0xFF) | ((byte) (b << (8 - endMisalign - bitsInFirstByte)) & 0xFF));
			byteOffset++;

			bitPos += bitsInFirstByte;
			offset += bitsInFirstByte;
			count -= bitsInFirstByte;
		}

		int remaining = count % 8;
		int whole = count - remaining;

		// Equal source and destination bit phases allow a direct byte copy, which overwrites the
		// destination bytes; otherwise each byte comes from readByte and is OR-ed in.
		if (startMisalign == endMisalign)
		{
			SystemArray.copy(data, bitPos / 8, buffer, byteOffset, whole / 8);
			bitPosition = bitPos + whole;
		}
		else
		{
			int last = byteOffset + whole / 8;
			for (int i = byteOffset; i < last; ++i)
			{
				byte b = (byte) readByte();
				buffer[i] = (byte) ((buffer[i] & 0xFF) | ((byte) b & 0xFF));
			}
		}

		offset += whole;

		if (remaining > 0)
		{
			int b = readBits(remaining);
			// Leftover bits fill the high end of the next destination byte.
			buffer[offset / 8] = (byte) ((buffer[offset / 8] & 0xFF) | ((byte) (b << (8 - remaining))) & 0xFF);
		}

		// The position ends at the start plus the clamped count, and that count is returned.
		setPosition(end);
		return total;
	}

	@Override
	public long seek(long offset, int origin)
	{
		long pos;

		// Offsets are in bits: 0 counts from the start, 1 from the current position and 2 from the
		// end, and setPosition rejects results outside 0 to the length.
		switch (origin)
		{
			case 0:
				pos = offset;
				break;
			case 1:
				pos = bitPosition + offset;
				break;
			case 2:
				pos = getLength() + offset;
				break;

			default:
				throw new ArgumentOutOfRangeException(EnumExtensions.toString(SeekOrigin.class, origin));
		}

		setPosition(pos);
		return pos;
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException("BitStream does not support setting length.");
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		throw new NotSupportedException("BitStream does not support writing.");
	}

	// Bits are numbered from the most significant bit of each byte.
	private static int getBit(byte[] input, int at, int bit)
	{
		int byteVal = input[at] & 0xFF;
		// For 0x40, bit 1 gives (0x40 >> 6) & 1 = 1.
		return byteVal >> (7 - bit) & 1;
	}
}

/*
 * Reads counted arrays of shorts, unsigned 16-bit values, longs and floats from a
 * BinaryStreamReader, and turns two-byte character data into String through
 * ByteEncoder.getUnicode. Each array reader starts with no more than INITIAL_CAPACITY slots and
 * grows through growCapacity as elements arrive, so a large declared count costs memory only for
 * the elements actually read.
 */
package com.aspose.drawing.internal.records2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;
import java.util.Arrays;

public final class PrimitiveArrayReaders
{
	// arrays start at this capacity and grow while their elements are read
	private static final int INITIAL_CAPACITY = 1024;

	/**
	 * doubles the capacity but never past total, in long arithmetic so current * 2 cannot
	 * overflow; a count of 3000 grows 1024, 2048, 3000.
	 */
	private static int growCapacity(int current, int total)
	{
		return (int)Math.min((long)current * 2, (long)total);
	}

	public static short[] readShortArray(int arraySize, BinaryStreamReader streamReader)
	{
		// a negative count throws NegativeArraySizeException here; a count of zero gives an empty
		// array and no reads.
		short[] values = new short[Math.min(arraySize, INITIAL_CAPACITY)];
		for (int i = 0; i < arraySize; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, arraySize));
			}
			values[i] = streamReader.readShort();
		}
		return values;
	}

	public static int[] readIntArray(int arraySize, BinaryStreamReader streamReader)
	{
		int[] values = new int[Math.min(arraySize, INITIAL_CAPACITY)];
		for (int i = 0; i < arraySize; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, arraySize));
			}
			values[i] = streamReader.readUInt16();
		}
		return values;
	}

	public static long[] readLongArray(long arraySize, BinaryStreamReader streamReader)
	{
		// the cast keeps only the low 32 bits of the count.
		int size = (int)arraySize;
		long[] values = new long[Math.min(size, INITIAL_CAPACITY)];
		for (int i = 0; i < size; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, size));
			}
			values[i] = streamReader.readLong();
		}
		return values;
	}

	public static void alignStream(Stream stream, int pointDescriptionSize)
	{
		// skip the padding up to the next multiple of the given size
		int padding = (int)(stream.getPosition() % pointDescriptionSize);
		// position 10 with size 4 gives padding 2 and a 2-byte seek to 12; a size of zero throws
		// ArithmeticException at the remainder.
		if (padding > 0)
		{
			stream.seek(pointDescriptionSize - padding, 1);
		}
	}

	public static float[] readFloatArray(int arraySize, BinaryStreamReader streamReader)
	{
		float[] values = new float[Math.min(arraySize, INITIAL_CAPACITY)];
		for (int i = 0; i < arraySize; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, arraySize));
			}
			values[i] = streamReader.readFloat();
		}
		return values;
	}

	public static float[] readFloatArray(long arraySize, BinaryStreamReader streamReader)
	{
		return readFloatArray((int)arraySize, streamReader);
	}

	/**
	 * length counts characters, so a length of 5 reads 10 bytes.
	 */
	public static String readString(int length, BinaryStreamReader streamReader)
	{
		// two bytes per character
		byte[] data = streamReader.readBytes(length << 1);
		return ByteEncoder.getUnicode().getString(data);
	}

	public static String readString(long length, BinaryStreamReader streamReader)
	{
		return readString((int)length, streamReader);
	}

	public static String decodeString(byte[] data)
	{
		// stop at the first two-byte zero terminator
		int count = data.length;
		// only even offsets are tested; with zero bytes at 2 and 3, count becomes 2 and one
		// character is decoded, and with no terminator the whole array is decoded.
		for (int i = 0; i < data.length - 1; i += 2)
		{
			if ((data[i] & 0xFF) == 0 && (data[i + 1] & 0xFF) == 0)
			{
				count = i;
				break;
			}
		}
		return ByteEncoder.getUnicode().getString(data, 0, count);
	}

	public static String encodeString(short[] text)
	{
		byte[] data = new byte[text.length << 1];
		for (int i = 0; i < text.length; i++)
		{
			// each value is written low byte first, then its high byte.
			data[i << 1] = (byte)text[i];
			data[(i << 1) + 1] = (byte)(text[i] >> 8);
		}
		return ByteEncoder.getUnicode().getString(data);
	}
}

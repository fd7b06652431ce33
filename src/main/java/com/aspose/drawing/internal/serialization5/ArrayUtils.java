/*
 * Static helpers that write arrays and strings through a BinaryWriter, pad a stream forward to an
 * alignment boundary, and decode byte or short data into strings with the Unicode encoder.
 */
package com.aspose.drawing.internal.serialization5;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public final class ArrayUtils
{
	public static void writeShorts(short[] array, BinaryWriter writer)
	{
		if (array == null)
			return;

		for (short s : array) 
		{
			writer.write(s);
		}
	}

	public static void writeInts(int[] array, BinaryWriter writer)
	{
		if (array == null)
			return;

		// Each value is masked to its low 16 bits before writing, so -1 is passed as 65535 and
		// 70000 as 4464.
		for (int i = 0; i < array.length; i++)
			writer.write((int) array[i] & 0xFFFF);
	}

	public static void writeLongs(BinaryWriter writer, long[] array)
	{
		if (array == null)
			return;

		for (long l : array)
			writer.write(l);
	}

	public static void alignStream(com.aspose.drawing.system.io.Stream stream, int alignment)
	{
		// Alignment must be positive or the modulo fails; for position 10 and alignment 4, p is 2
		// and the seek moves 2 bytes to 12, while an aligned position seeks nothing.
		int p = (int) (stream.getPosition() % alignment);
		if (p > 0)
			// skip forward to the next multiple of alignment (origin 1: current position)
			stream.seek(alignment - p, 1);
	}

	public static void writeFloats(float[] array, BinaryWriter writer)
	{
		for (float f : array)
			writer.write(f);
	}

	public static void writeString(String text, BinaryWriter writer)
	{
		byte[] bytes = ByteEncoder.getUnicode().getBytes(text);
		writer.write(bytes);
	}

	public static String readString(byte[] data)
	{
		// Without a terminator the whole array is decoded, rounded down to an even length, so a
		// 5-byte array decodes 4 bytes.
		int idx = data.length & ~1;
		// Only even offsets are checked, so a zero pair straddling two characters does not end the
		// string.
		for (int i = 0; i < (data.length - 1); i += 2)
		{
			if ((data[i] & 0xFF) == 0 && (data[i + 1] & 0xFF) == 0)
			{
				idx = i;
				break;
			}
		}

		return ByteEncoder.getUnicode().getString(data, 0, idx);
	}

	public static String shortsToString(short[] data)
	{
		byte[] bytes = new byte[data.length << 1];
		for (int i = 0; i < data.length; i++)
		{
			// Low byte first, then high byte, so the value 0x0041 becomes the bytes 41 00.
			bytes[i << 1] = (byte)data[i];
			bytes[(i << 1) + 1] = (byte)(data[i] >> 8);
		}

		return ByteEncoder.getUnicode().getString(bytes);
	}
}

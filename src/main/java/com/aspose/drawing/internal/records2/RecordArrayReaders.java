/*
 * Reads counted arrays of point and rectangle records, producing each element with one reader:
 * IntPoint through WmfSizeReader, ShortPoint through WmfCoordPairReader and IntRectangle through
 * WmfExtentReader. Arrays grow as in PrimitiveArrayReaders, starting at no more than
 * INITIAL_CAPACITY and doubling up to the count.
 */
package com.aspose.drawing.internal.records2;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf2.WmfCoordPairReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import java.util.Arrays;

public final class RecordArrayReaders
{
	// arrays start at this capacity and grow while their elements are read
	private static final int INITIAL_CAPACITY = 1024;

	/**
	 * doubles up to total in long arithmetic so the doubling cannot overflow; a count of 1500
	 * grows from 1024 straight to 1500.
	 */
	private static int growCapacity(int current, int total)
	{
		return (int)Math.min((long)current * 2, (long)total);
	}

	public static IntPoint[] readIntPoints(long arraySize, BinaryStreamReader streamReader)
	{
		// the cast keeps only the low 32 bits of the count; a result that is negative throws
		// NegativeArraySizeException at the allocation below.
		int size = (int)arraySize;
		IntPoint[] values = new IntPoint[Math.min(size, INITIAL_CAPACITY)];
		// one reader instance is reused for every element read in this call.
		WmfSizeReader reader = new WmfSizeReader();
		for (int i = 0; i < size; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, size));
			}
			// the reader's result is cast to the element type before it is stored.
			values[i] = (IntPoint)reader.read(streamReader);
		}
		return values;
	}

	public static ShortPoint[] readShortPoints(long arraySize, BinaryStreamReader streamReader)
	{
		int size = (int)arraySize;
		ShortPoint[] values = new ShortPoint[Math.min(size, INITIAL_CAPACITY)];
		WmfCoordPairReader reader = new WmfCoordPairReader();
		for (int i = 0; i < size; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, size));
			}
			values[i] = (ShortPoint)reader.read(streamReader);
		}
		return values;
	}

	public static IntRectangle[] readIntRectangles(long arraySize, BinaryStreamReader streamReader)
	{
		int size = (int)arraySize;
		IntRectangle[] values = new IntRectangle[Math.min(size, INITIAL_CAPACITY)];
		WmfExtentReader reader = new WmfExtentReader();
		for (int i = 0; i < size; i++)
		{
			if (i == values.length)
			{
				values = Arrays.copyOf(values, growCapacity(values.length, size));
			}
			values[i] = (IntRectangle)reader.read(streamReader);
		}
		return values;
	}

	public static IntRectangle[] readIntRectangles(int arraySize, BinaryStreamReader streamReader)
	{
		// the count is treated as unsigned
		return readIntRectangles(arraySize & 0xFFFFFFFFL, streamReader);
	}
}

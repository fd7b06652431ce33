/*
 * Chooses the reader or writer class for a TIFF byte order. The value 19789 selects the big-endian
 * class, and any other value selects the base class. In the *Optimized methods, isOptimized
 * switches the choice to classes from the bigtiff package. Callers choose once and then work only
 * through the TiffDataReader or StreamWriter2 API.
 */
package com.aspose.drawing.internal.tiff5;

import com.aspose.drawing.internal.imaging2.OffsetStream;

/**
 * Tiff stream reader/writer factory
 * 
 *
 */
public final class TiffStreamFactory
{
	/**
	 * The private constructor leaves only the static factory methods for use.
	 */
	private TiffStreamFactory()
	{
	}
	
	public static StreamWriter2 createWriter(OffsetStream stream, int byteOrder)
	{
		// 19789 is 0x4D4D, the big-endian byte order mark
		if (byteOrder == 19789)
		{
			return new BigEndianWriter(stream);
		}

		// Any other value, such as 0x4949, gets the base StreamWriter2.
		return new StreamWriter2(stream);
	}

	public static StreamWriter2 createWriterOptimized(OffsetStream stream, int byteOrder, boolean isOptimized)
	{
		StreamWriter2 result;

		if (isOptimized)
		{
			if (byteOrder == 19789)
			{
				result = new com.aspose.drawing.internal.bigtiff.ExtendedTrailerWriter(stream);
			}
			else
			{
				result = new com.aspose.drawing.internal.bigtiff.TrailerWriter(stream);
			}
		}
		else
		{
			if (byteOrder == 19789)
			{
				result = new BigEndianWriter(stream);
			}
			else
			{
				result = new StreamWriter2(stream);
			}
		}

		return result;
	}

	public static TiffDataReader createReaderOptimized(OffsetStream stream, int byteOrder, boolean isOptimized)
	{
		TiffDataReader result;

		if (isOptimized)
		{
			if (byteOrder == 19789)
			{
				result = new com.aspose.drawing.internal.bigtiff.ExtendedWidthCodec(stream);
			}
			else
			{
				result = new com.aspose.drawing.internal.bigtiff.FixedWidthCodec(stream);
			}
		}
		else
		{
			if (byteOrder == 19789)
			{
				result = new BigEndianReader(stream);
			}
			else
			{
				result = new TiffDataReader(stream);
			}
		}

		return result;
	}

	/**
	 * This is the array-backed counterpart of createReaderOptimized. In the non-optimized
	 * branches, startIndex and dataLength are checked by the TiffDataReader constructor.
	 */
	public static TiffDataReader createBytesReaderOptimized(byte[] data, int startIndex, int dataLength, int byteOrder, boolean isOptimized)
	{
		TiffDataReader result;

		if (isOptimized)
		{
			if (byteOrder == 19789)
			{
				result = new com.aspose.drawing.internal.bigtiff.ExtendedWidthCodec(data, startIndex, dataLength);
			}
			else
			{
				result = new com.aspose.drawing.internal.bigtiff.FixedWidthCodec(data, startIndex, dataLength);
			}
		}
		else
		{
			if (byteOrder == 19789)
			{
				result = new BigEndianReader(data, startIndex, dataLength);
			}
			else
			{
				result = new TiffDataReader(data, startIndex, dataLength);
			}
		}

		return result;
	}
}

/*
 * Parses a bitmap info header from the stream in field order and returns it as a BitmapInfoHeader
 * record. The bit count is checked against the BitCount enum and the compression against the
 * BitmapCompression enum. An unknown value throws WmfParseException, leaving the stream part way
 * through the header. All other fields are stored without checks.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.bmp2.BitmapInfoHeader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitCount;
import com.aspose.drawing.internal.gdi3.BitmapCompression;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;

/**
* Bitmap Info header reader(Win 3.1x, NT) 
*/
public class BitmapInfoHeaderReader extends WmfRecordReader
{
	/**
	 * Reads DIB Info Header from input stream
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The DIB Info Header
	 */
	@Override
	public Record read(BinaryStreamReader br)
	{
		BitmapInfoHeader header = new BitmapInfoHeader();
		// The size field is stored as read and is not compared with the 40 bytes this method
		// consumes. The stream is always left just past those 40 bytes.
		header.setSize(br.readUInt32());
		header.setWidth(br.readInt32());
		header.setHeight(br.readInt32());
		header.setPlanes(br.readUInt16());
		
		int bitCount = br.readUInt16();
		// The bit count is checked before it is stored, so a header never receives a value outside
		// the BitCount enum.
		if (com.aspose.drawing.system.Enum.isDefined(com.aspose.drawing.internal.arrays4.TypeHelper.toType(BitCount.class), bitCount))
		{
			header.setBitCount(bitCount & 0xFFFF);
		}
		else
		{
			throw new WmfParseException("Invalid BitCount value for BitmapInfoHeader");
		}
		
		long compression = br.readUInt32();
		// Compression is a 32-bit unsigned value held in a long. Masking keeps it in the 0 to
		// 4294967295 range.
		if (com.aspose.drawing.system.Enum.isDefined(com.aspose.drawing.internal.arrays4.TypeHelper.toType(BitmapCompression.class), compression))
		{
			header.setCompression(compression & 0xFFFFFFFFL);
		}
		else
		{
			throw new WmfParseException("Invalid Compression value for BitmapInfoHeader");
		}
		
		header.setImageSize(br.readUInt32());
		header.setXPelsPerMeter(br.readInt32());
		header.setYPelsPerMeter(br.readInt32());
		header.setColorsUsed(br.readUInt32());
		header.setColorsImportant(br.readUInt32());
		return header;
	}
}

package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.bmp2.BitmapCoreHeader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitCount;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;

/**
* Bitmap Core header reader 
*/
public class BitmapCoreHeaderReader extends WmfRecordReader
{
	/**
	 * Reads DIB Core Header from input stream
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The DIB Core Header
	 */
	@Override
	public Record read(BinaryStreamReader br)
	{
		BitmapCoreHeader header = new BitmapCoreHeader();
		header.setSize(br.readUInt32());
		header.setWidth(br.readUInt16());
		header.setHeight(br.readUInt16());
		header.setPlanes(br.readUInt16());
		
		int bitCount = br.readUInt16();
		if (com.aspose.drawing.system.Enum.isDefined(com.aspose.drawing.internal.arrays4.TypeHelper.toType(BitCount.class), bitCount))
		{
			header.setBitCount(bitCount & 0xFFFF);
		}
		else
		{
			throw new WmfParseException("Invalid BitCount value for BitmapCoreHeader");
		}
		
		return header;
	}
}

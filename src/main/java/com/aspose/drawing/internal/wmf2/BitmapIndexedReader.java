package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Record;

/**
* Cursor records reader 
*/
public class BitmapIndexedReader extends WmfRecordReader
{
	/**
	 * Reads the record header followed by four data bytes.
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The cursor record
	 */
	public final IconImage readHeaderOnly(BinaryStreamReader br)
	{
		IconImage ib = new IconImage();
		ib.setWidth(br.readInt16());
		ib.setHeight(br.readInt16());
		ib.setPlanes(br.readInt16());
		ib.setBitCount(br.readInt16());
		ib.setColorCount(br.readByte());
		ib.setReserved(br.readByte());
		ib.setData(br.readBytes(4));
		return ib;
	}
	
	/**
	 * Reads unsupported record
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The cursor record
	 */
	@Override
	public Record read(BinaryStreamReader br)
	{
		IconImage ib = new IconImage();
		ib.setWidth(br.readInt16());
		ib.setHeight(br.readInt16());
		ib.setPlanes(br.readInt16());
		ib.setBitCount(br.readInt16());
		ib.setColorCount(br.readByte());
		ib.setReserved(br.readByte());
		
		int imageLength = (((ib.getHeight() * (ib.getReserved() & 0xFF) + 15) >> 4) << 1) * ib.getPlanes();
		ib.setData(br.readBytes(imageLength));
		return ib;
	}
}

/*
 * Reads a list of rectangles into a RectangleDataRecord. The array length comes from the record's
 * rectangle count. The compressed flag chooses unsigned-byte or short fields, and the result is
 * stored on the record and returned through record[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.RectangleDataRecord;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.io.Stream;

public  class RectangleArrayReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Rectangles
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		RectangleDataRecord rec = new RectangleDataRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The length is the record's rectangle count; a count of zero gives an empty array and no
		// bytes are read.
		Rectangle[] rects = (Rectangle[])SystemArray.toJavaArray(
		    SystemArray.createArray(
		        TypeHelper.typeOf(Rectangle.class), 
		        rec.getRectangleCount()));
		// Compressed fields are single unsigned bytes, so & 0xFF turns byte 0xC8 into 200 instead
		// of -56 and every value falls in 0 to 255.
		if (rec.isCompressed())
		{
			for (int i = 0; i < rects.length; i++)
			{
				rects[i].setX(br.readByte() & 0xFF);
				rects[i].setY(br.readByte() & 0xFF);
				rects[i].setWidth(br.readByte() & 0xFF);
				rects[i].setHeight(br.readByte() & 0xFF);
			}
		}
		else
		{
			// Uncompressed fields are read with readShort for x, y, width and height, in that
			// order.
			for (int i = 0; i < rects.length; i++)
			{
				rects[i].setX(br.readShort());
				rects[i].setY(br.readShort());
				rects[i].setWidth(br.readShort());
				rects[i].setHeight(br.readShort());
			}
		}
		
		rec.setRectangles(rects);
		record[0] = rec;
		return true;
	}
}

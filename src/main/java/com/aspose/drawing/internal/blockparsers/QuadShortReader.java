/*
 * Reads a rectangle as four signed 16-bit values: X, Y, width, height.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class QuadShortReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		ShortRectangle shortRectangle = new ShortRectangle();
		shortRectangle.setX(reader.readInt16());
		shortRectangle.setY(reader.readInt16());
		// Values are stored as read, so a stored 0xFFFF appears as -1.
		shortRectangle.setWidth(reader.readInt16());
		shortRectangle.setHeight(reader.readInt16());

		return shortRectangle;
	}

}

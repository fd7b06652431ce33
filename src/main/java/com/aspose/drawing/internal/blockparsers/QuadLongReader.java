/*
 * Reads a float rectangle as four single-precision values in the order X, Y, width, height.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class QuadLongReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		FloatRectangle floatRectangle = new FloatRectangle();
		floatRectangle.setX(reader.readSingle());
		floatRectangle.setY(reader.readSingle());
		// Width and height are stored as read, with no sign check, so negative sizes pass through.
		floatRectangle.setWidth(reader.readSingle());
		floatRectangle.setHeight(reader.readSingle());

		return floatRectangle;
	}

}

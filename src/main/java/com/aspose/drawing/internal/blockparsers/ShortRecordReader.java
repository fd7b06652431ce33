/*
 * Reads a float point as two single-precision values.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ShortRecordReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		FloatPoint floatPoint = new FloatPoint();
		// X is read first, then Y; this order fixes the stream layout.
		floatPoint.setX(reader.readSingle());
		floatPoint.setY(reader.readSingle());

		return floatPoint;
	}

}

/*
 * Reads an integer point as two signed 32-bit values.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PairShortReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		IntPoint intPoint = new IntPoint();
		// X is read before Y; this order fixes the stream layout.
		intPoint.setX(reader.readInt32());
		intPoint.setY(reader.readInt32());

		return intPoint;
	}

}

/*
 * Reads a floating-point point as two single-precision values, X then Y.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PointFData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PointReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PointFData pointFData = new PointFData();
		// X precedes Y in the stream, so these reads must keep this order.
		pointFData.setPointX(reader.readSingle());
		pointFData.setPointY(reader.readSingle());

		return pointFData;
	}

}

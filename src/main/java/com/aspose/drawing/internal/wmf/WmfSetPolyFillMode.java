/*
 * Reads a polygon fill mode record: a 16-bit value checked against PathFillMode and, in records
 * whose unsigned offset exceeds 4, one more signed word. Both are stored on a RasterOpRecord that
 * replaces objList[0] on success.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.RasterOpRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.gdi3.PathFillMode;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetPolyFillMode extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		RasterOpRecord record = new RasterOpRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int mode = bsr.readUInt16();
		if (Enum.isDefined(TypeHelper.toType(PathFillMode.class), mode))
		{
			// The validated fill mode goes into setRasterOp, while the optional trailing word goes
			// into setMode.
			record.setRasterOp((mode) & 0xFFFF);
			// an optional trailing word is present only in larger records
			if(((record.getOffset()) & 0xffff_ffffL) > 4)
			{
				// With an offset of 4 nothing more is read; with an offset of 6 the reader
				// consumes two further bytes.
				short polyfill = bsr.readInt16();
				record.setMode(polyfill);
			}
			objList[0] = record;
			return true;
		}

		Debug.writeLine3("Invalid PolyFillMode for WmfSetPolyFillMode");
		return false;
	}
}

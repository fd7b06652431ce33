/*
 * Reads a world-transform body: the generic record becomes a SetWorldTransformRecord whose matrix
 * data SixIntReader reads from the stream, and the typed record replaces the caller's entry.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.blockparsers.SixIntReader;
import com.aspose.drawing.internal.emf2.SetWorldTransformRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.system.io.Stream;

public  class BrushRecordReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		SetWorldTransformRecord rec = new SetWorldTransformRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		rec.setMatrixData((TransformMatrixData) new SixIntReader().parse(br));
		// The caller sees the result only through record[0]; true is returned on this only path.
		record[0] = rec;
		return true;
	}
}

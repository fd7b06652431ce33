/*
 * Reads a rotate record body: a RotateRecord gets its angle from one float, and the typed record
 * is returned through record[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RotateRecord;
import com.aspose.drawing.system.io.Stream;

public  class ValueWrapReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Float
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		RotateRecord rec = new RotateRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The angle is the only body value read.
		rec.setAngle(br.readFloat());
		record[0] = rec;
		return true;
	}
}

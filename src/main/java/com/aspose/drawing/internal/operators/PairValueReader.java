/*
 * Reads an offset body into an OffsetRecord, dx then dy as floats, and returns the typed record
 * through record[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.OffsetRecord;
import com.aspose.drawing.system.io.Stream;

public  class PairValueReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Float pair
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		OffsetRecord rec = new OffsetRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// dx is read before dy because that is their order in the stream.
		rec.setDx(br.readFloat());
		rec.setDy(br.readFloat());
		record[0] = rec;
		return true;
	}
}

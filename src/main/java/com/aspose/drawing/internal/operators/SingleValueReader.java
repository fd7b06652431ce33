/*
 * Reads a save record body: a SaveStackRecord gets its stack index from one readLong, and the
 * typed record replaces the caller's entry.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SaveStackRecord;
import com.aspose.drawing.system.io.Stream;

public  class SingleValueReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Stack index
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		SaveStackRecord rec = new SaveStackRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The stack index is the only value read from the body.
		rec.setStackIndex(br.readLong());
		record[0] = rec;
		return true;
	}
}

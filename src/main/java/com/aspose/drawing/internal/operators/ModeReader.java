/*
 * Turns a generic record into a BeginContainerNoParamsRecord carrying a stack index taken from the
 * stream, and writes it back into the caller's single-slot array.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.BeginContainerNoParamsRecord;
import com.aspose.drawing.system.io.Stream;

public  class ModeReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Stack index
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		BeginContainerNoParamsRecord rec = new BeginContainerNoParamsRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The stack index is the only body field, read with readLong.
		rec.setStackIndex(br.readLong());
		// Replacing record[0] is how the caller receives the typed record.
		record[0] = rec;
		return true;
	}
}

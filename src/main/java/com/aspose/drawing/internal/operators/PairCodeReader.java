/*
 * Reads a rendering origin body into a RenderingOriginRecord, X then Y, and returns it through
 * record[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RenderingOriginRecord;
import com.aspose.drawing.system.io.Stream;

public  class PairCodeReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Two values
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		RenderingOriginRecord rec = new RenderingOriginRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// X must come before Y to match the stream order; each is read with readLong.
		rec.setX(br.readLong());
		rec.setY(br.readLong());
		record[0] = rec;
		return true;
	}
}

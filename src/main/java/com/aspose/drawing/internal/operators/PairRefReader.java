/*
 * Reads a scale body into a ScaleRecord, the horizontal then the vertical factor, and returns it
 * through record[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ScaleRecord;
import com.aspose.drawing.system.io.Stream;

public  class PairRefReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // two floats
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		ScaleRecord rec = new ScaleRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The order of the two reads follows the stream: sx first, then sy.
		rec.setSx(br.readFloat());
		rec.setSy(br.readFloat());
		record[0] = rec;
		return true;
	}
}

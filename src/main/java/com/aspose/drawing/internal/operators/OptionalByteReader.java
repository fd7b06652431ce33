/*
 * Rewraps the record as a UnitScaleRecord and reads a page scale float only when the record
 * carries body data.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.UnitScaleRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.system.io.Stream;

public  class OptionalByteReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Optional value
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		UnitScaleRecord rec = new UnitScaleRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// A data size of zero means no float follows, so nothing is read and the page scale is not
		// set here.
		if (rec.getDataSize() > 0)
			rec.setPageScale(br.readFloat());
		
		record[0] = rec;
		return true;
	}

}

/*
 * No body bytes are read here; the record is only rewrapped as a TextContrastRecord and handed
 * back in record[0].
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TextContrastRecord;
import com.aspose.drawing.system.io.Stream;

public  class PaletteEntryReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    @Override
    public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		TextContrastRecord rec = new TextContrastRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The caller sees the typed record only through this array slot.
		record[0] = rec;
		return true;
	}
}

/*
 * Reads, in this fixed order, a value via WmfSizeReader stored as the pen, a value via
 * BitfieldsReader stored as the brush, and a trailing unsigned 32-bit handle, all into a
 * PenBrushRecord that replaces record[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PenBrushRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class PaletteRecordReader extends HeaderReader {

	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
        PenBrushRecord r = new PenBrushRecord(record[0]);
		r.setPen(new WmfSizeReader().read(reader) );
		r.setBrush(new BitfieldsReader().read(reader) ); 
		r.setHandle(reader.readUInt32() & 0xFFFFFFFFL);	
		record[0] = r;
		return true;
	}

}

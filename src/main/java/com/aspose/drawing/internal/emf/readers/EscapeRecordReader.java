/*
 * Wraps record[0] as a ColorTableRecord whose color table RegionReader parses from the current
 * stream position, then stores the typed record back in record[0]. No bytes are skipped or
 * bounds-checked here.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.RegionReader;
import com.aspose.drawing.internal.metafile.ColorTableRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class EscapeRecordReader extends HeaderReader {
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		ColorTableRecord r = new ColorTableRecord(record[0]);
		r.setColorTable(new RegionReader().read(reader));
		record[0] = r;
		return true;
	}
}

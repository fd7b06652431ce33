/*
 * Reads, in stream order, an extent, a region data size, an ihBrush value and region data parsed
 * by ObjectReader into a FillRegionRecord, which replaces record[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ObjectReader;
import com.aspose.drawing.internal.metafile.FillRegionRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ObjectRecordReader extends HeaderReader {
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		FillRegionRecord r = new FillRegionRecord(record[0]);
		r.setBounds(new WmfExtentReader().read(reader));


		// ObjectReader then reads from the current position on its own; this stored size does not
		// limit it.
		r.setRgnDataSize(reader.readUInt32());
		r.setIhBrush(reader.readUInt32());
		r.setRgnData(new ObjectReader().read(reader));

		record[0] = r;
		return true;
	}
}

/*
 * Reads an extent, a graphics mode, two float scale values and a text structure via
 * TextRecordReader into an ExtTextOutRecord, which replaces record[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TextRecordReader;
import com.aspose.drawing.internal.metafile.ExtTextOutRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class StretchRecordReader extends HeaderReader {

	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		// The 8-byte header is already consumed, so this is the record start; TextRecordReader
		// receives it together with the flag true.
		long headerStart = stream.getPosition() - 8;
		BinaryStreamReader reader = new BinaryStreamReader(stream);
        ExtTextOutRecord r = new ExtTextOutRecord(record[0]);
		r.setBounds(new WmfExtentReader().read(reader));
		r.setGraphicsMode(reader.readUInt32() & 0xFFFFFFFFL);
		r.setExScale(reader.readSingle());
		r.setEyScale(reader.readSingle());
		r.setEmrText(new TextRecordReader(headerStart, true).read(reader));
		record[0] = r;
		return true;
	}
}

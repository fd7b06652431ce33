/*
 * Reads a handle and a font structure into a FontsRecord, choosing between two structure readers
 * by the body size, and then seeks to the record end. The result replaces the generic record in
 * record[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.fG.BrushRecordReader;
import com.aspose.drawing.internal.fG.ExtendedHeaderReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.FontsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ClipRecordReader extends HeaderReader
{
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		FontsRecord f = new FontsRecord(record[0]);
		LogFont mylogfont;

		BinaryStreamReader reader = new BinaryStreamReader(stream);
		f.setHandle(reader.readUInt32());
		int size = f.getSize();
		// These are the body bytes left after the 8-byte header and the 4-byte handle; a 40-byte
		// record gives 28.
		int pos = size - 12;

		long strmpos = stream.getPosition();

		// the remaining body size decides which font structure follows
		if (pos <= 320) {
			mylogfont = new ExtendedHeaderReader().read(reader);
		}
		else {
			mylogfont = new BrushRecordReader().read(reader);
		}
		// Moves to strmpos + pos, the record end, however many bytes the chosen reader consumed,
		// so the next record is read from the right place.
		stream.seek(strmpos + pos, 0);
		f.setFonts(mylogfont);		
		record[0] = f;
		return true;
	}
}

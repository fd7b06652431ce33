/*
 * Parses a record body into a TextDrawRecord that replaces slot 0: a rectangle, a 32-bit flag
 * word, two float scale factors and one text entry. The record start is captured first and handed
 * to TextRecordReader along with false.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TextRecordReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextDrawRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class DibRecordReader extends HeaderReader
{

	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) 
	{
		// This must be captured before any read moves the stream, because the 8 header bytes have
		// already been consumed.
		long headerStart = stream.getPosition() - 8;
		BinaryStreamReader reader = new BinaryStreamReader(stream);
        TextDrawRecord r = new TextDrawRecord(record[0]);
		r.setBounds(new WmfExtentReader().read(reader));
		r.setFlags(reader.readUInt32() & 0xFFFFFFFFL);
		r.setScaleX(reader.readSingle());
		r.setScaleY(reader.readSingle());
		r.setText( new TextRecordReader(headerStart, false).read(reader));
		record[0]=r;
		return true;
	}
}

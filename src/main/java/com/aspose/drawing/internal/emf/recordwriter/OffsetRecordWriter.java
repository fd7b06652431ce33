package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygonRecord;
import com.aspose.drawing.internal.serialization6.ColorTableRecordWriter;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record whose data is stored at an offset from the record start.
/// </summary>
public class OffsetRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// The position is taken before the header so the seek below is measured from the start of
		// the record, not from the end of the header.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		PolyPolygonRecord record = (PolyPolygonRecord )__record;

		bw.write( record.getOffset2() & 0xFFFFFFFFL );

		bw.write( record.getLength() & 0xFFFFFFFFL );

		// When the offset is zero no color data is written, but the alignment and the trailing
		// flags are still written.
		if ((record.getOffset2() & 0xFFFFFFFFL) > 0)
		{
			// Move to the data position relative to the record start.
			bw.getBaseStream().seek(startIhIndex + (record.getLength() & 0xFFFFFFFFL), 0);
			
			ColorTableRecordWriter.writeColors(bw, record.getIndices());
		}

		// Align to 4 bytes
		PrimitiveArrayReaders.alignStream(bw.getBaseStream(), 4);

		bw.write( record.getFlags() & 0xFFFFFFFFL);

		return true;
	}
}

package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BrushRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.DelegatingRecordWriter;

/**
 * Writes a BrushRecord2 as the header, then the bounds, the data size, and then the region data.
 */
public class InvertRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		BrushRecord2 r = (BrushRecord2)record;
		new QuadShortWriter().write(writer, r.getBounds());
		// The size precedes the region data and is taken from the record rather than measured from
		// what follows.
		writer.writeUInt32(r.getDataSize() & 0xFFFFFFFFL);
		new DelegatingRecordWriter().write(writer, r.getRegionData());

		return true;
	}
}

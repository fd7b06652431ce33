package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ImageBlobRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/**
 * Writes an ImageBlobRecord as the header, then the bounds, the region data size, and then the
 * region data.
 */
public class InvertRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		ImageBlobRecord r = (ImageBlobRecord)record;
		new QuadShortWriter().write(writer, r.getRegion());
		// The size precedes the region data and is taken from the record rather than measured from
		// what follows.
		writer.writeUInt32(r.getHandle() & 0xFFFFFFFFL);
		writer.write(r.getData());

		return true;
	}
}

/*
 * Writes the header, then the Extent's width and height as unsigned 32-bit values.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.Extent;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class ResizePaletteRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// The header is written before this cast, so a wrong record type fails part-way through
		// the output.
		Extent ext = (Extent)record;

		// The mask turns a negative int such as -2 into 4294967294 before writeUInt32 receives it.
		writer.writeUInt32(ext.getWidth() & 0xFFFFFFFFL);
		writer.writeUInt32(ext.getHeight() & 0xFFFFFFFFL);

		return true;
	}
}

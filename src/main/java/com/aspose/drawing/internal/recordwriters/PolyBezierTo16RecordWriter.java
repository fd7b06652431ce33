/*
 * Takes the count from getFlags and the entries from getStops, and writes the entries as short
 * points.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.TextureRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

/**
 * Writes a TextureRecord as the header, then the bounds, the entry count, and then the
 * entries.
 */
public class PolyBezierTo16RecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		TextureRecord r = (TextureRecord)record;
		new QuadShortWriter().write(writer, r.getColorSpace());

		writer.writeUInt32(r.getFlags() & 0xFFFFFFFFL);
		// When the masked value is 0, the record ends after the count. Otherwise every stop in the
		// array is written, with no check that the array length equals the count written before
		// it.
		if ((r.getFlags() & 0xFFFFFFFFL) > 0)
		{
			RecordArrayWriter.writeShortPoints(writer, r.getStops());
		}

		return true;
	}
}

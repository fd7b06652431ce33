/*
 * Writes a PatternRecord as the header, then its color space through QuadShortWriter, then an
 * unsigned count from getFlags, then its patterns as int points.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PatternRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

public class PolyBezierToRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		PatternRecord r = (PatternRecord)record;
		new QuadShortWriter().write(writer, r.getColorSpace());

		writer.writeUInt32(r.getFlags() & 0xFFFFFFFFL);
		// Patterns are written only for a nonzero count; a zero count leaves the body as just the
		// color space and the count.
		if ((r.getFlags() & 0xFFFFFFFFL) > 0)
		{
			RecordArrayWriter.writeIntPoints(writer, r.getPatterns());
		}

		return true;
	}
}

/*
 * Writes a GradientRecord2 as the header, then its color space through QuadShortWriter, then an
 * unsigned count taken from getFlags. The stops follow as short points only when that count is
 * nonzero.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.GradientRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

public class PolyBezier16RecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		GradientRecord2 g = (GradientRecord2)record;
		new QuadShortWriter().write(writer, g.getColorSpace());

		writer.writeUInt32(g.getFlags() & 0xFFFFFFFFL);
		// Only a value of exactly zero skips the stops. After masking, a negative int such as -1
		// becomes 4294967295 and still writes them.
		if ((g.getFlags() & 0xFFFFFFFFL) > 0)
		{
			RecordArrayWriter.writeShortPoints(writer, g.getStops());
		}

		return true;
	}
}

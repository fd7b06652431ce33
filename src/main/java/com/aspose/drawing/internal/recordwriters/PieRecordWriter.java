/*
 * Writes an ArcRecord as the header, its bounds through QuadShortWriter, then its start and end
 * points through UnsignedPairWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ArcRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class PieRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		ArcRecord r = (ArcRecord)record;
		new QuadShortWriter().write(writer, r.getBounds());
		// The start point is written before the end point; swapping these two calls would exchange
		// the points in the output.
		new UnsignedPairWriter().write(writer, r.getStart());
		new UnsignedPairWriter().write(writer, r.getEnd());

		return true;
	}
}

/*
 * Writes the header, then the region through QuadShortWriter, then the pen through LongPairWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.LongPairWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionPenRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class RoundRectRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// Any record that is not a RegionPenRecord fails here, after the header has been written.
		RegionPenRecord r = (RegionPenRecord)record;

		// The region must come before the pen; swapping these two calls changes the byte layout.
		new QuadShortWriter().write(writer, r.getRegion());
		new LongPairWriter().write(writer, r.getPen());

		return true;
	}
}

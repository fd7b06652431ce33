/*
 * QuadShortWriter lays out the bounds and DelegatingRecordWriter lays out the region, so those two
 * helpers set the byte layout of their parts.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ClipRegionRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.DelegatingRecordWriter;

/**
 * Writes a ClipRegionRecord as the header, then the bounds, the data size, and then the region
 * data.
 */
public class PaintRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		ClipRegionRecord r = (ClipRegionRecord)record;
		new QuadShortWriter().write(writer, r.getBounds());
		// The value between the bounds and the region comes from getMode. It is masked so that a
		// negative int goes out as its unsigned 32-bit value.
		writer.writeUInt32(r.getMode() & 0xFFFFFFFFL);
		// The region is the last item written; nothing follows it in this record.
		new DelegatingRecordWriter().write(writer, r.getClipRegion());

		return true;
	}
}

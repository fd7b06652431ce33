/*
 * Writes a region fill record: the header, the bounds through QuadShortWriter, the region data
 * size and brush index as unsigned 32-bit values, then the region data through
 * DelegatingRecordWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.FillRegionRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.DelegatingRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a region fill record with bounds, data size, brush and region data.
/// </summary>
public class FillRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		FillRegionRecord record = (FillRegionRecord )__record;

		(new QuadShortWriter()).write(bw, record.getBounds());

		// The size is written as stored and not recomputed from the data, and the data is written
		// even when this size is zero.
		bw.write( record.getRgnDataSize() & 0xFFFFFFFFL);
		bw.write(record.getIhBrush() & 0xFFFFFFFFL);

		(new DelegatingRecordWriter()).write(bw, record.getRgnData());

		return true;
	}
}

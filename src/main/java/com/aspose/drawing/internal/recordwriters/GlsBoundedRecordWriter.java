/*
 * Writes a RegionDataRecord: the header, the region through QuadShortWriter, then a handle that
 * also decides whether the data follows.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionDataRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a region followed by a length and optional data.
/// </summary>
public class GlsBoundedRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		RegionDataRecord record = (RegionDataRecord )__record;

		(new QuadShortWriter()).write(bw, record.getRegion());

		bw.write( record.getHandle() & 0xFFFFFFFFL);

		// The data is written only when the handle is non-zero; after the mask a negative handle
		// counts as a large positive value, so it also writes the data.
		if ((record.getHandle() & 0xFFFFFFFFL) > 0)
			bw.write(record.getData());

		return true;
	}
}

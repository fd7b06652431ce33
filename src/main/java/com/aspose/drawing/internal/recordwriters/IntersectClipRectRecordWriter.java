/*
 * Writes a ClipRegionRecord2 as the common header followed by its clip rectangle, serialised by
 * QuadShortWriter. The layout matches FillPathRecordWriter and differs only in the record type it
 * reads.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ClipRegionRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that holds a clip rectangle.
/// </summary>
public class IntersectClipRectRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		ClipRegionRecord2 record = (ClipRegionRecord2 )__record;

		(new QuadShortWriter()).write(bw, record.getClip());

		return true;
	}
}

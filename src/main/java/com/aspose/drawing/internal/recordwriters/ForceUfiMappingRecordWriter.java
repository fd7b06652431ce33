/*
 * Writes a ColorTableRecord as the common header followed by its colour table, serialised by
 * TwoValueRecordWriter. No other field is written, so the body is exactly what that writer emits.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ColorTableRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.TwoValueRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that holds a color table.
/// </summary>
public class ForceUfiMappingRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		 ColorTableRecord record = (ColorTableRecord)__record;

		(new TwoValueRecordWriter()).write(bw, record.getColorTable());

		return true;
	}
}

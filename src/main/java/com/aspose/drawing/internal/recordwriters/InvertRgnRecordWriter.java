/*
 * Writes an ImageBlobRecord: the header, the region through QuadShortWriter, an unsigned 32-bit
 * handle, then the raw data bytes. Unlike GlsBoundedRecordWriter, which starts with the same
 * fields, this writes the data whatever the handle's value.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ImageBlobRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a region, a handle and raw data.
/// </summary>
public class InvertRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		ImageBlobRecord record = (ImageBlobRecord )__record;

		(new QuadShortWriter()).write(bw, record.getRegion());

		bw.write( record.getHandle() & 0xFFFFFFFFL);

		bw.write(record.getData());

		return true;
	}
}

/*
 * Writes the header followed by the record's box, passed through QuadShortWriter, and nothing
 * else.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BoxRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that holds a box.
/// </summary>
public class RectangleRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		// Cast after the header is written, so a wrong record type throws only once the header
		// bytes are already on the stream.
		BoxRecord2 record = (BoxRecord2 )__record;

		(new QuadShortWriter()).write(bw, record.getBox());

		return true;
	}
}

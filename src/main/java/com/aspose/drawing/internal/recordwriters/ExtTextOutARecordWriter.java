/*
 * Writes a text record: the header, the bounds through QuadShortWriter, the unsigned flags, the
 * two scales, then the text through BitmapDataWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextDrawRecord;
import com.aspose.drawing.internal.serialization6.BitmapDataWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a text record with bounds, flags, scales and the text.
/// </summary>
public class ExtTextOutARecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// The position before the header goes to BitmapDataWriter together with false, where the
		// wide-text writer in ExtTextOutWRecordWriter passes true.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		TextDrawRecord record = (TextDrawRecord )__record;

		(new QuadShortWriter()).write(bw, record.getText() == null ? record.getBounds() : record.getBounds());

		bw.write( record.getFlags() & 0xFFFFFFFFL);

		bw.write(record.getScaleX());
		bw.write(record.getScaleY());

		(new BitmapDataWriter(startIhIndex, false)).write(bw, record.getText());

		return true;
	}
}

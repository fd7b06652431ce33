package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ExtTextOutRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.BitmapDataWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a text output record with bounds, graphics mode, scales and the text.
/// </summary>
public class ExtTextOutWRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// The position is captured before the header so that the text writer gets the start of the
		// record. This record passes true where the text-drawing record passes false.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		ExtTextOutRecord record = (ExtTextOutRecord )__record;

		// Write the bounds.
		(new QuadShortWriter()).write(bw, record.getBounds());

		// Write the graphics mode as 32-bit integer.
		bw.write(record.getGraphicsMode() & 0xFFFFFFFFL);

		// Write the horizontal scale.
		bw.write(record.getExScale());

		// Write the vertical scale.
		bw.write(record.getEyScale());

		// Write the text.
		(new BitmapDataWriter(startIhIndex, true)).write(bw, record.getEmrText());

		return true;
	}
}

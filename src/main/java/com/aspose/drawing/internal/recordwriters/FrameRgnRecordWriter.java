/*
 * Writes a StretchBltRecord: the header, the bounds through QuadShortWriter, the destination x and
 * y as unsigned values, the destination width and height as signed 32-bit integers, then the
 * bitmap data through DelegatingRecordWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord;
import com.aspose.drawing.internal.serialization6.DelegatingRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record with bounds, destination position and size, and bitmap data.
/// </summary>
public class FrameRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		StretchBltRecord record = (StretchBltRecord )__record;

		(new QuadShortWriter()).write(bw, record.getBounds());

		bw.write( record.getXDest() & 0xFFFFFFFFL);
		bw.write( record.getYDest() & 0xFFFFFFFFL);

		// Width and height skip the unsigned mask used for x and y, so a negative value keeps its
		// sign.
		bw.writeInt32( record.getDestWidth());

		bw.writeInt32( record.getDestHeight());

		(new DelegatingRecordWriter()).write(bw, record.getBitmapData());

		return true;
	}
}

/*
 * Writes the header, the bounds through QuadShortWriter and the point count masked to 32 bits. It
 * then writes the points as short pairs, but only when that count is nonzero. The record is read
 * as a Polyline16.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Polyline16;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a polyline record with bounds, point count and points.
/// </summary>
public class Polygon16RecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		// Casting throws ClassCastException for any other record type.
		Polyline16 record = (Polyline16 )__record;

		(new QuadShortWriter()).write(bw, record.getBounds());

		bw.write((long)record.getCount() & 0xFFFFFFFFL);

		// The guard tests the masked value, so a negative count such as -1 reads as 4294967295 and
		// still writes points; only zero skips them.
		if (((long)record.getCount() & 0xFFFFFFFFL) > 0)
		{
			RecordArrayWriter.writeShortPoints(bw, record.getPoints());
		}

		return true;
	}
}

/*
 * Writes a polyline record in this order: header, bounds through QuadShortWriter, point count, and
 * then the points through RecordArrayWriter.writeIntPoints.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Polyline;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a polyline record with bounds, point count and points.
/// </summary>
public class PolygonRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		Polyline record = (Polyline )__record;

		(new QuadShortWriter()).write(bw, record.getBounds());

		// The count is masked to its unsigned value before it is written, so a negative int count
		// is written as a large positive number.
		bw.write((long)record.getCount() & 0xFFFFFFFFL);

		// The masked count is greater than zero for every nonzero int, including negatives, so the
		// points are skipped only when the count is 0.
		if ((((long)record.getCount() & 0xFFFFFFFFL) > 0))
			RecordArrayWriter.writeIntPoints(bw, record.getPoints());

		return true;
	}
}

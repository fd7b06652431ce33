/*
 * Writes a gradient record: the header, the region, three unsigned 32-bit values and every
 * FontMetrics entry, then a tail chosen by the third value. Values 0 and 1 write every LongRange
 * and then the raw data, 2 writes every LongTriple, and any other value writes no tail.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.emf.FontMetrics;
import com.aspose.drawing.internal.emf.LongRange;
import com.aspose.drawing.internal.emf.LongTriple;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.GradientRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.PairRecordWriter;
import com.aspose.drawing.internal.serialization6.SmallRecordWriter;
import com.aspose.drawing.internal.serialization6.TripleRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a gradient record; the entries written after the vertices depend on the mode.
/// </summary>
public class GradientFillRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		GradientRecord record = (GradientRecord )__record;

		(new QuadShortWriter()).write(bw, record.getRegion());

		bw.write( record.getLeftOffset() & 0xFFFFFFFFL);
		bw.write( record.getTopOffset() & 0xFFFFFFFFL);
		bw.write( record.getRightOffset() & 0xFFFFFFFFL);

		// Only the entries are written, each with a new SmallRecordWriter; their count is not
		// written here.
		for (FontMetrics metrics : record.getBrushInfo().getFonts())
			(new SmallRecordWriter()).write(bw, metrics);

		// The right offset selects the tail: for example 1 takes this branch, and 2 takes the
		// triple branch below.
		if (record.getRightOffset() == 0 || record.getRightOffset() == 1)
		{
			for (LongRange range : record.getBrushInfo().getBrushes())
				(new PairRecordWriter()).write(bw, range);

			bw.write(record.getBrushInfo().getData());
		}
		else if (record.getRightOffset() == 2)
			for (LongTriple triple : record.getBrushInfo().getPens())
				(new TripleRecordWriter()).write(bw, triple);

		return true;
	}
}

/*
 * Reads an extent and three counters into a GradientRecord, then builds a MetaTables. First come
 * leftOffset entries via ScaleReader. Then, depending on the rightOffset value, come either
 * topOffset entries via SizeReader followed by topOffset * 4 raw bytes, or topOffset entries via
 * ColorRefReader. Each count is checked against the bytes left in the record before its array is
 * allocated.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.emf.FontMetrics;
import com.aspose.drawing.internal.emf.LongRange;
import com.aspose.drawing.internal.emf.LongTriple;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ColorRefReader;
import com.aspose.drawing.internal.fG.ScaleReader;
import com.aspose.drawing.internal.fG.SizeReader;
import com.aspose.drawing.internal.metafile.GradientRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MetaTables;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class PolygonRecordReader extends HeaderReader
{
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream)
    {
		long recordEnd = stream.getPosition() - 8 + (record[0].getSize() & 0xFFFFFFFFL);
		BinaryStreamReader reader = new BinaryStreamReader(stream);
        GradientRecord r = new GradientRecord(record[0]);
		r.setRegion(new WmfExtentReader().read(reader));
		r.setLeftOffset(reader.readUInt32());
		r.setTopOffset(reader.readUInt32());
		r.setRightOffset(reader.readUInt32() & 0xFFFFFFFFL);
		
		
		MetaTables brushInfo = new MetaTables();
		// These entries are read for every mode value, even when the later branch reads nothing.
		FontMetrics[] fonts = new FontMetrics[checkCount(r.getLeftOffset() & 0xFFFFFFFFL, recordEnd, stream)];
		for (int i = 0; i < fonts.length; i++)
		{
			fonts[i] = new ScaleReader().read(reader);
		}
		brushInfo.setFonts(fonts);
		// the mode value selects which kind of entries follow
		if (r.getRightOffset() == 0 || r.getRightOffset() == 1)
		{
			LongRange[] brushes = new LongRange[checkCount(r.getTopOffset() & 0xFFFFFFFFL, recordEnd, stream)];
			for (int i = 0; i < brushes.length; i++)
			{
				brushes[i] = new SizeReader().read(reader);
			}
			brushInfo.setBrushes(brushes);
			// Four raw bytes are read per entry after the SizeReader entries; a count of 3 reads
			// 12 bytes.
			brushInfo.setData(reader.readBytes((int) r.getTopOffset() * 4));
		}
		else if (r.getRightOffset() == 2)
		{
			LongTriple[] pens = new LongTriple[checkCount(r.getTopOffset() & 0xFFFFFFFFL, recordEnd, stream)];
			for (int i = 0; i < pens.length; i++)
			{
				pens[i] = new ColorRefReader().read(reader);
			}
			brushInfo.setPens(pens);
		}
		r.setBrushInfo(brushInfo);
		record[0]=r;
        return true;
    }

	/**
	 * Compares the entry count directly with the bytes left in the record; with 10 bytes left,
	 * counts up to 10 pass and 11 throws InvalidDataException.
	 */
	private static int checkCount(long count, long recordEnd, Stream stream)
	{
		if (count < 0L || count > recordEnd - stream.getPosition())
		{
			throw new InvalidDataException();
		}
		return (int) count;
	}
}

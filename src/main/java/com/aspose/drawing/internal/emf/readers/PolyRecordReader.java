/*
 * Reads, in order, an extent, destination x and y as unsigned values, destination width and height
 * as signed values, and bitmap data parsed by ObjectReader. All of it goes into a StretchBltRecord
 * that replaces record[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ObjectReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class PolyRecordReader extends HeaderReader
{

	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream)
    {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
        StretchBltRecord r = new StretchBltRecord(record[0]);
		r.setBounds(new WmfExtentReader().read(reader));
		r.setXDest(reader.readUInt32());
		r.setYDest(reader.readUInt32());
		// Width and height are read as signed 32-bit values, so negative values come through
		// unchanged.
		r.setDestWidth(reader.readInt32());
		r.setDestHeight(reader.readInt32());
		r.setBitmapData(new ObjectReader().read(reader));
		record[0]=r;
        return true;
    }

}

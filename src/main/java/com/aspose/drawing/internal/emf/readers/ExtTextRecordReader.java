/*
 * Reads a declared data size and a mode into a SetRegionRecord. Only when the size is nonzero does
 * it parse the data with ObjectReader and require that exactly that many bytes were consumed.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ObjectReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SetRegionRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ExtTextRecordReader extends HeaderReader
{
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream)
    {		
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		long position;
		SetRegionRecord r = new SetRegionRecord(record[0]);
		r.setDataSize(reader.readUInt32());
		r.setRegionMode(reader.readUInt32() & 0xFFFFFFFFL);		
		// With a zero size nothing more is read and setData is never called.
		if ((r.getDataSize() & 0xFFFFFFFFL) > 0L)
		{
			position = reader.getStream().getPosition();
			r.setData( new ObjectReader().read(reader));
			// the region must consume exactly the declared data size
			if ((int)(reader.getStream().getPosition() - position) != (r.getDataSize() & 0xFFFFFFFFL))
			{
				// For example, a declared size of 32 with a parse that advances 28 bytes ends up
				// here.
				throw new InvalidDataException();
			}
		}
		record[0]=r;
        return true;
    }
}

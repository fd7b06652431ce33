/*
 * Reads an extent, then a 32-bit value stored as the handle that also gives the number of data
 * bytes that follow, into a RegionDataRecord. The bytes are read only when that value is nonzero
 * and fits before the record end.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.Exceptions.IO.InvalidDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionDataRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class MetafileRecordReader extends HeaderReader
{
    @Override
	public boolean readRecords(MetaRecord[] record, Stream stream)
    {
		// The record end is the start (the position minus the 8 header bytes already consumed)
		// plus the size taken as unsigned.
		long recordEnd = stream.getPosition() - 8 + (record[0].getSize() & 0xFFFFFFFFL);
		RegionDataRecord r = new RegionDataRecord(record[0]);
		BinaryStreamReader reader = new BinaryStreamReader(stream);		
		r.setRegion(new WmfExtentReader().read(reader));		
		long handle= reader.readUInt32();
		r.setHandle(handle);
		// A zero value leaves the data unset and reads nothing more.
		if ((handle & 0xFFFFFFFFL) > 0)
		{
			r.setData(reader.readBytes(checkLength(handle & 0xFFFFFFFFL, recordEnd, stream)));
		}
		record[0]=r;
        return true;
    }

	private static int checkLength(long length, long recordEnd, Stream stream)
	{
		if (length < 0L || length > recordEnd - stream.getPosition())
		{
			throw new InvalidDataException();
		}
		return (int) length;
	}

}

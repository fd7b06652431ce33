/*
 * Reads a count and a record-relative offset into a PolyPolygonRecord. When the count is nonzero
 * it reads a color table of that count at the offset. It then aligns the stream to a 4-byte
 * boundary and reads the trailing flags.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.PaletteReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygonRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.system.io.Stream;

public class PolyPolygonRecordReader extends HeaderReader
{	
    @Override
	public boolean readRecords(MetaRecord[] record,Stream stream)
	{
		long start = stream.getPosition() - 8; //need to subtracted header size

        BinaryStreamReader reader = new BinaryStreamReader(stream);
		
		PolyPolygonRecord r = new PolyPolygonRecord(record[0]);
		r.setOffset2( reader.readUInt32());
		r.setLength(reader.readUInt32());
		
        if((r.getOffset2() & 0xFFFFFFFFL) > 0)
        {
        	// Length is measured from the record start; for example, start 200 and length 24 seek
        	// to position 224.
        	reader.getStream().seek( (start + (r.getLength() & 0xFFFFFFFFL)), 0);
            
        	r.setIndices(PaletteReader.readColorTable( reader, r.getOffset2()));
        }
		// Alignment runs whether or not a table was read, so the flags are always taken from an
		// aligned position.
		PrimitiveArrayReaders.alignStream(stream, 4);
		
		r.setFlags(reader.readUInt32());
		record[0]=r;
		
        return true;
	}
}

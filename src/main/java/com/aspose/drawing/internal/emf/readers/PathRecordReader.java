/*
 * Wraps record[0] as a BoundsRecord whose bounds are read by WmfExtentReader from the record body,
 * then stores it back in record[0] and reports success.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BoundsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class PathRecordReader extends HeaderReader
{

    @Override
	public boolean readRecords(MetaRecord[] record, Stream stream)
    {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		BoundsRecord b=new BoundsRecord(record[0]);
		b.setBounds(new WmfExtentReader().read(reader));
		record[0]=b;
        return true;
    }

}

/*
 * Wraps the generic record in record[0] as a BoundsRecord2 whose bounds are read by
 * WmfExtentReader, stores it back in record[0] and reports success.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BoundsRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ColorRecordReader extends HeaderReader {
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
		BoundsRecord2 b=new BoundsRecord2(record[0]);
		b.setBounds(new WmfExtentReader().read(reader));
		record[0]=b;
		return true;
	}
}

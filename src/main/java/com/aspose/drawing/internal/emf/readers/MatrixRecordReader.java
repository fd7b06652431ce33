/*
 * Wraps record[0] as a ClipRegionRecord2 whose clip rectangle is read by WmfExtentReader, and
 * stores the typed record back in record[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ClipRegionRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class MatrixRecordReader 	extends HeaderReader {
	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		BinaryStreamReader reader = new BinaryStreamReader(stream);
        ClipRegionRecord2 r=new ClipRegionRecord2(record[0]);
		r.setClip(new WmfExtentReader().read(reader));
		record[0]=r;
		return true;
	}
}

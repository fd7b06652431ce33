/*
 * Reads a palette through WmfPaletteReader and stores it, cast to ColorTable, via setFont on a
 * FontRecord that wraps objList[0]; the record then replaces objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.FontRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.WmfPaletteReader;
import com.aspose.drawing.system.io.Stream;

public class WmfSetPalEntries extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		FontRecord record = new FontRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// The result is cast to ColorTable. Any other type throws ClassCastException, leaving
		// objList[0] unchanged.
		Object holder = new WmfPaletteReader().read(bsr);
		// The ColorTable goes into the record through setFont, the only setter this reader calls.
		record.setFont((ColorTable)holder);

		objList[0] = record;
		return true;
	}
}

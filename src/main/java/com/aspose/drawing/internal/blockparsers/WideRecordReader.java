/*
 * Reads a palette block: a flag word, an entry count, then that many entries.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PaletteData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class WideRecordReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PaletteData paletteData = new PaletteData();
		paletteData.setFlags(reader.readUInt32() & 0xffffffffL);
		paletteData.setPaletteCount(reader.readUInt32());
		// The count read just before sizes the entry array, so the two reads must stay in this
		// order.
		paletteData.setPaletteEntries(RecordArrayReader.readPayloadArray(paletteData.getPaletteCount(), reader));

		return paletteData;
	}

}

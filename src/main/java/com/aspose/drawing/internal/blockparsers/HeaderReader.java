/*
 * Reads a font block: version, em size, unit, style, a reserved word, a length, then the family
 * name.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FontData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;

public class HeaderReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		FontData fontData = new FontData();
		fontData.setVersion(RecordArrayReader.readIntPayload(reader));
		fontData.setEmSize(reader.readSingle());
		fontData.setSizeUnit((int) reader.readUInt32());
		fontData.setFontStyle((int) reader.readUInt32());
		fontData.setReserved(reader.readUInt32());
		fontData.setLength(reader.readUInt32());
		// The name's size comes from the length just read, so that field must be read first.
		fontData.setFamilyName(PrimitiveArrayReaders.readString(fontData.getLength(), reader));
		return fontData;
	}
}

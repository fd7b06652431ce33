/*
 * Reads a pen block: flags, unit and width, then the optional fields that the flag word enables.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PenData2;
import com.aspose.drawing.internal.emfplus.PenOptionalData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PayloadReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PenData2 penData2 = new PenData2();

		penData2.setFlags(reader.readUInt32() & 0xffffffffL);
		penData2.setUnit((int) reader.readUInt32());
		penData2.setWidth(reader.readSingle());

		// The flags read above are passed on, so they must be read first; with flags 0 no optional
		// field is read.
		penData2.setOptionalData((PenOptionalData) new OptionalFieldsReader(penData2.getFlags()).parse(reader));

		return penData2;
	}

}

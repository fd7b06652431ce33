/*
 * Parses a pen record whose total byte length is known in advance. It reads the version fields,
 * then the pen data through PayloadReader, and finally the brush, which gets whatever part of the
 * length is left.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBrushData;
import com.aspose.drawing.internal.emfplus.PenData2;
import com.aspose.drawing.internal.emfplus.PenRecord;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class LengthPrefixedReader extends AbstractReader
{

	private final int length;

	public LengthPrefixedReader(int length)
	{
		this.length = length;
	}

	@Override 
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PenRecord penRecord = new PenRecord();

		// The start position lets the bytes taken by the version fields and pen data be measured.
		long position = reader.getBaseStream().getPosition();

		penRecord.setVersion(RecordArrayReader.readIntPayload(reader));
		penRecord.setVersion(reader.readInt32());

		penRecord.setPenData((PenData2) new PayloadReader().parse(reader));

		int consumed = (int) (reader.getBaseStream().getPosition() - position);
		// For example, a length of 100 with 48 bytes consumed leaves 52 bytes for the brush.
		int size = length - consumed;
		penRecord.setBrush((EmfPlusBrushData) new BrushReader(size).parse(reader));

		return penRecord;
	}

}

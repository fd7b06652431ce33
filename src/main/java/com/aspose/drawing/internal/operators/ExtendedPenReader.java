/*
 * Reads an extended pen body into an ExtendedPenRecord. Nine fixed fields are read first. Then
 * comes a transform matrix parsed by SixIntReader, and palette data only when the record reports
 * it has some. The stream position after each read is where the next one starts, so field order is
 * fixed.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.blockparsers.SixIntReader;
import com.aspose.drawing.internal.emfplus.PaletteData;
import com.aspose.drawing.internal.blockparsers.WideRecordReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.ExtendedPenRecord;
import com.aspose.drawing.system.io.Stream;

public  class ExtendedPenReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		ExtendedPenRecord rec = new ExtendedPenRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The order is fixed by the stream: type, style, cap and join bytes, width and miter limit
		// shorts, an unsigned short color, then start and end cap bytes.
		rec.setPenType(br.readByte());
		rec.setPenStyle(br.readByte());
		rec.setCapStyle(br.readByte());
		rec.setJoinStyle(br.readByte());
		rec.setWidth(br.readShort());
		rec.setMiterLimit(br.readShort());
		rec.setColor(br.readUShort());
		rec.setStartCap(br.readByte());
		rec.setEndCap(br.readByte());

		rec.setTransform((TransformMatrixData) new SixIntReader().parse(br));
		// Without palette data the stream is left just after the transform.
		if (rec.hasPaletteData())
			rec.setPalette((PaletteData) new WideRecordReader().parse(br));

		record[0] = rec;

		return true;
	}
}

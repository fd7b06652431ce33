/*
 * Reads a colour structure with BitfieldsReader and stores it, as an RgbQuad, as the brush of a
 * BrushRecord wrapping objList[0]; that record then replaces objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.BrushRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.system.io.Stream;

public class WmfSetTextColor extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		BrushRecord record = new BrushRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// The reader's result is cast to RgbQuad. Any other type throws ClassCastException before
		// objList[0] is replaced.
		Object brush = new BitfieldsReader().read(bsr);
		record.setBrush((RgbQuad)brush);

		objList[0] = record;
		// Returns true whenever the read and cast succeed; the colour values themselves are not
		// checked.
		return true;
	}
}

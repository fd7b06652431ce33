/*
 * Reads a clip-rectangle body: QuadLongReader parses the rectangle from the stream, it is stored
 * on a SetClipRectRecord, and that record replaces the caller's entry.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emf2.SetClipRectRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.system.io.Stream;

public  class ObjectRefReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    @Override
    public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		SetClipRectRecord rec = new SetClipRectRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// The cast throws ClassCastException if QuadLongReader returns anything other than a
		// FloatRectangle.
		rec.setClipRect((FloatRectangle) new QuadLongReader().parse(br));
		record[0] = rec;
		return true;
	}
}

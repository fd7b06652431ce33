/*
 * Reads a transform record body: the generic record is rewrapped as a TransformRecord,
 * SixIntReader reads six values from the stream into its matrix data, and the typed record
 * replaces the caller's entry.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.blockparsers.SixIntReader;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TransformRecord;
import com.aspose.drawing.system.io.Stream;

public  class AttributeListReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{


	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		TransformRecord rec = new TransformRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		
		rec.setMatrixData((TransformMatrixData) new SixIntReader().parse(br));
		
		// Writing back into record[0] is how the caller receives the typed record; true is
		// returned on this only path.
		record[0] = rec;
		return true;
	}
}

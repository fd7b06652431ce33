/*
 * Reads the header record body in fixed order: a version int that fills a new GraphicsVersion, a
 * long of flags, then the horizontal and vertical logical DPI, all stored on a HeaderRecord that
 * replaces the caller's entry.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.GraphicsVersion;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.HeaderRecord;
import com.aspose.drawing.system.io.Stream;

public final class DocumentHeaderReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		HeaderRecord rec = new HeaderRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		
		rec.setVersion(new GraphicsVersion());
		// The version object is set before visit is called, so getVersion() returns it here.
		rec.getVersion().visit(br.readInt());
		
		rec.setEmfPlusFlags(br.readLong());
		// X must be read before Y, because the stream holds them in that order.
		int x = br.readInt();
		int y = br.readInt();
		rec.setLogicalDpiX(x);
		rec.setLogicalDpiY(y);

		record[0] = rec;
		return true;
	}
}

/*
 * Adds object bookkeeping to the PDF writer. beginObject records each object's byte offset by id
 * before its header, and writeXref emits the cross-reference table from those offsets and returns
 * its start position.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.system.io.Stream;

public class PdfWriter2 extends PdfWriter
{
	private final SortedIntMap objectOffsets = new SortedIntMap();
	
	public PdfWriter2(Stream stream) {
		super(stream);
		// Entry 0 stands for the free head object, so the count includes it.
		objectOffsets.add(0, 0);
	}
	
	public int getObjectCount() {
		return objectOffsets.getCount();
	}
	
	public void beginObject(PdfObject obj) {
		objectOffsets.add(obj.getId(), (int) getStream().getPosition());
		writeLineFormatted("{0} 0 obj", NumberFormatter.format(obj.getId()));
	}
	
	public void endObject() {
		writeNewline();
		writeLine("endobj");
	}
	
	public int writeXref() {
		int position = (int) getStream().getPosition();
		writeLine("xref");
		writeLineFormatted("0 {0}", NumberFormatter.format(objectOffsets.getCount()));
		writeLine("0000000000 65535 f");
		// Offsets are listed in id order without ids, so row n matches object n only when ids run
		// from 1 without gaps. Each offset is padded to ten digits.
		for (int i = 1; i < objectOffsets.getCount(); ++i) {
			writeLineFormatted("{0} 00000 n", NumberFormatter.format(TypeHelper.unbox(objectOffsets.getValueAt(i), int.class).intValue(), "D10"));
		}
		return position;
	}
}

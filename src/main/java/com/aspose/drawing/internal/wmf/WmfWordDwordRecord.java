/*
 * Reads a signed 16-bit tag count and checks it against a bound derived from the header offset. It
 * then reads that many entries through RecordArrayReaders.readSequenceT into a TagListRecord that
 * replaces objList[0].
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TagListRecord;
import com.aspose.drawing.system.io.Stream;

public class WmfWordDwordRecord extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		TagListRecord record = new TagListRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short tagCount = bsr.readInt16();
		record.setTagCount(tagCount);
		// The count is read back from the record and widened to an unsigned 32-bit long before the
		// bound check.
		long total = record.getTagCount() & 0xffff_ffffL;
		// every tag occupies at least one byte of the record
		if (total > ((record.getOffset()) & 0xffff_ffffL) * 2)
		{
			// For example, an offset of 10 allows at most 20 tags, so a count of 21 ends here with
			// objList[0] unchanged and only the count word consumed.
			Debug.writeLine3("Invalid tag count for WmfWordDwordRecord");
			return false;
		}
		// readSequenceT receives the checked count and continues reading from the stream position
		// right after the count word.
		record.setTags(RecordArrayReaders.readSequenceT(total, bsr));

		objList[0] = record;
		return true;
	}
}

package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* Base WMF escape record 
*/
public abstract class EscapeRecord
{
	/**
	 * Reads escape data from input stream
	 * 
	 * @param record The pair with opcode and record size
	 * @param reader The reader that provides access to the stream.
	 * @return <c>true</c> if the process was successful; otherwise, <c>false</c>.
	 */
	public final boolean read(IntPairRecord[] record, BinaryStreamReader reader)
	{
		record[0].setByteCount(reader.readUInt16());
		if ((record[0].getByteCount() & 0xFFFF) > ((long)(record[0].getRecordSize() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL))
		{
			// RecordSize value specifies a total length of the record in words
			com.aspose.drawing.internal.contracts.Debug.writeError("Invalid WmfEscapeRecord. record.ByteCount > 2*record.RecordSize");
			return false;
		}
		
		// Read escape-specific data
		return readRecord(record, reader);
	}
	
	/**
	 * Reads escape-specific data from input stream
	 * 
	 * @param record The pair with opcode and record size
	 * @param reader The reader that provides access to the stream.
	 * @return <c>true</c> if the process was successful; otherwise, <c>false</c>.
	 */
	protected abstract boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader);
}

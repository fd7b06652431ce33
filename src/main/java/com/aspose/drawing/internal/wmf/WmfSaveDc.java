package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.system.io.Stream;

/**
 * Reads a record that has no parameters
 *
 */
public class WmfSaveDc extends com.aspose.drawing.internal.records2.RecordHeaderReader
{
	/**
	 * Wraps the record without reading from the stream
	 * @param target The record being read into
	 * @param stream The stream to read from
	 * @return Always true
	 */
	@Override
	public boolean read(com.aspose.drawing.internal.records3.Record[] target, Stream stream)
	{
		// Nothing is consumed from the stream. The incoming record is only wrapped, so this always
		// returns true.
		target[0] = new com.aspose.drawing.internal.records3.InitRecord(target[0]);
		return true;
	}
}

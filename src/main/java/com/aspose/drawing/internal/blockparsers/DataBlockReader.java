/*
 * Reads a metafile image payload: a type word, a byte count, then exactly that many raw bytes.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.MetafileData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class DataBlockReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		MetafileData metafileData = new MetafileData();
		metafileData.setType(reader.readUInt32() & 0xffffffffL);
		metafileData.setMetafileDataSize(reader.readUInt32());
		// The declared size is cast to int and used as the byte count, so the stream must hold
		// that many bytes after the size field.
		metafileData.setMetafileData(reader.readBytes((int) metafileData.getMetafileDataSize()));
		return metafileData;
	}

}

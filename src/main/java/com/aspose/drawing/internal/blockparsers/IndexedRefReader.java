/*
 * Reads a path node in the same layout as HolderReader: a 32-bit length, then a path block through
 * ArrayTableReader.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.RegionNodePath;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class IndexedRefReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RegionNodePath taggedRecord = new RegionNodePath();
		
		taggedRecord.setPathLength(reader.readInt32());
		// The path reader pads to a 4-byte boundary of the absolute stream position after its type
		// bytes.
		taggedRecord.setPath((PathData) new ArrayTableReader().parse(reader));
		
		return taggedRecord;
	}

}

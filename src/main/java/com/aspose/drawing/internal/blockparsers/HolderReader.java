/*
 * Reads a path node: a 32-bit length field followed by a path block parsed through
 * ArrayTableReader.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.RegionNodePath;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class HolderReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RegionNodePath regionNodePath = new RegionNodePath();

		regionNodePath.setPathLength(reader.readInt32());

		// ArrayTableReader decides how much it consumes from its own header, per-point data and
		// padding.
		regionNodePath.setPath((PathData) new ArrayTableReader().parse(reader));

		return regionNodePath;
	}

}

/*
 * Reads a counted list: a 32-bit count followed by that many integer rectangles.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PathPointArray;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;

public class KeyedBlockReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PathPointArray pathPointArray = new PathPointArray();
		// The signed count is stored first and then passed as read to the array reader, which uses
		// it to size the rectangle list.
		pathPointArray.setCount(reader.readInt32());
		pathPointArray.setPoints(RecordArrayReaders.readIntRectangles(pathPointArray.getCount(), reader));
		return pathPointArray;
	}

}

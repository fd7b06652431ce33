/*
 * Reads one path block: a version, a point count, point flags and a reserved word, then the point
 * coordinates, one type byte per point, and padding to a 4-byte boundary. The point flag bits
 * decide both the coordinate form and the kind of per-point type object. For that reason the
 * header fields must be read before either array.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.GraphicsVersion;
import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.PathPointTypes;
import com.aspose.drawing.internal.emfplus.PenPackedData;
import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.idmap.EmfPlusConverter;

public class ArrayTableReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PathData pathData = new PathData();

		GraphicsVersion graphicsVersion = new GraphicsVersion();
		graphicsVersion.visit(reader.readInt32());
		pathData.setVersion(graphicsVersion);

		pathData.setPointCount(reader.readUInt32());

		short pointFlags = reader.readInt16();
		pathData.setPointFlags(pointFlags);

		pathData.setReserved(reader.readInt16());

		PointSourceData[] pathPoints;
		// Bit 11 is tested first, so with it set short pairs are read even if bit 14 is also set;
		// with neither bit set the long-pair form is read.
		if (EmfPlusConverter.isBitSet(pointFlags, 11))
			pathPoints = RecordArrayReader.readShortPairArray(pathData.getPointCount(), reader);

		else if (EmfPlusConverter.isBitSet(pointFlags, 14))
			pathPoints = RecordArrayReader.readPairArray(pathData.getPointCount(), reader);
		else
			pathPoints = RecordArrayReader.readLongPairArray(pathData.getPointCount(), reader);

		pathData.setPathPoints(pathPoints);

		PointSourceData[] pointTypes;
		// The same bit 11 test picks PathPointTypes, otherwise PenPackedData; either way one byte
		// is read per point, masked to 0..255, so a stored byte of -1 becomes 255.
		if (EmfPlusConverter.isBitSet(pointFlags, 11))
		{
			// The unsigned count is cast to int; it sizes the array and therefore sets how many
			// type bytes are consumed.
			pointTypes = new PathPointTypes[(int) pathData.getPointCount()];
			for (int i = 0; i < pointTypes.length; i++)
			{
				PathPointTypes pointType = new PathPointTypes();
				pointType.setBits(reader.readByte() & 0xff);
				pointTypes[i] = pointType;
			}
		}
		else
		{
			pointTypes = new PenPackedData[(int) pathData.getPointCount()];
			for (int i = 0; i < pointTypes.length; i++)
			{
				PenPackedData pointType = new PenPackedData();
				pointType.setValue(reader.readByte() & 0xff);
				pointTypes[i] = pointType;
			}
		}
		pathData.setPathPointTypes(pointTypes);

		// skip padding up to the next 4-byte boundary
		int paddingSize = (4 - (int) reader.getBaseStream().getPosition()) & 3;
		// Padding follows the absolute stream position, not the block start: at position 10, (4 -
		// 10) & 3 = 2 bytes are read to reach 12; at a multiple of 4 the result is 0 and nothing
		// is read.
		if (paddingSize > 0)
			pathData.setAlignmentPadding(reader.readBytes(paddingSize));

		return pathData;
	}

}

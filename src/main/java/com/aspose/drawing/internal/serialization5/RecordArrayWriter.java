/*
 * Writes arrays of point and rectangle values to a BinaryWriter by passing each element, in order,
 * to one element writer created per call; a null array writes nothing.
 */
package com.aspose.drawing.internal.serialization5;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.dibwriter.IntPairWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public final class RecordArrayWriter
{

	public static void writeIntPoints(BinaryWriter writer, IntPoint[] values)
	{
		if (values != null)
		{
			UnsignedPairWriter pw = new UnsignedPairWriter();
			// Elements go out back to back; this method writes no element count or separator.
			for (IntPoint p : values)
			{
				pw.write(writer, p);
			}
		}
	}

	public static void writeShortPoints(BinaryWriter writer, ShortPoint[] values)
	{
		if (values != null)
		{
			IntPairWriter pw = new IntPairWriter();
			for (ShortPoint p : values)
			{
				pw.write(writer, p);
			}
		}
	}

	public static void writeIntRectangles(BinaryWriter writer, IntRectangle[] values)
	{
		if (values != null)
		{
			// Rectangles go through QuadShortWriter, while the two point methods each use their
			// own pair writer.
			QuadShortWriter qw = new QuadShortWriter();
			for (IntRectangle r : values)
			{
				qw.write(writer, r);
			}
		}
	}

}

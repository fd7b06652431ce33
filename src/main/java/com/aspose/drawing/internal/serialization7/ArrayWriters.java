/*
 * Static helpers that write arrays of colours, points and rectangles to a BinaryWriter, plus a
 * packed version key. Each array method walks its array from index 0 upward and writes elements
 * back to back with no count or separator, so the reader must already know the length. An empty
 * array writes nothing. Colour and rectangle arrays go through one per-element writer object
 * created per call, while point arrays write x then y directly.
 */
package com.aspose.drawing.internal.serialization7;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization8.CoordinateWriter;
import com.aspose.drawing.internal.serialization8.QuadWriter;
import com.aspose.drawing.internal.serialization8.ByteQuadWriter;
import com.aspose.drawing.internal.emfplus.GraphicsVersion;

public final class ArrayWriters
{
	public static void writeGroups(ArgbColor[] arr, BinaryWriter writer)
	{
		ByteQuadWriter byteQuadWriter = new ByteQuadWriter();

		for (int counter = 0; counter < arr.length; counter++)
		{
			byteQuadWriter.write(arr[counter], writer);
		}
	}

	public static void writeKey(GraphicsVersion version, BinaryWriter writer)
	{
		// The shift binds tighter than the bitwise or, so the signature sits from bit 12 upward
		// and the graphics version fills the low 12 bits. For example, a signature of 1 and a
		// version of 2 give 4096 | 2 = 4098, and a version of 4096 or more would overlap the
		// signature bits.
		writer.writeInt32(version.getMetafileSignature() << 12 | version.getGraphicsVersion());
	}

	public static void writeIndexPairs(Point16[] arr, BinaryWriter writer)
	{
		for (int counter = 0; counter < arr.length; counter++)
		{
			writer.write(arr[counter].getX());
			writer.write(arr[counter].getY());
		}
	}

	public static void writeReversedPairs(IntPoint[] arr, BinaryWriter writer)
	{
		for (int counter = 0; counter< arr.length ;counter++)
		{
			writer.writeInt32(arr[counter].getX());
			writer.writeInt32(arr[counter].getY());
		}
	}

	public static void writePairs(FloatPoint[] arr, BinaryWriter writer)
	{
		for (int counter = 0; counter < arr.length ;counter++)
		{
			writer.write(arr[counter].getX());
			writer.write(arr[counter].getY());
		}
	}

	public static void writeItems(ShortRectangle[] arr, BinaryWriter writer)
	{
		CoordinateWriter coordinateWriter = new CoordinateWriter();

		for (int i = 0; i < arr.length; i++)
		{
			coordinateWriter.write(arr[i], writer);
		}
	}

	public static void writeValues(FloatRectangle[] arr, BinaryWriter writer)
	{
		QuadWriter quadWriter = new QuadWriter();

		for (int i = 0; i < arr.length; i++)
		{
			quadWriter.write(arr[i], writer);
		}
	}
}

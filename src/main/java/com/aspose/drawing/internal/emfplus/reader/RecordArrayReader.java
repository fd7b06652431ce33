package com.aspose.drawing.internal.emfplus.reader;

import com.aspose.drawing.internal.blockparsers.QuadLongReader;
import com.aspose.drawing.internal.blockparsers.QuadShortReader;
import com.aspose.drawing.internal.blockparsers.SimpleRecordReader;
import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.GraphicsVersion;
import com.aspose.drawing.internal.emfplus.IntPoint;
import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import java.util.ArrayList;

/// <summary>
/// Parses common EMF+ types.
/// </summary>
public final class RecordArrayReader
{
    private static int toLength(long count)
    {
        long length = count & 0xffffffffL;
        if (length > Integer.MAX_VALUE)
        {
            throw new WmfDataException("Array size exceeds the supported length.");
        }

        return (int) length;
    }
    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array, taken as unsigned 32-bit value.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static ArgbColor[] readPayloadArray(long count, BinaryStreamReader reader)
    {
        int length = toLength(count);
        ArrayList<ArgbColor> array = new ArrayList<ArgbColor>();
        SimpleRecordReader simpleRecordReader = new SimpleRecordReader();
        for (int i = 0; i < length; i++)
        {
            Object lpResult = simpleRecordReader.parse(reader);
            array.add((ArgbColor) lpResult);
        }

        return array.toArray(new ArgbColor[0]);
    }

    /// <summary>
    /// Parse integer field.
    /// </summary>
    /// <param name="reader"> Binary reader that will be used to get data.</param>
    /// <returns>Integer from stream.</returns>
    public static GraphicsVersion readIntPayload(BinaryStreamReader reader)
    {
        GraphicsVersion result = new GraphicsVersion();
        result.visit(reader.readInt());
        return result;
    }

    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array, taken as unsigned 32-bit value.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static Point16[] readPairArrayUnsigned(int count, BinaryStreamReader reader)
    {
        return RecordArrayReader.readPairArray(count & 0xffffffffL, reader);
    }

    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array to be read from the stream.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static Point16[] readPairArray(long count, BinaryStreamReader reader)
    {
        int length = toLength(count);
        ArrayList<Point16> result = new ArrayList<Point16>();
        for (int i = 0; i < length; i++)
        {
            Point16 value = new Point16();
            value.setX(reader.readShort());
            value.setY(reader.readShort());
            result.add(value);
        }

        return result.toArray(new Point16[0]);
    }

    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array, taken as unsigned 32-bit value.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static FloatPoint[] readLongPairArrayUnsigned(int count, BinaryStreamReader reader)
    {
        return RecordArrayReader.readLongPairArray(count & 0xffffffffL, reader);
    }

    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array to be read from the stream.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static IntPoint[] readShortPairArray(long count, BinaryStreamReader reader)
    {
        int length = toLength(count);
        ArrayList<IntPoint> result = new ArrayList<IntPoint>();
        for (int i = 0; i < length; i++)
        {
            IntPoint value = new IntPoint();
            value.setX(reader.readInt());
            value.setY(reader.readInt());

            result.add(value);
        }

        return result.toArray(new IntPoint[0]);
    }

    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array to be read from the stream.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static FloatPoint[] readLongPairArray(long count, BinaryStreamReader reader)
    {
        int length = toLength(count);
        ArrayList<FloatPoint> result = new ArrayList<FloatPoint>();
        for (int i = 0; i < length; i++)
        {
            FloatPoint value = new FloatPoint();
            value.setX(reader.readFloat());
            value.setY(reader.readFloat());

            result.add(value);
        }

        return result.toArray(new FloatPoint[0]);
    }

    /// <summary>
    /// Parse array with EMF+ data from stream.
    /// </summary>
    /// <param name="count">Size of array, taken as unsigned 32-bit value.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array with size <paramref name="count" />.</returns>
    public static FloatPoint[] readFloatPointArrayUnsigned(int count, BinaryStreamReader reader)
    {
        return RecordArrayReader.readLongPairArray(count & 0xffffffffL, reader);
    }

    /// <summary>
    /// Parse array for EMF+ items.
    /// </summary>
    /// <param name="count">Size of array to be read from the stream.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array of ShortRectangle type with size <paramref name="count" />.</returns>
    public static ShortRectangle[] readItemArray(long count, BinaryStreamReader reader)
    {
        int length = toLength(count);
        ArrayList<ShortRectangle> array = new ArrayList<ShortRectangle>();
        QuadShortReader quadShortReader = new QuadShortReader();
        for (int i = 0; i < length; i++)
        {
            Object lpResult = quadShortReader.parse(reader);
            array.add((ShortRectangle) lpResult);
        }

        return array.toArray(new ShortRectangle[0]);
    }

    /// <summary>
    /// Parse array for EMF+ entries.
    /// </summary>
    /// <param name="count">Size of array to be read from the stream.</param>
    /// <param name="reader">Binary reader that will be used to get data.</param>
    /// <returns>Array of FloatRectangle type with size <paramref name="count" />.</returns>
    public static FloatRectangle[] readEntryArray(long count, BinaryStreamReader reader)
    {
        int length = toLength(count);
        ArrayList<FloatRectangle> array = new ArrayList<FloatRectangle>();
        QuadLongReader quadLongReader = new QuadLongReader();
        for (int i = 0; i < length; i++)
        {
            Object lpResult = quadLongReader.parse(reader);
            array.add((FloatRectangle) lpResult);
        }

        return array.toArray(new FloatRectangle[0]);
    }
}

/*
 * Holds a clipboard path record: a bounding rectangle and a scale factor. The constructor parses
 * them from a raw record, and toBytes writes them back into a fresh zero-filled array of
 * getRecordSize bytes. Reading and writing share one offset scheme, so parseBounds/writeBounds and
 * readScale/writeScale must change together.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ByteConverter;

public class ClipboardRecord extends PathRecord
{
	/**
	 * setBounds writes the value into this instance through CloneTo, and getBounds returns the
	 * result of Clone rather than the field itself.
	 */
	private final RectangleF bounds = new RectangleF();

	/**
	 * The scale factor.
	 */
	private float scale;

	public ClipboardRecord()
	{
	}

	public ClipboardRecord(byte[] data)
	{
		this.data = data;

		setBounds(parseBounds(data));
		setScale(readScale(data));
	}

	/**
	 * Reads the four edges in stored order top, left, bottom, right, starting at offset 7 and
	 * stepping by half the record size (26 / 2 = 13), then converts them to x/y/width/height. For
	 * example, left 10, top 5, right 30, bottom 25 gives a 20 by 20 rectangle at (10, 5).
	 */
	private static RectangleF parseBounds(byte[] data)
	{
		float top = ByteConverter.readFloat(data, TypeHelper.toByte(7));
		float left = ByteConverter.readFloat(data, TypeHelper.toByte(7) + TypeHelper.toByte(PathRecord.getRecordSize() / 2));
		float bottom = ByteConverter.readFloat(data, TypeHelper.toByte(7) + 2 * TypeHelper.toByte(PathRecord.getRecordSize() / 2));
		float right = ByteConverter.readFloat(data, TypeHelper.toByte(7) + 3 * TypeHelper.toByte(PathRecord.getRecordSize() / 2));

		return new RectangleF(left, top, (right - left), (bottom - top));
	}

	/**
	 * Mirror of parseBounds: y is written as the top edge and x as the left edge, then bottom and
	 * right, at the same offsets.
	 */
	private static void writeBounds(RectangleF value, byte[] data)
	{
		final byte offset = TypeHelper.toByte(7);
		final byte multiplier = TypeHelper.toByte(PathRecord.getRecordSize() / 2);

		ByteConverter.writeFloat(value.getY(), data, offset);
		ByteConverter.writeFloat(value.getX(), data, offset + multiplier);
		ByteConverter.writeFloat(value.getBottom(), data, offset + 2 * multiplier);
		ByteConverter.writeFloat(value.getRight(), data, offset + 3 * multiplier);
	}

	/**
	 * The scale follows the four edges, four steps of half the record size from the start.
	 */
	private static float readScale(byte[] data)
	{
		return ByteConverter.readFloat(data, 4 * TypeHelper.toByte(PathRecord.getRecordSize() / 2));
	}

	private static void writeScale(float value, byte[] data)
	{
		ByteConverter.writeFloat(value, data, 4 * TypeHelper.toByte(PathRecord.getRecordSize() / 2));
	}

	/**
	 * Only byte 1 carries the type; byte 0 stays zero from the freshly allocated array.
	 */
	private static void writeType(byte[] data)
	{
		data[1] = PathRecordType.CLIPBOARD_RECORD;
	}

	/**
	 * The bounds of the rectangle in the path.
	 */
	public final RectangleF getBounds()
	{
		return bounds.Clone();
	}

	public final void setBounds(RectangleF value)
	{
		value.CloneTo(bounds);
	}

	/**
	 * The scale factor.
	 */
	public final float getScale()
	{
		return scale;
	}

	public final void setScale(float value)
	{
		scale = value;
	}

	@Override
	public short getType()
	{
		return PathRecordType.CLIPBOARD_RECORD;
	}

	/**
	 * Builds the bytes from the fields rather than returning the parsed array, so setter changes
	 * show up in the output.
	 */
	@Override
	public byte[] toBytes()
	{
		byte[] data = new byte[getRecordSize()];

		writeType(data);
		writeBounds(bounds, data);
		writeScale(scale, data);

		return data;
	}
}

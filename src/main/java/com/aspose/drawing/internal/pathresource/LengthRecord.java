/*
 * Length record that opens a subpath: it carries whether the subpath is closed, its point and knot
 * counts, and a flags word. The constructor parses a raw record and rejects any type other than
 * the two length-record types. toBytes rebuilds a fresh record from the fields, choosing the type
 * byte from the closed flag.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.geometry2.ByteConverter;

/**
 * Record that stores the point and knot counts of a subpath.
 */
public class LengthRecord extends PathRecord
{
	private boolean closed;
	/**
	 * Held only in memory; neither the parsing constructor nor toBytes touches it.
	 */
	private int length;
	private int pointCount;
	private int knotCount;
	private int flags;

	/**
	 * Doesn't keep data in the base field; toBytes builds its output from the parsed fields
	 * instead.
	 */
	public LengthRecord(byte[] data)
	{
		short type = ByteConverter.readShort(data, 0);

		if (type == PathRecordType.CLOSED_SUBPATH_LENGTH_RECORD)
		{
			this.closed = true;
		}
		else if (type == PathRecordType.OPEN_SUBPATH_LENGTH_RECORD)
		{
			// Same effect as leaving closed false.
			this.setOpen(true);
		}
		else
		{
			throw new ArgumentException("Incorrect data for LengthRecord creation");
		}

		pointCount = ByteConverter.readShort(data, 2);
		knotCount = ByteConverter.readShort(data, 4);
		// Masking with 0xFFFF keeps the flags unsigned, so a stored 0xFFFF becomes 65535 rather
		// than -1.
		flags = ByteConverter.readShort(data, 14) & 0xFFFF;
	}

	public LengthRecord()
	{
		// A new record starts open, with one knot and zero points.
		knotCount = 1;
	}

	/**
	 * True if a subpath is closed.
	 */
	public final boolean isClosed()
	{
		return closed;
	}

	public final void setClosed(boolean value)
	{
		closed = value;
	}

	/**
	 * True if a subpath is open.
	 */
	public final boolean isOpen()
	{
		return !closed;
	}

	public final void setOpen(boolean value)
	{
		closed = !value;
	}

	public final int getLength()
	{
		return length;
	}

	public final void setLength(int value)
	{
		length = value;
	}

	@Override
	public short getType()
	{
		if (closed)
		{
			return PathRecordType.CLOSED_SUBPATH_LENGTH_RECORD;
		}

		return PathRecordType.OPEN_SUBPATH_LENGTH_RECORD;
	}

	public final int getPointCount()
	{
		return pointCount;
	}

	public final void setPointCount(int value)
	{
		pointCount = value;
	}

	public final int getKnotCount()
	{
		return knotCount;
	}

	public final void setKnotCount(int value)
	{
		knotCount = value;
	}

	public final int getFlags()
	{
		return flags;
	}

	public final void setFlags(int value)
	{
		flags = value;
	}

	@Override
	public byte[] toBytes()
	{
		byte[] data = new byte[getRecordSize()];

		data[1] = closed ? (byte) PathRecordType.CLOSED_SUBPATH_LENGTH_RECORD : (byte) PathRecordType.OPEN_SUBPATH_LENGTH_RECORD;
		// The counts are narrowed to short, so only their low 16 bits are written.
		ByteOrders.shortConverter.writeShort((short)pointCount, data, 2);
		ByteOrders.shortConverter.writeShort((short)knotCount, data, 4);
		data[7] = 1;
		ByteOrders.shortConverter.writeShort((short)flags, data, 14);

		return data;
	}
}

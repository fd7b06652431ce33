package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;

/**
 * A path record of the knot type: a 2-byte type header followed by three points, each stored as
 * two 4-byte integers (x then y), which fill all 26 bytes.
 */
public class BezierKnotRecord extends PathRecord
{
	private final static int POINTS_OFFSET = 2;
	private final static int INT_SIZE = 4;

	private boolean closed;
	private boolean linked;
	private IntPoint[] points;

	public BezierKnotRecord()
	{
	}

	/**
	 * The type short at offset 0 sets both the closed and linked flags. Any other value throws
	 * ArgumentException. The given array is kept as the record's data.
	 */
	public BezierKnotRecord(byte[] data)
	{
		this.data = data;

		switch (ByteConverter.readShort(data, 0))
		{
			case PathRecordType.CLOSED_SUBPATH_BEZIER_KNOT_LINKED:
				this.closed = true;
				this.linked = true;
				break;
			case PathRecordType.CLOSED_SUBPATH_BEZIER_KNOT_UNLINKED:
				this.closed = true;
				this.linked = false;
				break;
			case PathRecordType.OPEN_SUBPATH_BEZIER_KNOT_LINKED:
				this.closed = false;
				this.linked = true;
				break;
			case PathRecordType.OPEN_SUBPATH_BEZIER_KNOT_UNLINKED:
				this.closed = false;
				this.linked = false;
				break;
			default:
				throw new ArgumentException(
						"Can not create Bezier Knot Record from specified byte array. Byte array doesn't contain Bezier Knot Record markers");
		}

		this.points = new IntPoint[3];

		// The offset grows by INT_SIZE twice per point, once in the body and once in the update.
		// So x is read at 2, 10, 18 and y at 6, 14, 22.
		for (int i = 0, offset = POINTS_OFFSET; i < points.length ; i++, offset += INT_SIZE)
		{
			int x = ByteConverter.readInt(data, offset);
			offset += INT_SIZE;
			int y = ByteConverter.readInt(data, offset);
			points[i] = new IntPoint(x, y);
		}
	}

	/**
	 * Knots of a record.
	 */
	public final FloatPoint[] getKnots()
	{
		// Knots are converted from the stored points on every call, so they always reflect the
		// latest setPoints or setKnots.
		return PathPointConverter.toKnotPoints(getPoints());
	}

	public final void setKnots(FloatPoint[] value)
	{
		points = PathPointConverter.toBezierPoints(value);
	}

	/**
	 * Points describing bezier of a record. Length of array must be 3
	 */
	public final IntPoint[] getPoints()
	{
		return points;
	}

	public final void setPoints(IntPoint[] value)
	{
		// The array is stored as given, so later changes to it by the caller show up in this
		// record.
		if (value.length != 3)
		{
			throw new ArgumentException("Length of point array must be 3. Bezier Knot Record uses 3 points.");
		}
		points = value;
	}

	/**
	 * If set to true, the subpath is a closed subpath otherwise the
	 * subpath is an open subpath.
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
	 * If the subpath is either OpenSubpathBezierKnotLinked or
	 * ClosedSubpathBezierKnotLinked, set Linked to true,
	 * otherwise set Linked to false.
	 */
	public final boolean isLinked()
	{
		return linked;
	}

	public final void setLinked(boolean value)
	{
		linked = value;
	}

	/**
	 * If a subpath is an open subpath, IsOpen is set to true.
	 *
	 * @return True if open subpath.
	 */
	public final boolean isOpen()
	{
		return !closed;
	}

	public final void setOpen(boolean value)
	{
		closed = !value;
	}

	/**
	 * The type of the record.
	 */
	@Override
	public short getType()
	{
		// The type is derived from the closed and linked flags, so toBytes follows the setters
		// rather than the header that was parsed.
		if (closed)
		{
			if (linked)
			{
				return PathRecordType.CLOSED_SUBPATH_BEZIER_KNOT_LINKED;
			}

			return PathRecordType.CLOSED_SUBPATH_BEZIER_KNOT_UNLINKED;
		}

		if (linked)
		{
			return PathRecordType.OPEN_SUBPATH_BEZIER_KNOT_LINKED;
		}

		return PathRecordType.OPEN_SUBPATH_BEZIER_KNOT_UNLINKED;
	}

	@Override
	public byte[] toBytes()
	{
		byte[] data = new byte[getRecordSize()];

		// Only the low byte of the type is written; byte 0 stays zero. Type values 1, 2, 4 and 5
		// fit in one byte.
		data[1] = (byte) this.getType();

		for (int i = 0; i < 3; i++)
		{
			// Uses the same layout as the parser: x at 2 + 8i, y at 6 + 8i.
			ByteConverter.writeInt(points[i].getX(), data, POINTS_OFFSET + (INT_SIZE * 2 * i));
			ByteConverter.writeInt(points[i].getY(), data, POINTS_OFFSET + INT_SIZE + (INT_SIZE * 2 * i));
		}

		return data;
	}
}

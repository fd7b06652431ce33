/*
 * Picks the record class from the type short at offset 0 of a raw record and passes the same array
 * to its constructor. Types outside the nine known values throw ArgumentOutOfRangeException.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.geometry2.ByteConverter;

public class PathRecordFactory
{
	public final PathRecord create(byte[] data)
	{
		short recordType = ByteConverter.readShort(data, 0);
		switch (recordType)
		{
			case PathRecordType.CLOSED_SUBPATH_BEZIER_KNOT_LINKED:
			case PathRecordType.CLOSED_SUBPATH_BEZIER_KNOT_UNLINKED:
			case PathRecordType.OPEN_SUBPATH_BEZIER_KNOT_LINKED:
			case PathRecordType.OPEN_SUBPATH_BEZIER_KNOT_UNLINKED:
				// All four knot variants share one class, which reads the closed and linked flags
				// back from the same type value.
				return new BezierKnotRecord(data);
			case PathRecordType.CLOSED_SUBPATH_LENGTH_RECORD:
			case PathRecordType.OPEN_SUBPATH_LENGTH_RECORD:
				return new LengthRecord(data);
			case PathRecordType.PATH_FILL_RULE_RECORD:
				return new PathFillRuleRecord(data);
			case PathRecordType.CLIPBOARD_RECORD:
				return new ClipboardRecord(data);
			case PathRecordType.INITIAL_FILL_RULE_RECORD:
				return new InitialFillRuleRecord(data);
			default:
				throw new ArgumentOutOfRangeException();
		}
	}
}

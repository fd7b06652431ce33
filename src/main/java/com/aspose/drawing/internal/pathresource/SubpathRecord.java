/*
 * Subpath block: an 8-byte header (index; visible, locked and reversed flags; one reserved byte)
 * followed by 26-byte path records. The constructor slices out the records and builds each one
 * through PathRecordFactory. toBytes writes the header back, including the preserved reserved
 * byte, then each record's bytes and any zero padding.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

public final class SubpathRecord implements SubpathInfo
{
	public final static int HEADER_SIZE = 8;
	private final static int KNOT_SIZE = PathRecord.getRecordSize();

	private byte reserved;
	private List<PathRecord> records;
	private int index;
	private boolean reversed;
	private boolean locked;
	private boolean visible;

	public SubpathRecord(byte[] data)
	{
		index = ByteConverter.readInt(data, 0);
		visible = Base64Encoder.decodeFlag(data[4]);
		locked = Base64Encoder.decodeFlag(data[5]);
		reversed = Base64Encoder.decodeFlag(data[6]);
		// The reserved byte is kept so toBytes can write it back exactly as read.
		reserved = data[7];

		// Trailing bytes shorter than a record are ignored: 88 bytes give (88 - 8) / 26 = 3
		// records, dropping 2 bytes of padding.
		int cnt = (data.length - HEADER_SIZE) / KNOT_SIZE;
		records = new List<PathRecord>(cnt);
		PathRecordFactory factory = new PathRecordFactory();
		for (int i = 0 ; i < cnt ; i++)
		{
			// Each record gets its own new array, so no record holds the input array.
			byte[] recordData = new byte[KNOT_SIZE];
			System.arraycopy(data, HEADER_SIZE + i * KNOT_SIZE, recordData, 0, KNOT_SIZE);
			records.addItem(factory.create(recordData));
		}
	}

	public SubpathRecord()
	{
		records = new List<PathRecord>(0);
	}

	/**
	 * Returns the knots of subpath.
	 */
	public PathRecord[] getKnots()
	{
		return records.toArray(new PathRecord[0]);
	}

	public void setKnots(PathRecord[] value)
	{
		// A null array leaves an empty list, so getKnots and toBytes still work.
		if (value != null)
		{
			this.records = new List<PathRecord>(SystemArray.setValueAt(value));
		}
		else
		{
			this.records = new List<PathRecord>(0);
		}
	}

	/**
	 * Returns the index of the subpath.
	 */
	public int getIndex()
	{
		return index;
	}

	public void setIndex(int value)
	{
		index = value;
	}

	/**
	 * True if the order of the knots is reversed.
	 */
	public boolean isReversed()
	{
		return reversed;
	}

	public void setReversed(boolean value)
	{
		reversed = value;
	}

	/**
	 * True if path subpath is locked.
	 */
	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean value)
	{
		locked = value;
	}

	/**
	 * True if path subpath is visible.
	 */
	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	/**
	 * An odd record count adds 2 padding bytes so the total is a multiple of 4: 3 records give 8 +
	 * 78 + 2 = 88, and 2 records give 60.
	 */
	public int getByteLength()
	{
		return HEADER_SIZE + (records.size() * KNOT_SIZE) + (records.size() % 2 == 0 ? 0 : 2);
	}

	public byte[] toBytes()
	{
		byte[] data = new byte[getByteLength()];
		ByteConverter.writeInt(index, data, 0);
		data[4] = Base64Encoder.encodeFlag(visible);
		data[5] = Base64Encoder.encodeFlag(locked);
		data[6] = Base64Encoder.encodeFlag(reversed);
		data[7] = reserved;
		for (int i = 0; i < records.size(); i++)
		{
			// Copies exactly KNOT_SIZE bytes from each record; the padding bytes stay zero.
			System.arraycopy(records.get_Item(i).toBytes(), 0, data, (i * KNOT_SIZE) + HEADER_SIZE, KNOT_SIZE);
		}

		return data;
	}
}

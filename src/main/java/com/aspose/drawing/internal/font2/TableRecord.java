package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Contains information about a table in a TrueType font.
 */
public class TableRecord
{
	/** Size of the table record in bytes. */
	public static final int RECORD_SIZE = 16;

	/** Tag that identifies the table. */
	public String tag;

	/** Checksum of the table. */
	public int checksum;

	/** Offset from the beginning of the font to the start of the table data. */
	public int offset;

	/** Length of the table in bytes. */
	public int length;

	/**
	 * Initializes a new instance of the TableRecord class.
	 * 
	 * @param reader the reader to read the record from
	 */
	public TableRecord(EndianReader reader)
	{
		// Fields are read in record order: a 4-byte tag, then checksum, offset and length, 16
		// bytes in all.
		tag = StringFormatter.fromBytes(reader.readByteChars(4));
		checksum = reader.readInt32();
		offset = reader.readInt32();
		length = reader.readInt32();
	}

	/**
	 * Calculates the checksum of the specified data.
	 * 
	 * @param src the data to checksum
	 * @param offset the offset into the data to start checksumming 
	 * @param length the length of the data to checksum
	 * @return the checksum of the data
	 */
	public static int calcChecksum(byte[] src, int offset, int length)
	{
		int sum = 0;
		int pos = offset;

		final int longCount = length / 4;

		for (int k = 0; k < longCount; k++)
		{
			final int b0 = src[pos++] & 0xFF;
			final int b1 = src[pos++] & 0xFF;
			final int b2 = src[pos++] & 0xFF;
			final int b3 = src[pos++] & 0xFF;
			// Each 4-byte group is read as a big-endian word, so bytes 00 01 02 03 add 0x00010203.
			// The int sum wraps on overflow, the same as unsigned 32-bit addition.
			sum += b3 | (b2 << 8) | (b1 << 16) | (b0 << 24);
		}

		// remaining bytes are padded with zeros
		int b0 = 0, b1 = 0, b2 = 0, b3 = 0;

		// A tail of 1 to 3 bytes fills the high bytes first; for length 6 this adds one full word
		// plus (b4 << 24) | (b5 << 16).
		if (pos < offset + length)
		{
			b0 = src[pos++] & 0xFF;
		}
		if (pos < offset + length)
		{
			b1 = src[pos++] & 0xFF;
		}
		if (pos < offset + length)
		{
			b2 = src[pos++] & 0xFF;
		}

		return sum + (b3 | (b2 << 8) | (b1 << 16) | (b0 << 24));
	}

	/**
	 * Writes the table record to the specified stream.
	 * 
	 * @param stream the stream to write the table record to
	 */
	public final void write(EndianWriter stream)
	{
		// Each char is written as one byte, so the record is only 16 bytes when the tag has
		// exactly 4 chars below 256.
		for (int i = 0; i < tag.length(); i++)
		{
			stream.writeByte((byte)tag.charAt(i));
		}

		stream.writeInt32(checksum);
		stream.writeInt32(offset);
		stream.writeInt32(length);
	}
}

/*
 * Reads and writes 16- and 32-bit integers most significant byte first on top of an OffsetStream,
 * and fails on short reads.
 */
package com.aspose.drawing.internal.png;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.errors.ArgumentException;
import com.aspose.drawing.system.io.Stream;

public class BigEndianStream
		extends OffsetStream
{
	// /Creates a new instance
	public BigEndianStream(Stream baseStream)
	{
		super(baseStream);
	}

	public BigEndianStream(Stream baseStream, boolean leaveOpen)
	{
		super(baseStream, leaveOpen);
	}

	public int readUInt16()
	{
		byte[] buffer = new byte[2];
		// One read call must fill the whole buffer; fewer bytes throw rather than return a partial
		// value.
		if (read(buffer, 0, buffer.length) < buffer.length)
		{
			// ErrorMessage : Could not read data.
			throw new ArgumentException("Could not read data.");
		}

		// The masks stop sign extension: bytes 0x12 and 0xAB give 0x12AB, which is 4779.
		return ((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF);
	}

	public int readInt32()
	{
		byte[] buffer = new byte[4];
		if (read(buffer, 0, buffer.length) < buffer.length)
		{
			// ErrorMessage : Could not read data.
			throw new ArgumentException("Could not read data.");
		}

		// The top byte can set the sign bit, so bytes 0xFF 0xFF 0xFF 0xFE read as -2.
		return ((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16) | ((buffer[2] & 0xFF) << 8)
				| (buffer[3] & 0xFF);
	}

	public void writeUInt16(int value)
	{
		byte[] buffer = new byte[2];
		// Only the low 16 bits are kept: 70000 is written as 0x11 0x70.
		buffer[0] = (byte) ((value >> 8) & 0xff);
		buffer[1] = (byte) (value & 0xff);
		write(buffer, 0, buffer.length);
	}

	public void writeUInt32(long value)
	{
		byte[] buffer = new byte[4];
		buffer[0] = (byte) ((value >> 24) & 0xff);
		buffer[1] = (byte) ((value >> 16) & 0xff);
		buffer[2] = (byte) ((value >> 8) & 0xff);
		buffer[3] = (byte) (value & 0xff);
		write(buffer, 0, buffer.length);
	}
}

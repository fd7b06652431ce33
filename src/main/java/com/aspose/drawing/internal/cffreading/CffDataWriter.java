package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

/** 
 Writes single byte, header or index to the CFF data.
*/
public class CffDataWriter implements Disposable
{
	/** 
	 A CFF raw data stream.
	*/
	private final Stream stream;

	/** 
	 A value indicating whether the stream is closed when this writer is disposed.
	*/
	private final boolean ownsStream;

	/** 
	 Initializes a new instance of the <see cref="CffDataWriter"/> class.
	 
	 @param stream The stream for writing data.
	*/
	public CffDataWriter(Stream stream)
	{
		this(stream, true);
	}

	/** 
	 Initializes a new instance of the <see cref="CffDataWriter"/> class.
	 
	 @param stream The stream for writing data.
	 @param ownsStream A value indicating whether the stream is closed on dispose.
	*/
	public CffDataWriter(Stream stream, boolean ownsStream)
	{
		this.stream = stream;
		this.ownsStream = ownsStream;
	}

	/** 
	 A method for getting the current position within the stream.
	 
	 @return A position.
	*/
	public final long getPosition()
	{
		return this.stream.getPosition();
	}

	/** 
	 Gets the length in bytes of the stream.
	 
	 @return The full length of the stream in bytes.
	*/
	public final long getLength()
	{
		return this.stream.getLength();
	}

	/** 
	 Gets the end of the stream
	*/
	public final boolean isEndOfStream()
	{
		return (this.getPosition() > this.getLength() - 1);
	}

	/** 
	 Seeks the stream to specified offset.
	 
	 @param offset The specified offset to seek.
	*/
	public final void seek(long offset)
	{
		this.stream.seek(offset, 0);
	}

	/** 
	 Writes the next byte.
	 
	 @param value The byte to be write.
	*/
	public final void writeByte(byte value)
	{

		this.stream.writeByte(value);
	}

	/** 
	 Writes uint16 (2 bytes) head.
	 
	 @param head Two bytes to write.
	*/
	public final void writeUShort(int head)
	{

		this.stream.writeByte((byte)((head & 65535) >> 8));
		this.stream.writeByte((byte)head);
	}

	/** 
	 Writes uint16 (2 bytes) head.
	 
	 @param head Two bytes to write.
	*/
	public final void writeCard16(int head)
	{

		this.stream.writeByte((byte)((head & 65535) >> 8));
		this.stream.writeByte((byte)head);
	}

	/** 
	 Writes the next byte.
	 
	 @param value The byte to be write.
	*/
	public final void writeCard8(byte value)
	{

		this.stream.writeByte(value);
	}

	/** 
	 Writes a value as the given number of big-endian bytes.
	 
	 @param offSize The number of bytes to write.
	 @param val     The value to write.
	*/
	public final void writeVariable(int offSize, int val)
	{

		while (offSize-- > 0)
		{
			this.stream.writeByte((byte)(val >> 8 * offSize));
		}
	}

	/** 
	 Writes the given bytes.
	 
	 @param val Bytes to write.
	*/
	public final void writeBytes(byte[] val)
	{

		this.stream.write(val, 0, val.length);
	}

	/** 
	 Releases all resource used by the Object.
	*/
	@Override
	public final void dispose()
	{
		if (this.ownsStream)
		{
			this.stream.close();
		}
	}
}

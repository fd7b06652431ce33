package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

/** 
 Reads single byte, header or index from CFF data which are stored in stream.
*/
public class CffDataReader implements Disposable
{
	/** 
	 Stream from CfF Datareader
	*/
	private Stream stream;
	private FontStreamSource source;
	private long offset;

	/** 
	 Initializes a CffDataReader instance using the specified stream.
	 
	 @param source The font source.
	 @param offset A offset of the font.
	*/
	public CffDataReader(FontStreamSource source, long offset)
	{
		this.stream = source.getStream();
		this.source = source;
		this.offset = offset;
		this.seek(0);
	}

	public final Stream getStream()
	{
		return this.stream;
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
		this.stream.seek(offset + this.offset, 0);
	}

	/** 
	 Reads the next byte.
	 
	 @return The byte.
	*/
	public final byte readByte()
	{
		int act = this.stream.readByte();
		if (act == -1)
		{
			throw new EndOfStreamException();
		}

		return (byte)act;
	}

	/** 
	 Reads a two-byte unsigned integer.
	 
	 @return A two-byte unsigned integer.
	*/
	public final int readUShort()
	{
		byte[] temp = new byte[2];
		int act = this.stream.read(temp, 0, 2);
		if ((act == 0) || (act < 2))
		{
			throw new EndOfStreamException();
		}

		return ((((temp[0] & 255) << 8) + (temp[1] & 255) & 65535));
	}

	/** 
	 Reads a two-byte unsigned integer.
	 
	 @return A two-byte unsigned integer.
	*/
	public final int readCount()
	{
		byte[] temp = new byte[2];
		int act = this.stream.read(temp, 0, 2);
		if ((act == 0) || (act < 2))
		{
			throw new EndOfStreamException();
		}

		return ((((temp[0] & 255) << 8) + (temp[1] & 255) & 65535));
	}

	/** 
	 Reads a one-byte unsigned integer.
	 
	 @return A one-byte unsigned integer.
	*/
	public final byte readCard8()
	{
		int act = this.stream.readByte();
		if (act == -1)
		{
			throw new EndOfStreamException();
		}

		return (byte)act;
	}

	/** 
	 Reads a variable-sized unsigned value.
	 
	 @param offSize A size of value.
	 @return  A variable sized unsigned value.
	*/
	public final int readVariable(int offSize)
	{

		int result = 0;
		while (offSize-- > 0)
		{
			result = result << 8 | this.readByte() & 255;
		}

		return result;
	}

	/** 
	 Reads the given number of bytes.
	 
	 @param count The number of bytes readed.
	 @return A count bytes.
	*/
	public final byte[] readBytes(int count)
	{
		byte[] bytes = new byte[count];
		int nBytesRead = this.getStream().read(bytes, 0, count);

		if (nBytesRead != count)
		{
			byte[] truncated = new byte[nBytesRead];
			System.arraycopy(bytes, 0, truncated, 0, truncated.length);
			return truncated;
		}

		return bytes;
	}

	/** 
	 Releases all resource used by the Object.
	*/
	@Override
	public final void dispose()
	{
		if (this.source.canSeek())
		{
			this.stream.close();
		}
	}
}

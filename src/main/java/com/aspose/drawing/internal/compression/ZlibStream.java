package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.system.io.Stream;

/**
 * Zlib stream (RFC 1950) over CompressionEngine: compresses what is written to it (mode 0) into
 * the base stream, with the zlib header and the Adler-32 trailer, or decompresses what is read
 * from it (mode 1).
 */
public class ZlibStream extends Stream
{
	private static final String objectName = "ZlibStream";

	private final CompressionEngine engine;
	private boolean disposed;

	public ZlibStream(Stream stream, int mode, boolean leaveOpen)
	{
		// -1 is the default compression level of the deflater.
		this.engine = new CompressionEngine(stream, mode, -1, CompressionEngine.FORMAT_ZLIB, leaveOpen);
	}

	/**
	 * Compresses size bytes of the source from offset, leaving the source's position after them.
	 */
	public void writeFrom(Stream source, int offset, int size)
	{
		byte[] buffer = new byte[Math.min(Math.max(size, 1), 8192)];
		source.setPosition(offset);
		int left = size;
		while (left > 0)
		{
			int read = source.read(buffer, 0, Math.min(buffer.length, left));
			if (read <= 0)
			{
				break;
			}
			write(buffer, 0, read);
			left -= read;
		}
	}

	@Override
	public boolean canRead()
	{
		checkOpen();
		return !engine.isCompressing() && engine.baseStream.canRead();
	}

	@Override
	public boolean canSeek()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		checkOpen();
		return engine.isCompressing() && engine.baseStream.canWrite();
	}

	@Override
	public long getLength()
	{
		throw new NotSupportedException();
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException();
	}

	/**
	 * @return the compressed bytes: written so far when compressing, taken in so far when
	 *     decompressing.
	 */
	@Override
	public long getPosition()
	{
		return engine.isCompressing() ? engine.codec.getTotalBytesOut() : engine.codec.getTotalBytesIn();
	}

	@Override
	public void setPosition(long value)
	{
		throw new NotSupportedException();
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new NotSupportedException();
	}

	@Override
	public void flush()
	{
		checkOpen();
		engine.flush();
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		checkOpen();
		return engine.read(buffer, offset, count);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		checkOpen();
		engine.write(buffer, offset, count);
	}

	@Override
	protected void dispose(boolean disposing)
	{
		if (!disposed)
		{
			if (disposing)
			{
				engine.close();
			}
			disposed = true;
		}
	}

	private void checkOpen()
	{
		if (disposed)
		{
			throw new ObjectDisposedException(objectName);
		}
	}
}

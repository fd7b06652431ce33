/*
 * Wraps a Stream so that bytes written are gzip-compressed and bytes read are decompressed,
 * passing the data through a CompressionEngine. This class builds the gzip header itself on the
 * first write, and on the first read it copies the file name and comment the engine parsed. The
 * static helpers send whole byte arrays or strings through a MemoryStream. Setters throw once the
 * stream is disposed, and disposal closes the engine once and keeps its byte total. Length,
 * setting the position and seeking are not supported.
 */
package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.arrays4.NumberConverter;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.DateTimeKind;
import com.aspose.drawing.internal.font4.TextFactory;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GC;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class GZipStream extends Stream implements Disposable
{
	private final static String objectName = "GZipStream";

	static DateTimeValue EPOCH =
		new DateTimeValue(1970,1,1,0,0,0,0,DateTimeKind.UTC);

	static ByteEncoder LATIN1 = TextFactory.fromString("iso-8859-1");

	/**
	 * MIN_VALUE marks the time as unset, and writeHeader replaces it with the current time the
	 * first time it runs.
	 */
	private final DateTimeValue creationTime = DateTimeValue.MIN_VALUE.copy();

	CompressionEngine engine;
	/**
	 * Size of the header written by writeHeader, which getPosition adds to the compressed output
	 * count.
	 */
	private int headerLength;
	private boolean disposed;
	/**
	 * Set by the first read, so the engine's header fields are copied over only once.
	 */
	private boolean headerWritten;
	private String fileName;
	private String comment;
	private int totalBytes;


	public GZipStream(Stream stream, int mode)
	{
		// The constructors that take no level use 6, and compress uses 9.
		this(stream, mode, 6, false);
	}

	public GZipStream(Stream stream, int mode, int level)
	{
		this(stream, mode, level, false);
	}

	public GZipStream(Stream stream, int mode, boolean leaveOpen)
	{
		this(stream, mode, 6, leaveOpen);
	}

	public GZipStream(Stream stream, int mode, int level, boolean leaveOpen)
	{
		// 1952 selects the gzip format in the engine
		this.engine = new CompressionEngine(stream, mode, level, 1952, leaveOpen);
	}


	public static byte[] compressText(String text)
	{
		return compress(ByteEncoder.getDefault().getBytes(text));
	}

	public static byte[] compress(byte[] data)
	{
		final MemoryStream output = new MemoryStream();
		try
		{
			// mode 0 compresses
			final Stream gzip = new GZipStream(output, 0, 9);
			try
			{
				gzip.write(data, 0, data.length);
			}
			finally
			{
				// The gzip stream is disposed before toArray, so anything the engine writes when
				// it closes ends up in the result.
				gzip.dispose();
			}

			return output.toArray();
		}
		finally
		{
			output.dispose();
		}
	}

	public static String decompressText(byte[] data)
	{
		byte[] bytes = decompress(data);
		return ByteEncoder.getDefault().getString(bytes,0,bytes.length);
	}

	public static byte[] decompress(byte[] data)
	{
		final byte[] buffer = new byte[8192];
		final byte[] result;
		final MemoryStream output = new MemoryStream();
		try
		{
			final MemoryStream input = new MemoryStream(data);
			try
			{
				// mode 1 decompresses
				final Stream gzip = new GZipStream(input, 1);
				try
				{
					int bytesRead;

					// Reads 8192 bytes at a time until a read returns 0.
					while ((bytesRead = gzip.read(buffer, 0, buffer.length)) != 0)
						output.write(buffer, 0, bytesRead);
				}
				finally
				{
					gzip.dispose();
				}

				result = output.toArray();
			}
			finally
			{
				input.dispose();
			}
		}
		finally
		{
			output.dispose();
		}

		return result;
	}


	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);
		this.comment = comment;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);

		this.fileName = fileName;
		if(this.fileName == null)
			return;

		// Forward slashes become backslashes, so only one separator needs handling: "a/b/" becomes
		// "a\b\" and is then rejected as a name ending in a separator.
		if(StringFormatter.indexOf(this.fileName,"/") != -1)
			this.fileName = StringFormatter.replace(this.fileName,"/","\\");

		if(StringFormatter.endsWith(this.fileName,"\\"))
			throw new InvalidOperationException("Illegal filename");

		// A name that still contains a backslash is passed through PathHelper.getFileName.
		if(StringFormatter.indexOf(this.fileName,"\\") != -1)
			this.fileName = PathHelper.getFileName(this.fileName);
	}

	public int getTotalBytes()
	{
		return totalBytes;
	}

	public int getLevel()
	{
		return this.engine.compressionLevel;
	}

	public void setLevel(int level)
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);
		this.engine.compressionLevel = level;
	}

	public int getBufferSize()
	{
		return this.engine.bufferSize;
	}

	public void setBufferSize(int bufferSize)
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);
		// The size can only change before the engine has allocated its working buffer; sizes below
		// 128, for example 64, are rejected.
		if(this.engine.workingBuffer != null)
			throw new CompressionException("The working buffer is already set.");
		if(bufferSize < 128)
			throw new CompressionException(StringFormatter.format("Don\'t be silly. {0} bytes?? Use a bigger buffer.",new Object[]{bufferSize}));
		this.engine.bufferSize = bufferSize;
	}

	public long getTotalIn()
	{
		return engine.codec.getTotalBytesIn();
	}

	public long getTotalOut()
	{
		return engine.codec.getTotalBytesOut();
	}

	@Override
	public void close()
	{
		dispose(true);
		GC.suppressFinalize(this);
	}

	@Override
	protected void dispose(boolean disposing)
	{
		// The disposed flag makes repeated dispose or close calls do nothing, and totalBytes is
		// captured only on the disposing path when an engine exists.
		if(!disposed)
		{
			if(disposing && engine != null)
			{
				engine.close();
				totalBytes = engine.getTotalBytes();
			}

			disposed = true;
		}
	}

	@Override
	public boolean canRead()
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);
		return engine.baseStream.canRead();
	}

	@Override
	public boolean canSeek()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);
		return engine.baseStream.canWrite();
	}

	@Override
	public void flush()
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);
		engine.flush();
	}

	@Override
	public long getLength()
	{
		throw new NotImplementedException();
	}

	@Override
	public void setLength(long value)
	{
		throw new NotImplementedException();
	}

	@Override
	public long getPosition()
	{
		// engine mode 0 is writing, 1 is reading
		if(engine.mode == 0)
			return engine.codec.getTotalBytesOut() + headerLength;
		if(engine.mode == 1)
			return engine.codec.getTotalBytesIn() + engine.gzipHeaderLength;

		// Any other engine mode reports position 0.
		return 0L;
	}

	@Override
	public void setPosition(long value)
	{
		throw new NotImplementedException();
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);

		int bytesRead = engine.read(buffer, offset, count);
		if(!headerWritten)
		{
			headerWritten = true;
			// The values go through the setters, so the parsed file name gets the same slash
			// handling and checks as a name set by the caller.
			this.setFileName(engine.gzipFileName);
			this.setComment(engine.gzipComment);
		}

		return bytesRead;
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new NotImplementedException();
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if(disposed)
			throw new ObjectDisposedException(objectName);

		// engine mode 2: nothing written yet, so the header goes first
		if(engine.mode == 2)
		{
			if(!engine.isCompressing())
				throw new InvalidOperationException();

			// The header goes to the base stream directly and comes before any compressed data.
			this.headerLength = this.writeHeader();
		}

		engine.write(buffer, offset, count);
	}

	private int writeHeader()
	{
		byte[] commentBytes = comment == null ? null : LATIN1.getBytes(comment);
		byte[] fileNameBytes = fileName == null ? null : LATIN1.getBytes(fileName);

		// Each present string takes its bytes plus one zero terminator; for file name "a.txt" and
		// no comment the header is 10 + 6 = 16 bytes.
		int commentLength = commentBytes == null ? 0 : commentBytes.length + 1;
		int fileNameLength = fileNameBytes == null ? 0 : fileNameBytes.length + 1;

		byte[] header = new byte[10 + commentLength + fileNameLength];
		int pos = 0;

		// gzip magic bytes and the deflate method
		header[pos++] = 0x1f;
		header[pos++] = (byte)0x8b;
		header[pos++] = 8;

		// FCOMMENT is 0x10 and FNAME is 0x08, as in RFC 1952; flags starts at 0, so XOR sets each
		// bit.
		byte flags = 0;
		if(comment != null)
			flags ^= (byte)0x10;

		if(fileName != null)
			flags ^= (byte)0x08;

		header[pos++] = flags;

		if(DateTimeValue.areEqual(this.creationTime, DateTimeValue.MIN_VALUE))
			DateTimeValue.now().copyTo(this.creationTime);

		// modification time in seconds since the Unix epoch
		int time = NumberConverter.toInt32(DateTimeValue.subtract(this.creationTime,EPOCH).getTotalSeconds());
		ByteOrders.LITTLE_ENDIAN.putInt(time,header,pos);
		pos += 4;

		// Extra flags are 0, and OS byte 0xFF means unknown.
		header[pos++] = 0;
		header[pos++] = (byte)0xFF;

		// RFC 1952 puts the file name before the comment; pos is not advanced after the comment
		// because it is the last field.
		if(fileNameLength != 0)
		{
			System.arraycopy(fileNameBytes,0,header,pos,fileNameLength - 1);
			pos += fileNameLength - 1;
			header[pos++] = 0;
		}

		if(commentLength != 0)
		{
			System.arraycopy(commentBytes,0,header,pos,commentLength - 1);
			header[pos + (commentLength - 1)] = 0;
		}

		engine.baseStream.write(header,0,header.length);
		return header.length;
	}

	@Override
	public void dispose()
	{
		dispose(true);
		GC.suppressFinalize(this);
	}
}

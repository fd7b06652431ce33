/*
 * Reads a fixed byte range of a TiffDataReader in successive chunks and returns each result as a
 * CacheKey carrying a status, a byte count and a message. The constructor fixes the range from
 * startOffset to startOffset + byteCount and allocates a reusable buffer of byteCount bytes. Each
 * read advances position only by the bytes actually copied, so reads move forward until the range
 * is exhausted.
 */
package com.aspose.drawing.internal.layout;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.arrays.EmptyBytes;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class StreamSegmentReader
{
	private final TiffDataReader source;
	private final long endOffset;
	private final byte[] buffer;
	private long position;

	public StreamSegmentReader(TiffDataReader source, long startOffset, long byteCount)
	{
		if (source == null)
		{
			throw new ArgumentNullException("stream");
		}

		if (byteCount < 0)
		{
			throw new ArgumentOutOfRangeException("bytesCount", "Must be positive number.");
		}

		this.source = source;
		this.position = startOffset;

		// A zero count uses the shared empty array instead of allocating, so read() then reports
		// status 1 at once, because both limits in the min are 0.
		if(byteCount == 0)
		{
			this.buffer = EmptyBytes.EMPTY;
		}
		else
		{
			this.buffer = (byte[]) AllocatorFactory.getShared(0).allocate(byte.class, byteCount);
		}

		this.endOffset = this.position + byteCount;
	}

	public CacheKey read()
	{
		return this.readInto(buffer, 0);
	}

	public final CacheKey readInto(byte[] dest, int offset)
	{
		int status = 0;
		int error = 0;
		String errorMessage = null;
		CacheKey key;
		long availableBytes = 0;

		// The count is clipped by both the room left in dest and the bytes left in the segment;
		// with a 4096-byte dest, offset 0 and 1000 bytes left, it is 1000. An offset beyond
		// dest.length makes it negative, which skips both branches and yields status 0 with no
		// bytes.
		int bytesToRead = (int) MathUtil.min((long)dest.length - offset, this.endOffset - this.position);

		if(bytesToRead > 0)
		{
			long bytesRead = this.source.copyBytes(dest, offset, this.position, bytesToRead);

			if (bytesRead > 0)
			{
				this.position += bytesRead;
				availableBytes = bytesRead;
			}
			else if(this.endOffset > this.source.getLength())
			{
				status = 2;
				error = 1;
				errorMessage = StringFormatter.concat(new String[] {"Cannot read ", NumberFormatter.format(bytesToRead), " bytes from stream."});
			}
			else
			{
				status = 2;
				errorMessage = StringFormatter.concat(new String[] {"Cannot read ", NumberFormatter.format(bytesToRead), " bytes from stream."});
			}
		}
		else if (bytesToRead == 0)
		{
			status = 1;
			errorMessage = "There is no more data to read.";
		}

		// The key's length holds the status: 0 means data was read, 1 that the segment is
		// exhausted, 2 that the read failed. Its offset holds the count of bytes placed at
		// dest[offset], name the message and flags the error code.
		key = new CacheKey();
		key.name = errorMessage;
		key.length = status;
		// The key holds dest itself, so results from read() point at the reused buffer and the
		// next read overwrites them.
		key.bytes = dest;
		key.offset = (int) availableBytes;
		key.flags = error;

		return key;
	}
}

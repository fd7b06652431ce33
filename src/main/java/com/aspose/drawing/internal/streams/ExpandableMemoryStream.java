package com.aspose.drawing.internal.streams;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

import java.nio.ByteBuffer;

/** 
 <summary>
 This class provide expandable memory input / output stream implementation which allocates memory in blocks of 
 allocation granularity size - 64kb by default. 
 </summary>
*/
public final class ExpandableMemoryStream extends ByteBufferStream
{
	private long allocationGranularity;
	private long allocatedLength;

	/** 
	 Initializes new instance of {@link ExpandableMemoryStream}. 
	*/
	public ExpandableMemoryStream()
	{
		// No buffer is allocated here; the first setLength or write with a nonzero length
		// allocates it.
		setLengthLimit(0);
		allocatedLength = 0;
		setBuffer(null);
		allocationGranularity = 0x10000;
	}

	/** 
	 Initializes new instance of {@link ExpandableMemoryStream}. 
	 
	 @param allocationGranularity Allocation granularity.
	*/
	public ExpandableMemoryStream(long allocationGranularity)
	{
		this();

		if (allocationGranularity <= 0)
		{
			throw new ArgumentOutOfRangeException("allocationGranularity", "allocation granularity is less or equals zero.");
		}

		this.allocationGranularity = allocationGranularity;
	}

	/** 
	 Gets a value indicating whether the current stream supports writing.
	 
	*/
	@Override
	public boolean canWrite()
	{
		return true;
	}

	/** 
	 Releases allocated internal buffer.
	*/
	public void releaseBuffer()
	{
		if (getBuffer() != null)
		{
			setBuffer(null);
		}

		allocatedLength = 0;
		setLengthLimit(0);
	}

	/** 
	 Sets the length of the current stream.
	 
	 @param newLength The desired length of the current stream in bytes.
	*/
	@Override
	public void setLength(long newLength)
	{
		if (newLength < 0)
		{
			throw new ArgumentOutOfRangeException("newLength", "length is less than zero.");
		}

		setLengthLimit(newLength);

		// round the requested length up to a multiple of the allocation granularity
		long newAllocatedLength = TypeHelper.toInt64(MathUtil.ceiling(newLength / (double)allocationGranularity) * allocationGranularity);
		// Example with the default granularity of 65536: a length of 70000 gives ceiling(1.07) *
		// 65536 = 131072 allocated bytes. A length of 0 gives 0 and releases the buffer.
		ByteBuffer currentBuffer = getBuffer();
		// The block count is unchanged, so only the limit moves and reads and slices stop at the
		// new length.
		if (newAllocatedLength == allocatedLength)
		{
			if (currentBuffer != null)
			{
				int oldLimit = currentBuffer.limit();
				(currentBuffer).limit((int)newLength);
				clearRange(currentBuffer, oldLimit, (int)newLength);
			}
			return;
		}

		if (newAllocatedLength == 0)
		{
			releaseBuffer();
			return;
		}

		allocatedLength = newAllocatedLength;
		// Shrinking keeps the larger existing buffer and only lowers its limit.
		if (getBuffer() == null || currentBuffer.capacity() < newAllocatedLength)
		{
			ByteBuffer newBuffer = ByteBuffer.allocateDirect((int)newAllocatedLength);
			if (currentBuffer != null)
			{
				// put copies from position to limit, so rewinding copies the old content from byte
				// 0 up to the old length.
				currentBuffer.position(0);
				newBuffer.put(currentBuffer);
			}

			newBuffer.limit((int)newLength);
			setBuffer(newBuffer);
		}
		else
		{
			int oldLimit = currentBuffer.limit();
			(getBuffer()).limit((int)newLength);
			clearRange(currentBuffer, oldLimit, (int)newLength);
		}
	}

	private static void clearRange(ByteBuffer buffer, int from, int to)
	{
		for (int i = from; i < to; i++)
		{
			buffer.put(i, (byte)0);
		}
	}

	/** 
	 Writes a sequence of bytes to the current stream and advances the current position within this stream by the 
	 number of bytes written.
	*/
	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		validateRange(buffer, offset, count);

		if (count == 0)
		{
			return;
		}

		// Length grows before put so the buffer limit covers the whole written range.
		if (getPosition() + count > getLength())
		{
			setLength(getPosition() + count);
		}

		// The buffer position is shared with read and copyRangeTo, so it is set from the stream
		// position on every call.
		getBuffer().position((int)getPosition());
		getBuffer().put(buffer, offset, count);
		setPosition(getPosition() + count);
	}

	@Override
	protected void dispose(boolean disposing)
	{
		// The buffer is dropped before the base class disposes.
		releaseBuffer();
		super.dispose(disposing);
	}
}

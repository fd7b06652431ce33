/*
 * Buffers an OffsetStream in 4096-byte chunks and serves bytes, big-endian shorts, block reads,
 * skips and JPEG markers from that buffer. basePosition is the stream offset of the buffer's first
 * byte and lastRead is the size of the last chunk. Each refill therefore seeks to their sum before
 * reading, and it does the seek and read while holding the source's snapshot object, so other
 * users of the same source cannot move it in between. bytesLeft and bufferPos track consumption
 * inside the chunk.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.jpeg.common.JpegMarker;

public class JpegBitReader implements ObjectSupplier {
	private static final int BUFFER_SIZE = 4096;
	private final OffsetStream source;
	private final Object lock = new Object();
	protected byte[] buffer;
	protected int bufferPos;
	protected int bytesLeft;
	private boolean atEnd;
	private int pushback;
	private int basePosition;
	private int lastRead;

	/**
	 * Starts from the source's current position rather than 0, so getPosition reports offsets
	 * within the whole stream.
	 */
	public JpegBitReader(OffsetStream source) {
		synchronized (source.getSnapshot()) {
			this.source = source;
			basePosition = (int)source.getPosition();
			lastRead = 0;
		}

		buffer = new byte[BUFFER_SIZE];
	}

	public OffsetStream getSource() {
		return source;
	}

	@Override
	public Object getSnapshot() {
		return source != null
				? source.getSnapshot()
				: lock;
	}

	public int getPosition() {
		return basePosition + bufferPos;
	}

	
	public boolean isAtEnd()
	{
		return atEnd;
	}
	
	
	public void setAtEnd(boolean value)
	{
		atEnd = value;
	}
	
	
	public int getPushback()
	{
		return pushback;
	}
	
	
	public void setPushback(int value)
	{
		pushback = value;
	}
	
	
	/**
	 * Whole chunks are consumed until the rest fits in the buffer, and if the stream ends first
	 * the method returns without moving further. A negative count skips the loop and moves back
	 * within the current chunk.
	 */
	public void skipBytes(int count)
	{
		if (count > 0)
		{
			while (count > bytesLeft)
			{
				count -= bytesLeft;
				if (!refill())
					return;
			}
		}
		bufferPos += count;
		bytesLeft -= count;
	}
	
	
	public boolean hasMore()
	{
		return bytesLeft != 0 || refill();
	}
	
	
	/**
	 * Returns false with bytesLeft 0 when the stream yields nothing, and leaves bufferPos
	 * untouched.
	 */
	public boolean refill()
	{
		synchronized (source.getSnapshot()) {
			basePosition += lastRead;
			source.setPosition(basePosition);

			lastRead = source.read(buffer, 0, BUFFER_SIZE);
		}

		if (lastRead <= 0)
		{
			bytesLeft = 0;
			return false;
		}
		
		bytesLeft = lastRead;
		bufferPos = 0;
		return true;
	}
	
	
	/**
	 * Reads the high byte first, so 0x01 0x02 gives 258. If only the first byte is available, it
	 * returns false with value holding that byte shifted left by 8.
	 */
	public boolean readShort(int[] value)
	{
		if (!hasMore())
		{
			value[0] = 0;
			return false;
		}
		--bytesLeft;
		value[0] = (buffer[bufferPos++] & 0xFF) << 8;
		
		if (!hasMore())
			return false;
		--bytesLeft;
		value[0] |= (buffer[bufferPos++] & 0xFF);
		return true;
	}
	
	
	public boolean readByte(int[] value)
	{
		if (!hasMore())
		{
			value[0] = 0;
			return false;
		}
		--bytesLeft;
		value[0] = (buffer[bufferPos++] & 0xFF);
		return true;
	}
	
	
	/**
	 * Returns the number of bytes copied, which is less than count when the stream runs out, or 0
	 * if nothing could be read.
	 */
	public int read(byte[] dest, int offset, int count)
	{
		if (bytesLeft == 0)
			if (!refill())
				return 0;

		int c = count;

		for (; c > bytesLeft; )
		{
			System.arraycopy(buffer, bufferPos, dest, offset, bytesLeft);
			offset += bytesLeft;
			c -= bytesLeft;
            
			if (!refill())
				return count - c;
		}
		
		System.arraycopy(buffer, bufferPos, dest, offset, c);
		bufferPos += c;
		bytesLeft -= c;
		return count;
	}

	/**
	 * Skips bytes up to the next 0xFF, then any further 0xFF fill bytes, and returns the byte that
	 * follows only if JpegMarker defines it. The value 1 stands for missing or unknown input.
	 */
	public byte readMarker()
	{
		if (pushback != 0)
		{
			byte result = (byte)pushback;
			pushback = 0;
			return result;
		}

		if (!hasMore())
		{
			// end-of-image marker (0xD9)
			return -39;
		}

		int[] tmp = new int[]{0};
		boolean emptyFlag = !readByte(tmp);
		int curByte = tmp[0];
		if (emptyFlag)
		{
			return 1;
		}

		while (curByte != 255)
		{
			emptyFlag = !readByte(tmp);
			curByte = tmp[0];
			if (emptyFlag)
			{
				return 1;
			}
		}

		do
		{
			emptyFlag = !readByte(tmp);
			curByte = tmp[0];
			if (emptyFlag)
			{
				return 1;
			}
		}
		while (curByte == 255);

		if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(JpegMarker.class), (byte)curByte))
		{
			return (byte)curByte;
		}

		return 1;
	}

	/**
	 * After this the next refill reads from offset 0 of the source.
	 */
	public void reset() {
		synchronized (source.getSnapshot()) {
			source.disposeResources();

			basePosition = 0;
			lastRead = 0;
		}

		bytesLeft = 0;
		bufferPos = 0;
	}
}

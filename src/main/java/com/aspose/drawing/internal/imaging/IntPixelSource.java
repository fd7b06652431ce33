package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.ResizableStreamBase;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.buffers.IntByteCopier;
import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.util.Arrays;

/// <summary>
///     Pixel source backed by 32 bit integer buffers.
/// </summary>
public class IntPixelSource extends PixelSource<Integer>
{
	private IntBuffer2 buffer;

	/**
	 * Four bytes per pixel. The pixel value starts at 0, which is the default.
	 */
	public IntPixelSource(int width, int height, MemoryScope scope)
	{
		super(width, height, scope, 4);
		this.pixelValue = 0;
	}

	@Override
	boolean isDefaultValue()
	{
		return this.pixelValue == 0;
	}

	@Override
	protected ResizableStreamBase getStorage()
	{
		return this.buffer;
	}

	/**
	 * Allocates storage on first use. Returns null while the pixels live in a stream.
	 */
	public final IntBuffer2 getBuffer()
	{
		if (this.buffer == null && getSource() == null)
		{
			initStorage();
		}

		return this.buffer;
	}

	@Override
	public final void initStorage()
	{
		// An in-memory buffer is attempted only when the scope is unlimited and stream-only mode
		// is off. Otherwise, or on failure, a stream is allocated.
		if (!getContext().isLimited() && !shouldUseStream())
		{
			try
			{
				// In any mode other than RegularMode, no int buffer is allocated.
				if (ImageCacheBase.getMode() != ImageCacheBase.Mode.RegularMode)
				{
					throw new OutOfMemoryException();
				}

				this.buffer = getContext().allocateIntBuffer(new RectangleInt(0, 0, getWidth(), getHeight()), true);
			}
			catch (OutOfMemoryError | OverflowException ignored)
			{
			}

			if (this.buffer == null)
			{
				allocateStorage();
			}
		}
		else
		{
			allocateStorage();
		}
	}

	@Override
	void copyToBytes(Object data, int dataFrom, byte[] bytes, int length)
	{
		IntByteCopier.ArrayCopy.toBytes((int[])data, dataFrom, bytes, 0, length);
	}

	@Override
	void encodeValue(Integer value, byte[] bytes)
	{
		ByteOrders.ColorWriter.write(value, bytes, 0);
	}

	@Override
	void copyFromBytes(byte[] bytes, Object data, int dataFrom, int length)
	{
		IntByteCopier.ArrayCopy.fromBytes(bytes, 0, (int[])data, dataFrom, length);
	}

	@Override
	public void fillBuffer()
	{
		if (this.buffer == null)
		{
			return;
		}

		for (BufferChunk chunk : this.buffer.getChunks(true))
		{
			// Every chunk is filled, so the whole image takes the current pixel value.
			Arrays.fill(chunk.getIntArray(), getPixelValue());
		}
	}

	@Override
	protected void allocateBuffer()
	{
		this.buffer = getContext().allocateIntBuffer(new RectangleInt(0, 0, getWidth(), getHeight()), true);
	}

	@Override
	protected void releaseStorage()
	{
		if (this.buffer != null)
		{
			this.buffer.dispose();
			this.buffer = null;
		}
	}
}

/*
 * Stores pixels as 64-bit values, eight bytes each, in a LongBuffer when one can be allocated, and
 * otherwise in the byte stream managed by PixelSource. initStorage chooses between the two stores,
 * and getBuffer creates storage lazily on first use. PixelSource calls the fill, encode and copy
 * methods to paint a constant value and to move pixels between the buffer and the stream when the
 * memory scope asks for a size change.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.buffers.ResizableStreamBase;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.buffers.IntByteCopier;
import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.util.Arrays;

/// <summary>
///     Pixel source backed by 64 bit long buffers.
/// </summary>
public class Argb64Source extends PixelSource<Long>
{
	private LongBuffer buffer;

	public Argb64Source(int width, int height, MemoryScope scope)
	{
		super(width, height, scope, 8);
		// Starting at 0 keeps isDefaultValue true, so allocateStorage does not paint a new stream.
		this.pixelValue = 0l;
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

	public final void setBuffer(LongBuffer buffer)
	{
		this.buffer = buffer;
	}

	@Override
	void copyToBytes(Object data, int dataFrom, byte[] bytes, int length)
	{
		IntByteCopier.ArrayCopy.toBytes((long[])data, dataFrom, bytes, 0, length);
	}

	@Override
	void encodeValue(Long value, byte[] bytes)
	{
		ByteOrders.ColorWriter.write(value, bytes, 0);
	}

	@Override
	void copyFromBytes(byte[] bytes, Object data, int dataFrom, int length)
	{
		IntByteCopier.ArrayCopy.fromBytes(bytes, 0, (long[])data, dataFrom, length);
	}

	@Override
	protected void allocateBuffer()
	{
		// PixelSource calls this when it moves pixels back from the stream into memory; the new
		// buffer covers the whole image.
		this.buffer = getContext().allocateLongBuffer(new RectangleInt(0, 0, getWidth(), getHeight()), true);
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

	@Override
	public void fillBuffer()
	{
		if (this.buffer == null)
		{
			return;
		}

		for (BufferChunk chunk : this.buffer.getChunks(true))
		{
			Arrays.fill((long[])chunk.getArray(), getPixelValue());
		}
	}

	public final LongBuffer getBuffer()
	{
		// Storage is created only when neither a buffer nor a stream exists, so once the pixels
		// live in a stream this returns null.
		if (this.buffer == null && getSource() == null)
		{
			initStorage();
		}

		return this.buffer;
	}

	@Override
	public final void initStorage()
	{
		if (!getContext().isLimited() && !shouldUseStream())
		{
			try
			{
				if (ImageCacheBase.getMode() != ImageCacheBase.Mode.RegularMode)
				{
					throw new OutOfMemoryException();
				}

				this.buffer = getContext().allocateLongBuffer(new RectangleInt(0, 0, getWidth(), getHeight()), true);
				// Forcing skips the equality check in setPixelValue, so a non-zero value is
				// written into the new buffer through fillBuffer, because the buffer now exists.
				if (!isDefaultValue())
				{
					setPixelValue(this.getPixelValue(), true);
				}
			}
			catch (OutOfMemoryError | OverflowException ignored)
			{
			}

			// OutOfMemoryError and OverflowException from the allocation are swallowed above and
			// leave the buffer null, so the pixels go to a stream instead.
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
}

/*
 * The same encode-and-forward stage as AbstractEncoder, but it also implements BlockRenderer.
 * AbstractDecoder therefore sends it 64-bit pixels for 16-bit images through renderBlocks, and
 * 32-bit ARGB pixels otherwise through write. Both entry points are final and share one pattern:
 * encode, draw into the target, then return the buffer to the pool. When the target is a
 * ValueHolder, its value is restored if either step throws.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.pooling.ArrayPool;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public abstract class AbstractWideEncoder implements BlockRenderer
{
	private final ImageRenderer target;
	private final ValueHolder stateHandler;
	/**
	 * Subclasses rent boxed Byte arrays here and return them unboxed, so each buffer is boxed
	 * again on release.
	 */
	protected final ArrayPool<Byte> bytePool = new ArrayPool<Byte>( Byte.class, Integer.MAX_VALUE, 2 );

	protected AbstractWideEncoder(ImageRenderer target)
	{
		this.target = target;
		this.stateHandler = TypeHelper.tryCast( target, ValueHolder.class );
	}

	@Override public final void write(RectangleInt point, int[] frame, IntPoint frameBounds, IntPoint parentBounds)
	{

		if ( this.stateHandler != null )
		{
			Object oldState = this.stateHandler.getValue();
			try
			{
				byte[] buffer = encode( frame );
				this.target.drawImage( point, buffer, frameBounds, parentBounds );
				this.bytePool.release( ArrayUtil.boxBytes( buffer ) );
			}
			catch (RuntimeException ex)
			{
				this.stateHandler.setValue( oldState );
				throw ex;
			}
		}
		else
		{
			byte[] buffer = encode( frame );
			this.target.drawImage( point, buffer, frameBounds, parentBounds );
			this.bytePool.release( ArrayUtil.boxBytes( buffer ) );
		}

	}

	protected abstract byte[] encode(int[] pixels);

	/**
	 * Mirrors write but calls encodeLongs, which produces two bytes per 16-bit channel.
	 */
	@Override public final void renderBlocks(RectangleInt point, long[] frame, IntPoint frameBounds, IntPoint parentBounds)
	{

		if ( this.stateHandler != null )
		{
			Object oldState = this.stateHandler.getValue();
			try
			{
				byte[] buffer = encodeLongs( frame );
				this.target.drawImage( point, buffer, frameBounds, parentBounds );
				this.bytePool.release( ArrayUtil.boxBytes( buffer ) );
			}
			catch (RuntimeException ex)
			{
				this.stateHandler.setValue( oldState );
				throw ex;
			}
		}
		else
		{
			byte[] buffer = encodeLongs( frame );
			this.target.drawImage( point, buffer, frameBounds, parentBounds );
			this.bytePool.release( ArrayUtil.boxBytes( buffer ) );
		}

	}

	/**
	 * Receives pixels with alpha in bits 48-63 and red, green and blue in the next three 16-bit
	 * fields, as the decoders' decodeLongs build them.
	 */
	protected abstract byte[] encodeLongs(long[] pixels);
}

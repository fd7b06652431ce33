/*
 * Takes packed 32-bit ARGB pixels, has a subclass pack them into bytes, and forwards those bytes
 * to an ImageRenderer, so it runs the reverse of the decoders. If the target is also a
 * ValueHolder, its value is saved before each write and restored if encoding or drawing throws;
 * the exception is then rethrown.
 */
package com.aspose.drawing.internal.pixelcodec;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.pooling.ArrayPool;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public abstract class AbstractEncoder implements PixelWriter
{
	private final ImageRenderer target;
	/**
	 * Null when tryCast yields no ValueHolder; otherwise its value is what write restores on
	 * failure.
	 */
	private final ValueHolder stateHandler;
	/**
	 * Subclasses rent their output buffers here. Each buffer goes back to the pool right after the
	 * target's drawImage returns, so the target must not keep the array.
	 */
	protected final ArrayPool<Byte> bytePool = new ArrayPool<Byte>( Byte.class, Integer.MAX_VALUE, 2 );

	protected AbstractEncoder(ImageRenderer target)
	{
		this.target = target;
		this.stateHandler = TypeHelper.tryCast( target, ValueHolder.class );
	}

	@Override public void write(RectangleInt point, int[] frame, IntPoint frameBounds, IntPoint parentBounds)
	{
		if ( this.stateHandler != null )
		{
			Object oldState = this.stateHandler.getValue();
			try
			{
				byte[] buffer = encode( frame );
				this.target.drawImage( point, buffer, frameBounds, parentBounds );
				this.bytePool.releaseBytes(buffer);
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
			this.bytePool.releaseBytes(buffer);
		}
	}

	protected abstract byte[] encode(int[] pixels);
}

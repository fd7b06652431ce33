/*
 * Base class for the GIF block loaders: each subclass supplies matches and readBlock, while this
 * class stores the AsyncInvokeDelegate passed to accept and returns it from getData. The field is
 * null until accept is called, and a later call replaces the stored delegate.
 */
package com.aspose.drawing.internal.gif3;

import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.buffers2.BufferSink;
import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifBlockReader;

public abstract class BlockLoader implements GifBlockReader, BufferSink {
	private AsyncInvokeDelegate data;

	@Override
	public AsyncInvokeDelegate getData() {
		return data;
	}

	
	@Override
	public abstract GifBlock readBlock(OffsetStream streamContainer, ColorPalette2 p);

	@Override
	public abstract boolean matches(OffsetStream streamContainer);

	@Override
	@Flag
	public final void accept(AsyncInvokeDelegate data) {
		this.data = data;
	}

}

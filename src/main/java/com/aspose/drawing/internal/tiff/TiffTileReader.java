package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.Disposable;

/**
*Reader for Tiff data tiles.
*/
public abstract class TiffTileReader extends TiffColorDecoder implements ContextHolder, Disposable
{
	/**
	 * Set once by disposeInternal so later dispose calls do nothing.
	 */
	private boolean disposed;
	private MemoryScope colorSpace;
	private RequestState processor;

	/** <p>Creates a class instance.</p>
	 * @param options The Tiff image file format options.
	 * @param width The image width.
	 * @param height The image height.
	*/
	protected TiffTileReader(TiffTagSet options, int width, int height)
	{
		super(options, width, height);
	}

	@Override
	final public MemoryScope getContext()
	{
		return colorSpace;
	}

	@Override
	final public void setContext(MemoryScope colorSpace)
	{
		this.colorSpace = colorSpace;
	}

	public final RequestState getProcessor()
	{
		return processor;
	}

	public final void setProcessor(RequestState processor)
	{
		this.processor = processor;
	}

	/**
	 * Decodes several scanlines.
	 *
	 * @param source_bytes Source values.
	 * @param invertedRectangle Rectangle to draw in.
	 * @param pixelWriter Destination binary data stream.
	 */
	public void readStrips(long[] source_bytes, RectangleInt invertedRectangle, DataSink pixelWriter)
	{
		// One reusable buffer, sized to the rectangle width, holds each row before decoding.
		int[] line = new int[invertedRectangle.getWidth()];
		// tmpRectangle is the same object as invertedRectangle, so the caller's rectangle is left
		// with height 1 and its top moved down.
		RectangleInt tmpRectangle = invertedRectangle;
		// Each row is drawn into a one-row rectangle whose top advances by one after every row.
		tmpRectangle.setHeight(1);
		for (int i = 0; i < source_bytes.length; i++)
		{
			ArrayColorAdapter.longsToArgbRange(source_bytes, i, line, 0, invertedRectangle.getWidth());
			decodeLine(line, tmpRectangle, pixelWriter);
			// The loop adds the last one of the row's width.
			i += invertedRectangle.getWidth() - 1;
			tmpRectangle.setTop(tmpRectangle.getTop() + 1);
		}
	}

	/**
	 * Decodes one scanline.
	 *
	 * @param source_int Source values.
	 * @param rectangle Rectangle to draw in.
	 * @param pixelWriter Destination binary data stream.
	 */
	public abstract void decodeLine(int[] source_int, RectangleInt rectangle, DataSink pixelWriter);

	/**
	 * Decodes one scanline with mapping.
	 *
	 * @param line_index Byte array source.
	 * @param invertedRectangle Rectangle to draw in.
	 * @param pixelWriter Destination binary data stream.
	 * @param colorMap Color mapper options.
	 */
	public void decodeLineWithColorMap(byte[] line_index, RectangleInt invertedRectangle, DataSink pixelWriter, ImageCreateOptions colorMap)
	{
		// Subclasses that support mapped decoding must override this; the base always throws.
		throw new NotImplementedException();
	}

	/**
	 * Releases resources.
	 */
	@Override
	public final void dispose()
	{
		// Repeated calls are harmless because the disposed flag stops releaseResources from
		// running twice.
		disposeInternal(true);
	}

	/**
	 * Releases resources.
	 */
	protected void releaseResources()
	{
	}

	private void disposeInternal(boolean disposing)
	{
		if (!disposed)
		{
			try
			{
				if (disposing)
				{
					releaseResources();
				}
			}
			finally
			{
				// Set in finally, so a throwing releaseResources still counts as disposed and is
				// not retried.
				disposed = true;
			}
		}
	}
}

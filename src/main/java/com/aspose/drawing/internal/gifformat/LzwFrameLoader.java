/*
 * Decodes one GIF frame's LZW pixel data on demand as a RegionRenderer. Each clip call seeks the
 * shared stream back to the stored data offset, builds a fresh LZW decoder and image encoder, and
 * pushes decoded rows through an indexed writer into the given sink, so repeated calls decode from
 * the start. setFrame must be called before clip or getPalette, since both use the frame. isReady
 * always returns false, and getPaint and render throw NotImplementedException.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.codec.LzwDecoder;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.RenderHelper;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gif2.ImageEncoder;
import com.aspose.drawing.internal.gif2.IndexedFrameWriter;
import com.aspose.drawing.internal.gif2.RawPixelEncoder;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.processing.BufferedRowSink;
import com.aspose.drawing.internal.uri.MathUtil;

public class LzwFrameLoader implements RegionRenderer
{
	private final OffsetStream pixelStream;
	private final RectangleInt region;
	private final boolean interlaceAllowed;
	/**
	 * Offset where this frame's LZW data starts; every decode seeks here again.
	 */
	private final long dataPosition;

	private GifFrame frame;
	private int codeSize;
	private boolean interlaced;
	private BufferSource bufferSource;

	/**
	 * Only the stream is null-checked; region, code size and buffer source are stored as given.
	 */
	public LzwFrameLoader(OffsetStream loadPixelsDataStream, long offset, boolean interlaceAllowed, RectangleInt region, int codeSize, BufferSource bufferSource)
	{
		if (loadPixelsDataStream == null)
		{
			throw (new ArgumentNullException("loadPixelsDataStream"));
		}

		this.dataPosition = offset;
		this.pixelStream = loadPixelsDataStream;

		this.region = region;
		this.interlaceAllowed = interlaceAllowed;
		this.bufferSource = bufferSource;
		setCodeSize(codeSize);
	}

	@Override
	public boolean isReady()
	{
		return false;
	}

	@Override
	public ImageCreateOptions getPaint()
	{
		throw (new NotImplementedException());
	}

	public ColorPalette2 getPalette()
	{
		return frame.getEffectivePalette();
	}

	/**
	 * 
	 * @return the frame
	 */
	public final GifFrame getFrame()
	{
		return this.frame;
	}

	/**
	 * 
	 * @return the interlaced
	 */
	public final boolean isInterlaced()
	{
		return interlaced;
	}

	/**
	 * This method sets property value.
	 * 
	 * @param value
	 *            The value to set.
	 */

	public final void setInterlaced(boolean value)
	{
		// Read by decode: the encoder's last flag is interlaceAllowed and not this value, so
		// setting it true forces that flag off.
		this.interlaced = value;
	}

	public final BufferSource getBufferSource()
	{
		return this.bufferSource;
	}

	@Override
	public void render(RectangleInt rect, ImageCreateOptions options, ImageRenderer renderer)
	{
		throw (new NotImplementedException());
	}

	/**
	 * 
	 * @param frame
	 *            the frame to set
	 */
	public void setFrame(GifFrame frame)
	{
		this.frame = frame;
	}

	@Override
	public void clip(RectangleInt rect, PixelWriter sink)
	{
		decode(rect, sink);
	}

	private void setCodeSize(int codeSize)
	{
		this.codeSize = codeSize;
	}

	private void decode(RectangleInt rect, PixelWriter sink)
	{
		RectangleInt region = this.region;
		int width = region.getWidth();
		int height = region.getHeight();
		ImageEncoder encoder;

		OffsetStream stream = this.pixelStream;

		// The seek, the decoder construction and its reset run under the snapshot's monitor, so
		// another user of the same stream cannot move its position between these steps.
		synchronized (stream.getSnapshot())
		{
			stream.seek(this.dataPosition, 0);
			LzwDecoder decoder = new LzwDecoder(stream, this.codeSize);
			decoder.onReset();
			encoder = new ImageEncoder(decoder, width, height, this.interlaceAllowed && !this.isInterlaced());
		}

		GifFrame frame = this.getFrame();
		// When RenderHelper supports the frame and its bounds differ from region, the sink is
		// wrapped in a BufferedRowSink built from the region size, the frame size and the region
		// location.
		boolean partial = RenderHelper.isSupported(frame) && !frame.getBounds().equals(region);
		if (partial)
		{
			RectangleInt frameRect = frame.getBounds();
			sink = new BufferedRowSink(region.getSize(), frameRect.getSize(), region.getLocation(), sink);
		}

		IndexedFrameWriter indexedWriter = new IndexedFrameWriter(rect, this, sink);
		RawPixelEncoder rawEncoder = new RawPixelEncoder(encoder, indexedWriter, rect, frame.getDisplaySettings());
		// Rows are processed from row 0 across the full region width, down to the smaller of the
		// region height and rect's bottom: height 100 and bottom 40 decode rows 0 to 39, whatever
		// rect's top is.
		PartialProcessor.processWithProgress(RectangleInt.fromLTRB(0, 0, width, MathUtil.min(height, rect.getBottom())), rawEncoder, this.getBufferSource());
	}
}

/*
 * Decodes a region of the source and draws it through the renderer chunk by chunk. writeSamples
 * estimates 4 bytes per pixel against BufferUtils' allocation limit, rewinds the reader, decodes
 * the region, renders it and disposes the decoded image. renderTile walks the image's chunks,
 * works out each chunk's rectangle, converts its bytes through the PixelSource from
 * createTileTransform, and draws it offset by the viewport origin. createTileTransform builds an
 * intermediate colour model with the decoder's depth for every channel.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.jpeg3.PngFrameEncoder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.StyleHolder;

import java.util.Arrays;
import java.util.Iterator;

public class TileRenderer extends com.aspose.drawing.internal.codec.ConverterPipelineBase<PngFrameEncoder>
{
	public TileRenderer(PngFrameEncoder encoder, ImageRenderer renderer, ImageCreateOptions options, StyleHolder styleHolder, RenderContext renderContext)
	{
		super(encoder, renderer, options, styleHolder, renderContext);
		sourceFlag = false;
		targetFlag = false;
	}

	@Override
	public void writeSamples(RectangleInt bounds)
	{
		// The limit applies only when positive; the product is a long so large regions don't
		// overflow. For example, 1000x1000 needs 4,000,000 bytes.
		if (BufferUtils.getMaxAllocation() > 0 && (long)bounds.getWidth() * bounds.getHeight() * 4 > BufferUtils.getMaxAllocation())
			throw new OutOfMemoryException();

		// Rewinds the shared reader so each region decodes from the start of the stream.
		decoder.getContext2().getReader().reset();
		decoder.process(decoder.getContext2().getReader(), bounds);

		ByteBuffer2 image = decoder.getImage();
		// The decoder's component count is used as bytes per pixel, and the decoded bounds serve
		// as both viewport and invalid area.
		renderTile(image, decoder.getComponents(), bounds, bounds);

		// Every chunk has already been drawn, so the decoded image can be released.
		image.dispose();
	}


	private void renderTile(ByteBuffer2 buffer, int rowBytes, RectangleInt viewport, RectangleInt invalidArea)
	{
		PixelSource source = createTileTransform(viewport, invalidArea);

		// Top row for the next chunk that has no rectangle of its own; it grows by each chunk's
		// height, including chunks that do have a rectangle.
		int y = 0;
		Iterator iterator = buffer.getChunks(true).iterator();
		try
		{
			while (iterator.hasNext())
			{
				BufferChunk chunk = (BufferChunk)iterator.next();

				RectangleInt bufferBounds = chunk.owner;
				int bufferHeight = bufferBounds.getHeight();
				// A chunk without a rectangle is taken as whole rows of the decoded width. For
				// example, length 12000 with 3 bytes per pixel and width 100 gives 40 rows of 300
				// bytes.
				if (bufferBounds.isEmpty())
				{
					int length = (int)chunk.length;
					bufferHeight = length / rowBytes / decoder.getSettings().getWidth();
					bufferBounds = new RectangleInt(0, y, length / bufferHeight, bufferHeight);
				}

				y += bufferHeight;
				// Converts the byte width back to pixels (300 / 3 = 100 in the example) and moves
				// the rectangle into viewport coordinates.
				RectangleInt areaBounds = new RectangleInt(viewport.getLeftEdge() + bufferBounds.getLeftEdge(),
						viewport.getTopEdge() + bufferBounds.getTopEdge(), bufferBounds.getWidth() / rowBytes, bufferBounds.getHeight());

				byte[] block = source.readPlane(chunk.getByteArray(), areaBounds);
				renderer.drawImage(areaBounds, block, areaBounds.getLocation(), new IntPoint(areaBounds.getRight(), areaBounds.getBottom()));
			}

		}
		finally
		{
			// The iterator is disposed when it supports it, even if reading or drawing throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}


	private PixelSource createTileTransform(RectangleInt viewport, RectangleInt invalidArea)
	{
		RectangleInt source = viewport.copy();
		// Works on copies of both rectangles.
		RectangleInt target = invalidArea.copy();

		ColorModel format = decoder.getSource().getFilter();
		ColorModel tableFormat = this.options.getFilter();

		// Every sample of the intermediate format uses the encoder depth, keeping the channel
		// count and colour type of the encoder format.
		int[] bufSamples = new int[format.getChannelCount()];
		Arrays.fill(bufSamples, decoder.getDepth());

		ColorModel bufFormat = ColorModel.create(bufSamples, format.getColorType());

		// The pixel source converts from the intermediate format to the colour model named in the
		// options.
		return createPixelSource(bufFormat, tableFormat, source, target);
	}
}

/*
 * Converts between interleaved pixel data and separate component planes. splitComponents copies
 * one component of a region into a scratch plane, pads it by repeating the last column and last
 * row, optionally reduces sample precision, then box-averages it down to that component's sampling
 * factors. mergeComponents does the reverse, interleaving planes by nearest-sample lookup. Every
 * buffer comes from getContext(); the scratch plane is released here, and returned buffers belong
 * to the caller.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.jpeg.common.IntMath;

public final class ComponentResampler extends DefaultContextHolder
{
	public final ByteBuffer2[] splitComponents(ByteStreamCollection buffer, int bufferOffset, EncodingParams encodingParams,
											   RectangleInt region)
	{
		int componentCount = encodingParams.getComponentCount();
		// Padded plane size; columns and rows beyond the region are filled with copies of the edge
		// samples below.
		int downWidth = IntMath.alignUp(region.getWidth(), encodingParams.getMaxXFactor() & 0xFF);
		int downHeight = IntMath.alignUp(region.getHeight(), encodingParams.getMaxYFactor() & 0xFF);
		ByteBuffer2 swapBuffer = getContext().allocate((long)downWidth * downHeight);
		try
		{
			int size = swapBuffer.size();
			ByteBuffer2[] samples = new ByteBuffer2[componentCount];
			// The source is interleaved with componentCount bytes per pixel and getWidth() pixels
			// per row. For a region at (2,1) in a width of 10 with 3 components, the offset is
			// (1*10+2)*3 = 36 bytes past bufferOffset.
			int srcOffset = bufferOffset + (region.getTopEdge() * encodingParams.getWidth() + region.getLeftEdge()) * componentCount;
			// Bytes from the end of one region row to the start of the next; for example, width
			// 10, region width 4 and 3 components give 18.
			int srcRowSkip = (encodingParams.getWidth() - region.getWidth()) * componentCount;
			for (int k = 0; k < componentCount; k++)
			{
				int srcIndex = srcOffset + k;
				// The same scratch plane is overwritten for every component; downsampleComponent
				// copies each result out before the next pass.
				int buffIndex = 0;
				for (int y = 0; y < region.getHeight(); y++)
				{
					for (int x = 0; x < region.getWidth(); x++)
					{
						swapBuffer.setAt(buffIndex++, buffer.getAt(srcIndex));
						srcIndex += componentCount;
					}

					// The last real sample of the row is repeated into the padding columns. The
					// region must be at least one pixel wide, or index -1 is read.
					byte fillValue = swapBuffer.getAt(buffIndex - 1);
					for (int x = region.getWidth(); x < downWidth; x++)
					{
						swapBuffer.setAt(buffIndex++, fillValue);
					}

					srcIndex += srcRowSkip;
				}

				// copy last row to remaining rows
				int src = (region.getHeight() - 1) * downWidth;
				int dst = src + downWidth;
				for (int i = region.getHeight(); i < downHeight; i++)
				{
					ByteBuffer2.copy(swapBuffer, src, swapBuffer, dst, downWidth);
					dst += downWidth;
				}

				// Reduces samples narrower than 8 bits across the whole plane, padding included.
				// Predictor 0 keeps the high bits (rowBits 4: 0xB7 becomes 0x0B), predictor 1
				// keeps the low bits (0xB7 & 0x0F = 0x07), and any other value throws.
				if (encodingParams.getRowBits() < 8)
				{
					switch (encodingParams.getPredictor())
					{
						case 0:
						{
							int bitWeight = 8 - encodingParams.getRowBits();
							for (int i = 0; i < size; i++)
							{
								swapBuffer.setAt(i, (byte)(((int)(swapBuffer.getAt(i) & 0xFF) >> bitWeight)));
							}
							break;
						}
						case 1:
						{
							int mask = (1 << encodingParams.getRowBits()) - 1;
							for (int i = 0; i < size; i++)
							{
								swapBuffer.setAt(i, (byte)(swapBuffer.getAt(i) & 0xFF & mask));
							}
							break;
						}
						default:
							throw new ArgumentOutOfRangeException();
					}
				}

				// Always returns a new buffer, so the scratch plane can be reused and disposed.
				samples[k] = downsampleComponent(swapBuffer, downWidth, downHeight, k, encodingParams);
			}

			return samples;
		}
		finally
		{
			// Runs even on exceptions; the returned planes are separate allocations.
			if (swapBuffer != null)
			{
				swapBuffer.dispose();
			}
		}
	}

	public final ByteStreamCollection mergeComponents(ByteStreamCollection[] components, EncodingParams encodingParams,
													  RectangleInt window, boolean[] disposeOutput)
	{
		// Out flag. It is false when the single input plane already covers the full bounds and is
		// returned as is, and true when a new buffer is allocated that the caller must dispose.
		disposeOutput[0] = false;
		if (encodingParams.getComponentCount() == 1 && RectangleInt.isEqual(encodingParams.getBounds(), window))
		{
			return components[0];
		}

		disposeOutput[0] = true;
		int height = window.getHeight();
		ByteBuffer2 buffer = getContext().allocateBytes(new RectangleInt(IntPoint.empty(), new Size2(window.getWidth() * encodingParams.getRowByteCount(), height)));
		int componentCount = encodingParams.getComponentCount();
		int[] xDivs = new int[componentCount];
		int[] yDivs = new int[componentCount];
		int[] rowOffsets = new int[componentCount];
		int width = window.getWidth();
		// A single component with multi-byte samples is walked as bytes; for example, 16-bit
		// samples give rowByteCount max(1, 23/8) = 2, doubling the row length.
		if (componentCount == 1 && encodingParams.getRowByteCount() > 1)
		{
			width *= encodingParams.getRowByteCount();
		}

		byte[] hFactors = encodingParams.getHorizontalFactors();
		byte[] vFactors = encodingParams.getVerticalFactors();
		int maxX = encodingParams.getMaxXFactor() & 0xFF;
		int maxY = encodingParams.getMaxYFactor() & 0xFF;
		for (int c = 0; c < componentCount; c++)
		{
			// xDivs is how many output columns share one plane sample, for example maxX 2 and
			// factor 1 give 2. rowOffsets is the plane's row length, for example ceil(5*1/2) = 3.
			xDivs[c] = maxX / (hFactors[c] & 0xFF);
			yDivs[c] = maxY / (vFactors[c] & 0xFF);
			rowOffsets[c] = IntMath.ceilDivide(width * (hFactors[c] & 0xFF), maxX);
		}

		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				int idx = (y * width + x) * componentCount;
				for (int c = 0; c < componentCount; c++)
				{
					// Nearest-sample upsampling: each plane sample is replicated over an xDiv by
					// yDiv block of output pixels.
					int srcRow = (y / yDivs[c]) * rowOffsets[c];
					buffer.setAt(idx + c, components[c].getAt(srcRow + (x / xDivs[c])));
				}
			}
		}

		return buffer;
	}

	private ByteBuffer2 downsampleComponent(ByteStreamCollection src, int width, int height, int ithSample, EncodingParams encodingParams)
	{
		ByteBuffer2 sink;
		// A component already at full resolution is copied unchanged.
		if (encodingParams.getHorizontalFactors()[ithSample] == encodingParams.getMaxXFactor() && encodingParams.getVerticalFactors()[ithSample] == encodingParams.getMaxYFactor())
		{
			sink = getContext().allocate((long)src.size());
			ByteBuffer2.copy(src, sink, src.longSize());
		}
		else
		{
			// For example, a padded width of 16 with factor 1 and maxX 2 gives 8 output columns.
			int outWidth = (width * (encodingParams.getHorizontalFactors()[ithSample] & 0xFF)) / (encodingParams.getMaxXFactor() & 0xFF);
			int outHeight = (height * (encodingParams.getVerticalFactors()[ithSample] & 0xFF)) / (encodingParams.getMaxYFactor() & 0xFF);
			sink = getContext().allocate((long)outWidth * outHeight);

			int xDiv = (encodingParams.getMaxXFactor() & 0xFF) / (encodingParams.getHorizontalFactors()[ithSample] & 0xFF);
			int yDiv = (encodingParams.getMaxYFactor() & 0xFF) / (encodingParams.getVerticalFactors()[ithSample] & 0xFF);
			// Average of a block, truncated; for example, the 2x2 samples 10, 11, 12 and 14 sum to
			// 47 and give 11.
			int block = xDiv * yDiv;
			int outIdx = 0;
			int[] componentHeights = encodingParams.getComponentHeights();
			int[] componentWidths = encodingParams.getComponentWidths();
			// The loops run over the sizes from computeComponentSizes, not over outWidth and
			// outHeight.
			for (int by = 0; by < componentHeights[ithSample]; by++)
			{
				// First padded-plane row of block row by; for example, yDiv 2, width 16 and by 3
				// give 96.
				int rowBase = by * yDiv * width;
				for (int bx = 0; bx < componentWidths[ithSample]; bx++)
				{
					int sum = 0;
					int pos = rowBase + bx * xDiv;
					for (int y = 0; y < yDiv; y++)
					{
						for (int x = 0; x < xDiv; x++)
						{
							sum += (src.getAt(pos + x)) & 0xFF;
						}
						pos += width;
					}

					int average = sum / block;
					sink.setAt(outIdx++, (byte)average);
				}
			}
		}

		return sink;
	}
}

/*
 * Hands each written buffer to a new ImageEncoder, using the stride, scale and depth given at
 * construction; the encoder writes its output to the wrapped stream.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.imagecodec.ImageEncoder;
import com.aspose.drawing.system.io.Stream;

class ImageCompressStream extends WrappingStream
{
	private final int stride;
	private final float scale;
	private final int depth;

	ImageCompressStream(Stream stream, int stride, float scale, int depth)
	{
		super(stream);
		this.stride = stride;
		this.scale = scale;
		this.depth = depth;
	}

	@Override
	public void write(byte[] srcBuffer, int srcOffset, int srcCount)
	{
		ImageEncoder encoder = new ImageEncoder();
		// srcOffset and srcCount are not passed on, so the encoder receives the whole array.
		encoder.encode(srcBuffer, this.stride, this.scale, this.depth, this.inner);
	}
}

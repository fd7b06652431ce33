/*
 * Supplies two helpers: one builds the row sink that a plane's samples are written to, the other
 * wires a scanline encoder to an output stream through a BitWriter.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;

public abstract class JpegCodecBase
{
	public static ComponentSink createBuffer
		(int plane, ByteStreamCollection bitmap, int lineSize,
		 EncodingParams interleave, int scanSamples)
	{
		// Rounds bits up to whole bytes, so 24 row bits give 3 bytes and 12 give 2.
		int pixelSizeBytes = (interleave.getRowBits() + 7) / 8;
		return new BitmapRowWriter(bitmap, lineSize, pixelSizeBytes   , scanSamples * pixelSizeBytes);
	}

	public abstract void writeHeader(JpegOutputStream output);

	protected static ScanlineEncoder  createEncoder
		(JpegOutputStream output, EncodingParams encParams, FrameHeader frame)
	{
		FrameParameters model = ContextScanlineCoder.createModel(encParams);
		BitWriter writer = new BitWriter(output);
		ScanlineEncoder encoder = new ScanlineEncoder(
			model, encParams, writer);
		encoder.setFrameHeader(frame);

		return encoder;
	}
}

/*
 * Encodes every component in one pass. writeHeader builds one sink per component from sources[i],
 * depths[i] and that component's plane width, then hands all sinks to the coder. Mode 1 uses
 * processFrame, mode 2 uses processFrameAlt, and any other mode throws ArgumentOutOfRangeException
 * after the coder and sinks are created.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;

public class FilterSetWriter extends JpegCodecBase
{
	private final ByteStreamCollection[] sources;
	private final int[] depths;
	private final EncodingParams params;

	public FilterSetWriter(ByteStreamCollection[] sources, int[] depths, EncodingParams params)
	{
		this.sources = sources;
		this.depths = depths;
		this.params = params;
	}

	@Override
	public void writeHeader(JpegOutputStream jpegOutputStream)
	{
		ContextScanlineCoder encoder = createEncoder(jpegOutputStream, this.params, this.params.getHeader());
		int componentCount = this.params.getComponentCount();
		ComponentSink[] sinks = new ComponentSink[componentCount];
		// Filled by computeComponentSizes; sources and depths need at least componentCount
		// entries.
		int[] widths = this.params.getComponentWidths();

		for (int i = 0; i < componentCount; i++)
		{
			sinks[i] = JpegCodecBase.createBuffer(i, this.sources[i], this.depths[i], this.params, widths[i]);
		}

		switch (this.params.getMode())
		{
			case 1:
				encoder.processFrame(sinks);
				break;
			case 2:
				encoder.processFrameAlt(sinks);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}
}

/*
 * Encodes a single component. writeHeader creates a ContextScanlineCoder for the stream, wraps the
 * source plane at sourceOffset in a sink sized to this component's width, and passes that sink
 * with the component index to processRow.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;

public class ComponentFilter extends JpegCodecBase
{
	private final ByteStreamCollection source;
	private final int sourceOffset;
	private final EncodingParams params;
	private final int index;

	public ComponentFilter(int ithSample, ByteStreamCollection source, int sourceOffset, EncodingParams params)
	{
		this.index = ithSample;
		this.source = source;
		this.sourceOffset = sourceOffset;
		this.params = params;
	}

	@Override
	public void writeHeader(JpegOutputStream jpegOutputStream)
	{
		ContextScanlineCoder encoder = createEncoder(jpegOutputStream, this.params, this.params.getHeader());
		// getComponentWidths is filled by EncodingParams.computeComponentSizes, which has to run
		// before this call or the array is null.
		ComponentSink sink = JpegCodecBase.createBuffer(this.index, this.source, this.sourceOffset, this.params,
				this.params.getComponentWidths()[this.index]);
		encoder.processRow(this.index, sink);
	}
}

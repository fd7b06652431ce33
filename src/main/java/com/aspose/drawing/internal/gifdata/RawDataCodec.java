/*
 * Delegates reading and writing to the GifUtils sub-block helpers after rejecting null arguments,
 * and checks nothing about length or content itself.
 */
package com.aspose.drawing.internal.gifdata;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.system.io.Stream;

/**
 * Passes data through the GifUtils sub-block helpers without looking at its content.
 */
public class RawDataCodec implements DataCodec {
	
	@Override
	public byte[] readData(OffsetStream streamContainer) {
		if (streamContainer == null) 
			throw new ArgumentNullException("streamContainer");
		
		// Consumes the sub-blocks from the current stream position.
		return GifUtils.readSubBlocks(streamContainer);
	}

	@Override
    public void writeData(byte[] data, Stream stream) {
		if (data == null) 
			throw new ArgumentNullException("data");
		if (stream == null) 
			throw new ArgumentNullException("stream");
		
		// Any splitting of the data into sub-blocks is left to GifUtils.
		GifUtils.writeSubBlocks(data, stream);
	}
}

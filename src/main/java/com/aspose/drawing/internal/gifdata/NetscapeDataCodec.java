/*
 * Reads and writes the single data sub-block of a Netscape loop extension. readData checks that
 * the length byte is 3 and the next byte is 1. It then rewinds and returns the raw sub-block,
 * length byte included, and requires a zero terminator after it. writeData writes the bytes
 * unchanged and adds the terminator, so data from readData round-trips.
 */
package com.aspose.drawing.internal.gifdata;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.system.io.Stream;

public class NetscapeDataCodec implements DataCodec {
	private final static int SUB_BLOCK_LENGTH = 3;
	private final static byte BLOCK_TERMINATOR = (byte)0;

	@Override
	public final byte[] readData(OffsetStream streamContainer) {
		if (streamContainer == null) 
			throw new ArgumentNullException("streamContainer");
		
		// Kept so the whole sub-block can be re-read after it has been validated.
		long startPos = streamContainer.getPosition();
		int dataLength = streamContainer.readByte();
		// After the length check passes this is always 4 bytes: the length byte and the three data
		// bytes.
		byte[] appData = new byte[dataLength + 1];
		
		if (dataLength != SUB_BLOCK_LENGTH) 
			throw new ArgumentException("Wrong sub data block length for NETSCAPE2.0 extension specified");
		if (streamContainer.readByte() != 1) 
			throw new ArgumentException("Wrong sub data block const byte for NETSCAPE2.0 extension specified");
        
        byte[] loopCountBuffer = new byte[2];
        streamContainer.read(loopCountBuffer, 0, loopCountBuffer.length);
        long loopCount = ByteConverter.toUInt16(loopCountBuffer, 0) & 0xffff;
        
        // Origin 0 seeks from the start of the stream. For the bytes 03 01 00 00, the array
        // returned is {3, 1, 0, 0}.
        streamContainer.seek(startPos, 0);
        streamContainer.read(appData, 0, appData.length);
        // A read at the end of the stream gives -1, which also fails this check.
        if (streamContainer.readByte() != BLOCK_TERMINATOR) {
            throw new ImageLoadException("Cannot load application data. The block terminator is expected after a sequence of data sub-blocks.");
        }
        
		return appData;
	}

	@Override
	public final void writeData(byte[] data, Stream stream) {
		if (data == null) 
			throw new ArgumentNullException("data");
		if (stream == null) 
			throw new ArgumentNullException("stream");
		
		// No length byte is added, because the array from readData already starts with one.
		stream.write(data, 0, data.length);
        stream.writeByte(BLOCK_TERMINATOR);
	}

}

package com.aspose.drawing.internal.appdata;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.gifdata.DataCodec;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Data of a GIF "XMP Data" application extension. XMP is not split into sub-blocks: the packet is
 * stored as is, followed by the 257-byte magic trailer (0x01, 0xFF down to 0x00) and the block
 * terminator 0x00.
 */
public class XmpDataCodec implements DataCodec {

	/**
	 * Reads up to and including the first 0x00, the last byte of the trailer, then the block
	 * terminator; returns the bytes before the terminator.
	 */
	@Override
	public byte[] readData(OffsetStream streamContainer) {
		if (streamContainer == null)
			throw new ArgumentNullException("streamContainer");

		java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
		int value;
		do {
			value = streamContainer.readByte();
			if (value == -1)
				throw new ImageLoadException("The XMP data of the GIF application extension has no end.");
			data.write(value);
		} while (value != 0x00);

		if (streamContainer.readByte() != 0x00)
			throw new ImageLoadException("The XMP data of the GIF application extension has no block terminator.");
		return data.toByteArray();
	}

	@Override
	public void writeData(byte[] data, Stream stream) {
		if (data == null)
			throw new ArgumentNullException("data");
		if (stream == null)
			throw new ArgumentNullException("stream");

		stream.write(data, 0, data.length);
		stream.writeByte((byte) 0);
	}
}

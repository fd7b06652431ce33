/*
 * A pair of operations that read a block's data from an OffsetStream and write it to a Stream.
 */
package com.aspose.drawing.internal.gifdata;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.Stream;

public interface DataCodec {
	byte[] readData(OffsetStream streamContainer);
    void writeData(byte[] data, Stream stream);
}

/*
 * Parses an international text chunk only when it carries XMP. The data is buffered first, and a
 * chunk with a different leading keyword yields null, which readChunk passes on.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.xmpio.StreamIo;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.png.chunks.InternationalTextChunk;
import com.aspose.drawing.system.io.MemoryStream;

public class XmpChunkReader extends ChunkReader {

    private static final String xmpKeyword = "XML:com.adobe.xmp";

    @Override
    public int getChunkType() {
        return 1767135348;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(final com.aspose.drawing.internal.png.BigEndianStream s, final int chunkLength) {
        StreamIo streamIo = new StreamIo(ByteEncoder.getInstance());
        byte[] bytes = new byte[chunkLength];
        s.read(bytes, 0, bytes.length);
        MemoryStream bufferStream = new MemoryStream(bytes);
        try {
            // Reads as many characters as xmpKeyword has, 17, and compares them with it.
            String keyword = streamIo.readString(bufferStream, xmpKeyword.length());
            if (!xmpKeyword.equals(keyword)) {
                return null;
            }
            InternationalTextChunk textChunk = new InternationalTextChunk();
            // Keyword null separator
            StreamIo.readByte(bufferStream);
            textChunk.setCompressionFlag(StreamIo.readByte(bufferStream));
            textChunk.setCompressionMethod(StreamIo.readByte(bufferStream));
            // Language tag and translated keyword terminators
            StreamIo.readByte(bufferStream);
            StreamIo.readByte(bufferStream);
            // The text is everything after the keyword and five single bytes: a 100-byte chunk
            // leaves 100 - 17 - 5 = 78.
            String text = streamIo.readString(bufferStream, bytes.length - xmpKeyword.length() - 5);
            textChunk.setText(text);
            return textChunk;
        } finally {
            // The buffer stream is disposed on every path, including the null return.
            bufferStream.dispose();
        }
    }
}

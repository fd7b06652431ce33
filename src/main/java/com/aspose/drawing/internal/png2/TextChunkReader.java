/*
 * Splits a text chunk into a keyword and a value at the first zero byte, decoding both with
 * ByteEncoder.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.StringExtensions;

class TextChunkReader extends ChunkReader {
    @Override
    public int getChunkType() {
        return 1950701684;
    }

    @Override
    protected com.aspose.drawing.internal.png.chunks.PngChunk parseChunk(com.aspose.drawing.internal.png.BigEndianStream s, int chunkLength) {
        com.aspose.drawing.internal.png.chunks.TextChunk textChunk = new com.aspose.drawing.internal.png.chunks.TextChunk();

        byte[] bytes = new byte[chunkLength];
        s.read(bytes, 0, bytes.length);
        int spaceIndex = 0;
        // spaceIndex stops at the first zero byte. For the 8 bytes "Title", 0, "Hi" it is 5, so
        // the keyword is bytes 0 to 4 and the value starts at 6 with length 2.
        while (spaceIndex < bytes.length && ((int) (bytes[spaceIndex]) & 0xff) != 0) {
            ++spaceIndex;
        }

        // An empty chunk gives an empty keyword and an empty value without decoding anything.
        if (chunkLength == 0) {
            textChunk.setKeyword(StringExtensions.Empty);
            textChunk.setValue(StringExtensions.Empty);
        } else {
            textChunk.setKeyword(ByteEncoder.getInstance().getString(bytes, 0, spaceIndex));
            textChunk.setValue(ByteEncoder.getInstance().getString(bytes, spaceIndex + 1, bytes.length - spaceIndex - 1));
        }
        return textChunk;
    }
}

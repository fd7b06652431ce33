/*
 * Reads a StylePair from two consecutive signed 32-bit values, each wrapped in a SplitByte, first
 * then second, consuming 8 bytes.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.SplitByte;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.emf.StylePair;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PairReader extends RecordReader
{
    public PairReader() {}

    @Override
    public StylePair read(BinaryStreamReader reader)
    {
        StylePair pair = new StylePair();

        pair.setFirst(new SplitByte(reader.readInt32()));
        pair.setSecond(new SplitByte(reader.readInt32()));

        return pair;
    }
}

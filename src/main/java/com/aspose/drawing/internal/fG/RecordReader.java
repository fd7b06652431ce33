/*
 * Base type for readers that each parse one StyleBase subtype from a BinaryStreamReader, starting
 * at its current position.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public abstract class RecordReader
{
    public RecordReader() {}

    public abstract StyleBase read(BinaryStreamReader reader);
}

/*
 * Base of the writers here. Each override casts its record to one concrete type and throws
 * ClassCastException for any other type.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public abstract class RecordWriter {
    public abstract void write(BinaryWriter writer, StyleBase record);
}

/*
 * Each subclass casts the Record to its own type, so a mismatched record throws
 * ClassCastException.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public abstract class RecordWriter {

    public abstract void write(BinaryWriter writer, Record record);
}

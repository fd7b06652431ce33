package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

/**
 * Base class for EMF+ record serialization.
 */
public abstract class Serializer
{
    /** Serializes a record to the stream */
    public abstract void write(SizedRecord record, BinaryWriter writer);
}

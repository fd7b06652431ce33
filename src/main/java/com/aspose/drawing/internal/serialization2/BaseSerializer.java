/*
 * Writes any object as a presence flag, an 8-byte end-position field and the shared formatter's
 * output, and reads that frame back. Subclasses call register, normally from their constructors,
 * to add surrogate handlers to the handler table the formatter uses. After a read, the stream is
 * left at the recorded end position even when the formatter throws.
 */
package com.aspose.drawing.internal.serialization2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization.DefaultFormatter;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serialization.HandlerTable;
import com.aspose.drawing.internal.serialization.SizeLimit;
import com.aspose.drawing.internal.serialization.SurrogateHandler;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

public abstract class BaseSerializer implements ObjectSerializer {
    private final DefaultFormatter registry = new DefaultFormatter();
    private final HandlerTable typeHandlers = new HandlerTable();

    /**
     * Attaches the handler table to the formatter, so later register calls change how both
     * serialize and deserialize handle those types.
     */
    protected BaseSerializer() {
        registry.setHandlers(typeHandlers);
    }    

    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        Stream stream = writer.getStream();

        // Reserve room for the end position, patched once the object is written.
        long length = stream.getPosition();
        writer.write(0L);
        registry.writeObject(stream, value);

        // Back-patch: the formatter's output size is not known in advance, so the end position is
        // written into the 8-byte placeholder after the fact. The stream is then returned to the
        // end so the next value follows this object.
        long offset = stream.getPosition();
        stream.setPosition(length);
        writer.write(offset);
        stream.setPosition(offset);
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }
        long offset = reader.readOffset();

        Stream stream = reader.getStream();
        try {
            return registry.readObject(stream);
        } finally {
            // Seeking to the stored end position keeps the reader aligned with the next value even
            // if the formatter stops early or throws.
            stream.setPosition(offset);
        }
    }    

    protected final <T> void register(Class<T> type, SurrogateHandler target) {
        // Each registered type is paired with a SizeLimit of 255 in the shared handler table.
        typeHandlers.register(TypeHelper.typeOf(type), new SizeLimit(255), target);
    }
}

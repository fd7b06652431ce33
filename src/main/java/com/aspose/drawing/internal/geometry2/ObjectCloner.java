/*
 * Deep-copies an object by serialising it with DefaultFormatter into an in-memory stream and
 * deserialising it back, returning the object rebuilt from those bytes. The object must be
 * serialisable by that formatter, and the stream is disposed even when either step throws.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.serialization.DefaultFormatter;
import com.aspose.drawing.system.io.MemoryStream;

public final class ObjectCloner {

    private ObjectCloner() {
    }

    public static Object deepCopy(Object cloningObject) {
        // A null argument is rejected up front, with the parameter name in the error.
        ByteWriter.requireNonNull(cloningObject, "cloningObject");
        DefaultFormatter formatter = new DefaultFormatter();
        MemoryStream memoryStream = new MemoryStream();
        Object result;
        try {
            formatter.serialize(memoryStream, cloningObject);
            // Rewinds to the start, because writing leaves the position at the end and the read
            // must begin at the first byte.
            memoryStream.seek(0, 0);
            result = formatter.deserialize(memoryStream);
        } finally {
            memoryStream.dispose();
        }

        return result;
    }
}

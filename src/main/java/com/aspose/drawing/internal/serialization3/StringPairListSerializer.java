/*
 * Stores a NamedValueCollection as a presence flag, an entry count and then each key and value as
 * strings, using the String serializer from SerializerFactory. deserialize reads the count and
 * puts that many pairs into a new collection.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.PropertyEntry;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public class StringPairListSerializer implements ObjectSerializer {
    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        ObjectSerializer serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(String.class));

        NamedValueCollection list = (NamedValueCollection) value;
        // The count lets the reader know how many pairs follow, since the pairs themselves carry
        // no terminator.
        writer.write(list.getCount());
        Iterator iterator = list.iterator();
        // The iterator is disposed in finally when it implements Disposable, even if writing an
        // entry throws.
        try {
            while (iterator.hasNext()) {
                PropertyEntry entry = (PropertyEntry) iterator.next();
                serializer.serialize(entry.getKey(), writer);
                serializer.serialize(entry.getValue(), writer);
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        ObjectSerializer serializer = SerializerFactory.getSerializer(TypeHelper.typeOf(String.class));

        NamedValueCollection list = new NamedValueCollection(null);
        int count = reader.readInt();
        // A count of zero or less leaves the collection empty.
        while (count-- > 0) {
            // Java evaluates arguments left to right, so the key is read before the value,
            // matching the write order.
            list.put((String) serializer.deserialize(reader), (String) serializer.deserialize(reader));
        }

        return list;
    }
}

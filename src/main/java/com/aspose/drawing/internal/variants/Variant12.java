/*
 * A serializable item that keeps no fields of its own, declares no constructor, and always reports
 * a fixed size of 12 through getSize.
 */
package com.aspose.drawing.internal.variants;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class Variant12 extends SerializableItem {

    @Override
    public Object getValue() {
        throw new NotImplementedException();
    }

    @Override
    public int getSize() {
        return 12;
    }
}

/*
 * Abstract base for items exposing a value object and an int size.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public abstract class SerializableItem {
    public abstract Object getValue();

    public abstract int getSize();
}

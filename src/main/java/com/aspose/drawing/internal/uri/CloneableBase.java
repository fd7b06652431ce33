/*
 * Abstract copy contract over T: CloneTo fills an existing destination, and Clone returns a new
 * instance.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public abstract class CloneableBase<T>
{
    public abstract void CloneTo(T dest);

    public abstract T Clone();

}

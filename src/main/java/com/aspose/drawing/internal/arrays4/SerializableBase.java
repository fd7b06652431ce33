/*
 * Abstract base that adds the SerializableAttribute marking to CloneableBase and declares no
 * members of its own.
 */
package com.aspose.drawing.internal.arrays4;

import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public abstract class SerializableBase<T> extends CloneableBase<T>
{

}

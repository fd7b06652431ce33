/*
 * Defines the single method every XMP value implements to render itself as text.
 */
package com.aspose.drawing.internal.xmpvalue;

public interface XmpValue {
    String toXmpString();
}

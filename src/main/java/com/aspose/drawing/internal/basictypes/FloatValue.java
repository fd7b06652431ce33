/*
 * Holds one float as an XMP value, set directly or parsed with Single.parse, and written back with
 * Single.toGeneralString.
 */
package com.aspose.drawing.internal.basictypes;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public final class FloatValue extends XmpValueBase {
    private float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public FloatValue(String value) {
        // Null or empty text is refused before parsing, so Single.parse never sees it.
        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(value)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("value");
        }

        this.value = com.aspose.drawing.internal.uri.Single.parse(value);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toXmpString() {
        return com.aspose.drawing.internal.uri.Single.toGeneralString(value);
    }
}

/*
 * Wraps one boolean as an XMP value that can be built from a boolean or parsed from text, and
 * toXmpString renders it back through BooleanUtils.booleanToString.
 */
package com.aspose.drawing.internal.basictypes;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public final class BooleanValue extends XmpValueBase {
    private boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public BooleanValue() {
        this(false);
    }

    public BooleanValue(String value) {
        // Null or empty text is refused here, so parseBoolean is only reached with non-empty
        // input.
        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(value)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("value");
        }

        this.value = com.aspose.drawing.internal.uri.BooleanUtils.parseBoolean(value);
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public String toXmpString() {
        return com.aspose.drawing.internal.uri.BooleanUtils.booleanToString(value);
    }
}

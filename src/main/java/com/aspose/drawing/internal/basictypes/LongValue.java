/*
 * Holds one 64-bit integer as an XMP value, parsed from and written to text through
 * HashCodes.parseLong and longToString.
 */
package com.aspose.drawing.internal.basictypes;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public final class LongValue extends XmpValueBase {
    private long value;

    public LongValue(long value) {
        this.value = value;
    }

    /**
     * Widens int to long, so LongValue(5) and LongValue(5L) hold the same value.
     */
    public LongValue(int value) {
        this((long) value);
    }

    public LongValue(String value) {
        // Null or empty text is refused before HashCodes.parseLong is reached.
        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(value)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("value");
        }

        this.value = com.aspose.drawing.internal.uri.HashCodes.parseLong(value);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public String toXmpString() {
        return com.aspose.drawing.internal.uri.HashCodes.longToString(value);
    }
}

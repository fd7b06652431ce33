/*
 * Holds one string as an XMP value. getValue returns the raw text, while toXmpString returns it
 * passed through XmlUtil.escapeXml.
 */
package com.aspose.drawing.internal.basictypes;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public class StringValue extends XmpValueBase {
    private String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toXmpString() {
        return com.aspose.drawing.internal.xmpio.XmlUtil.escapeXml(value);
    }
}

/*
 * Holds one ColorTable under the name font, null until setFont, beside the offset, length and end
 * offset copied from another Record.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ColorTable;

public class FontRecord extends Record {
    private ColorTable font;

    public FontRecord(Record r) {
        super(r);
    }

    public final ColorTable getFont() {
        return this.font;
    }

    public final void setFont(ColorTable value) {
        this.font = value;
    }
}

/*
 * Holds one RgbQuad named texture, null until setTexture, beside the offset, length and end offset
 * copied from the source record.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.RgbQuad;

public class TextureRecord extends Record {
    private RgbQuad texture;

    public TextureRecord(Record r) {
        super(r);
    }

    public final RgbQuad getTexture() {
        return this.texture;
    }

    public final void setTexture(RgbQuad value) {
        this.texture = value;
    }
}

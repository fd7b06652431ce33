/*
 * Holds a short tag count and a ShortPoint array beside the copied position fields.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ShortPoint;

public class TagListRecord extends Record {
    /**
     * Set independently of tags.length; being a short it tops out at 32767, while the array can be
     * any size.
     */
    private short tagCount;

    private ShortPoint[] tags;
    public TagListRecord(Record r) {
        super(r);
    }

    public final short getTagCount() {
        return this.tagCount;
    }

    public final void setTagCount(short value) {
        this.tagCount = value;
    }

    public final ShortPoint[] getTags() {
        return this.tags;
    }

    public final void setTags(ShortPoint[] value) {
        this.tags = value;
    }
}

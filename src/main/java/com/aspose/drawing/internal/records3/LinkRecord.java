/*
 * Attaches a BrushDescriptor link to the Record it is built from; the link stays null until
 * setLink stores it.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.BrushDescriptor;

public class LinkRecord extends Record {

    public LinkRecord(Record owner) {
        super(owner);
    }

    private BrushDescriptor link;

    public final BrushDescriptor getLink() {
        return this.link;
    }

    public final void setLink(BrushDescriptor value) {
        this.link = value;
    }
}

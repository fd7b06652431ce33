/*
 * Attaches a FontDescriptor key to the Record it is built from; the key stays null until setKey
 * runs.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.FontDescriptor;

public class KeyRecord extends Record {

    public KeyRecord(Record owner) {
        super(owner);
    }

    private FontDescriptor key;

    public final FontDescriptor getKey() {
        return this.key;
    }


    public final void setKey(FontDescriptor value) {
        this.key = value;
    }

}

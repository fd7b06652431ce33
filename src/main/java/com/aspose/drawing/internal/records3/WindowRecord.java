/*
 * Attaches a RegionData2 window to the Record it is built from; the window is null until setWindow
 * stores one.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.RegionData2;

public class WindowRecord extends Record {
    public WindowRecord(Record other) {
        super(other);
    }

    private RegionData2 window;
    public final RegionData2 getWindow() {
        return this.window;
    }

    public final void setWindow(RegionData2 value) {
        this.window = value;
    }
}

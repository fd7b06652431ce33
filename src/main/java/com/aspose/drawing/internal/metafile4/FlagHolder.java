/*
 * Holds one boolean flag, false until set, readable within the package.
 */
package com.aspose.drawing.internal.metafile4;

public class FlagHolder {
    private boolean flag;

    boolean getFlag() {
        return this.flag;
    }

    void setFlag(boolean value) {
        this.flag = value;
    }
}

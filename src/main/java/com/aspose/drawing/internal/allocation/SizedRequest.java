/*
 * Stores a size and a flag, set at construction, that is true only when the size is above zero.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.uri.ObjectBase;

public class SizedRequest extends ObjectBase {


    public final int size;
    public final boolean positive;

    public SizedRequest(int size) {
        this.size = size;
        this.positive = size > 0;
    }
}

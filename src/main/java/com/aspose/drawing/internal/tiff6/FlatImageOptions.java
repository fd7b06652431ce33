/*
 * Adds no settings of its own to the image options base. cloneInternal returns a new instance
 * built by the protected copy constructor, so a copy keeps this concrete type.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;

public class FlatImageOptions extends ImageOptionsBase {
    public FlatImageOptions(Image3 image) {
        super(image);
    }

    public FlatImageOptions() {
    }

    protected FlatImageOptions(FlatImageOptions other) {
        super(other);
    }

    @Override
    protected Object cloneInternal() {
        return new FlatImageOptions(this);
    }
}

/*
 * Image creation options that also carry a PredictiveReader, set and read through plain accessors.
 */
package com.aspose.drawing.internal.pngread;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;

public class PredictiveContext extends ImageCreateOptions {
    private PredictiveReader reader;

    public PredictiveReader getReader() {
        return reader;
    }

    public void setReader(PredictiveReader reader) {
        this.reader = reader;
    }
}

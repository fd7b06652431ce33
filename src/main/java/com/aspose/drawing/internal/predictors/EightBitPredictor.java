package com.aspose.drawing.internal.predictors;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.predictor.PredictorBase;

/**
 * The raw data converter of data stored without a predictor (TIFF predictor 1): the samples are
 * final as they stand, so the pixels are only counted and walked; a converter chained with
 * copyFrom (for example the inversion of WhiteIsZero data) still sees every chunk.
 */
public class EightBitPredictor extends PredictorBase {
    /**
     * Initializes a new instance of the {@link EightBitPredictor} class.
     *
     * @param bitsPerPixel The bits of one pixel.
     * @param width The row width in pixels.
     * @param height The row count.
     * @param destBounds The area whose pixels are counted.
     */
    public EightBitPredictor(int bitsPerPixel, int width, int height, RectangleInt destBounds) {
        super(bitsPerPixel, width, height, destBounds);
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount) {
        dstIndex[0] += pixelCount;
    }
}

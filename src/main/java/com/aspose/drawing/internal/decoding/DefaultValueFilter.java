/*
 * Replaces, in place, every sample that equals the target value or zero with the replacement color
 * run through ColorUtils.expandArgb. It then forwards the block: to the inherited inner object
 * when that is a BlockRenderer, or row by row through RowWriter otherwise.
 */
package com.aspose.drawing.internal.decoding;

import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.ValueReplacer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.util.RowWriter;

public class DefaultValueFilter extends ValueReplacer implements BlockRenderer {
    public DefaultValueFilter(int replacement, int target, PixelWriter writer) {
        super(replacement, target, writer);
    }

    @Override
    public void renderBlocks(RectangleInt rect, long[] samples, IntPoint pixelBounds, IntPoint channelBounds) {
        for (int i = 0; i < samples.length; ++i) {
            // Zero samples are replaced too, even when target is not zero, and expandArgb runs
            // once for each matching sample.
            if (samples[i] == target || samples[i] == 0) {
                samples[i] = ColorUtils.expandArgb(replacement);
            }
        }

        if (TypeHelper.isInstanceOf(inner, BlockRenderer.class)) {
            ((BlockRenderer) inner).renderBlocks(rect, samples, pixelBounds, channelBounds);
        } else {
            RowWriter.writeRows(this, rect, samples, pixelBounds, channelBounds);
        }
    }
}

/*
 * Builds one 2x2 neighbourhood filter for each component of the current scan. Each filter is
 * chosen by whether the component's sampling factors equal or are half of the frame maxima. Every
 * scan component either gets a filter or the constructor throws. Each filter reads four samples at
 * (x,y), (x+1,y), (x,y+1) and (x+1,y+1) in a ShortStreamCollection. The row length comes from
 * frame.getPosition(), which is read on every call, so it follows later changes to the context.
 * Filters are looked up by masked component id.
 */
package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.errors.ImagingException;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.ScanHeader;

public class ComponentUpsamplers {

    static class NoOpUpsampler implements Upsampler {
        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
        }
    }


    /**
     * Used when both factors are half the maxima. It writes only into the top-left slot and leaves
     * the other three samples unchanged.
     */
    static class QuadAverageUpsampler implements Upsampler {

        private final ImageContext frame;

        QuadAverageUpsampler(ImageContext frame) {
            this.frame = frame;
        }

        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
            // The row length is fetched per call. The caller must keep x+1 and y+1 inside the
            // buffer, or the didx read runs past it.
            int blocklen = frame.getPosition();

            int aidx = y * blocklen + x;
            int bidx = aidx + 1;
            int cidx = aidx + blocklen;
            int didx = cidx + 1;

            short a = samples.getAt(aidx);
            short b = samples.getAt(bidx);
            short c = samples.getAt(cidx);
            short d = samples.getAt(didx);

            // The sum is shifted right by 2, so the division truncates. For example, 10, 11, 12
            // and 13 sum to 46, and 46>>2 gives 11.
            samples.setAt(aidx, (short) ((a + b + c + d) >> 2));
        }
    }

    /**
     * Used when only the vertical factor is half the maximum. Each column's two rows are averaged
     * into the top row, and the bottom row stays untouched.
     */
    static class VerticalPairAverageUpsampler implements Upsampler {

        private final ImageContext frame;

        VerticalPairAverageUpsampler(ImageContext frame) {
            this.frame = frame;
        }

        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
            int blocklen = frame.getPosition();

            int aidx = y * blocklen + x;
            int bidx = aidx + 1;
            int cidx = aidx + blocklen;
            int didx = cidx + 1;

            short a = samples.getAt(aidx);
            short b = samples.getAt(bidx);
            short c = samples.getAt(cidx);
            short d = samples.getAt(didx);

            samples.setAt(aidx, (short) ((a + c) >> 1));
            samples.setAt(bidx, (short) ((b + d) >> 1));
        }
    }

    /**
     * Used when only the horizontal factor is half the maximum. Each row's two columns are
     * averaged into the left column, and the right column stays untouched.
     */
    static class HorizontalPairAverageUpsampler implements Upsampler {

        private final ImageContext frame;

        HorizontalPairAverageUpsampler(ImageContext frame) {

            this.frame = frame;
        }

        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
            int blocklen = frame.getPosition();

            int aidx = y * blocklen + x;
            int bidx = aidx + 1;
            int cidx = aidx + blocklen;
            int didx = cidx + 1;

            short a = samples.getAt(aidx);
            short b = samples.getAt(bidx);
            short c = samples.getAt(cidx);
            short d = samples.getAt(didx);

            samples.setAt(aidx, (short) ((a + b) >> 1));
            samples.setAt(cidx, (short) ((c + d) >> 1));
        }
    }

    private final IntKeyedList<Upsampler> upsamplers;

    public ComponentUpsamplers(ImageContext frame) {
        IntKeyedList<Upsampler> upsamplers = new IntKeyedList<>();
        // The pipeline entry at frame.currentIndex must be a ScanHeader; any other type makes this
        // cast throw ClassCastException.
        ScanHeader pipeline = (ScanHeader) frame.getPipeline().get_Item(frame.currentIndex);
        for (int i = 0; i < pipeline.componentIds.length; i++) {
            int component = pipeline.componentIds[i];
            // Scan component ids are used directly as indexes into the frame component array, so
            // each id must be below its length.
            ComponentInfo componentInfo = frame.getFrame().getComponents()[component];
            int hSamplingFactor = componentInfo.getHorizontalSampling() & 0xFF;
            int vSamplingFactor = componentInfo.getVerticalSampling() & 0xFF;
            if (hSamplingFactor == frame.getFrame().getMaxHorizontalSampling() && vSamplingFactor == frame.getFrame().getMaxVerticalSampling()) {
                upsamplers.add(componentInfo.getComponentId() & 0xFF, new NoOpUpsampler());
            } else if (hSamplingFactor * 2 == frame.getFrame().getMaxHorizontalSampling() && vSamplingFactor == frame.getFrame().getMaxVerticalSampling()) {
                upsamplers.add(componentInfo.getComponentId() & 0xFF, new HorizontalPairAverageUpsampler(frame));
            } else if (hSamplingFactor == frame.getFrame().getMaxHorizontalSampling() && vSamplingFactor * 2 == frame.getFrame().getMaxVerticalSampling()) {
                upsamplers.add(componentInfo.getComponentId() & 0xFF, new VerticalPairAverageUpsampler(frame));
            } else if (hSamplingFactor * 2 == frame.getFrame().getMaxHorizontalSampling() && vSamplingFactor * 2 == frame.getFrame().getMaxVerticalSampling()) {
                upsamplers.add(componentInfo.getComponentId() & 0xFF, new QuadAverageUpsampler(frame));
            } else {
                // Any ratio other than 1 or 2 on either axis is rejected. For example, maxima 4x1
                // with a 1x1 component ends here.
                throw new ImagingException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }

        this.upsamplers = upsamplers;
    }

    /**
     * Keys are ComponentInfo ids masked to 0–255, so cmpIdent must be given in that form.
     */
    public Upsampler upsamplerFor(int cmpIdent) {
        return this.upsamplers.get(cmpIdent);
    }
}

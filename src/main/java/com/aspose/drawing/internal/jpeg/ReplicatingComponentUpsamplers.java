/*
 * Fills in the samples of subsampled components by copying one sample across a 2x2 neighbourhood,
 * chosen from how each component's factors compare with the frame maxima. The constructor walks
 * the output component ids and finds each id's ComponentInfo by linear search. It then stores a
 * replicator keyed by that id, or throws when the id is missing or the ratio is unsupported. Every
 * replicator shares one stride, fixed at construction from the frame width and maxH. Unlike a
 * value read per call, this stride does not follow later changes.
 */
package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.imagedata.ImageDataException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.ImagingException;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ReplicatingComponentUpsamplers {

    static class NoOpReplicator implements Replicator {
        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
        }
    }


    /**
     * Used when both factors are half the maxima. The top-left sample is copied into the other
     * three positions.
     */
    static class ReplicateQuad implements Replicator {

        private final int stride;

        public ReplicateQuad(int stride) {

            this.stride = stride;
        }

        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
            int aidx = y * stride + x;
            int bidx = aidx + 1;
            int cidx = aidx + stride;
            int didx = cidx + 1;

            // For example, a seed of 50 at (x,y) leaves all four samples of the 2x2 square equal
            // to 50.
            short seed = samples.getAt(aidx);
            samples.setAt(bidx, seed);
            samples.setAt(cidx, seed);
            samples.setAt(didx, seed);
        }
    }

    /**
     * Used when only the vertical factor is halved. It copies the top row pair into the row below.
     */
    static class ReplicateVertical implements Replicator {

        private final int stride;

        public ReplicateVertical(int stride) {

            this.stride = stride;
        }

        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
            int aidx = y * stride + x;
            int bidx = aidx + 1;
            int cidx = aidx + stride;
            int didx = cidx + 1;

            samples.setAt(cidx, samples.getAt(aidx));
            samples.setAt(didx, samples.getAt(bidx));
        }
    }

    /**
     * Used when only the horizontal factor is halved. It copies the left column into the right
     * column on both rows.
     */
    static class ReplicateHorizontal implements Replicator {

        private final int stride;

        public ReplicateHorizontal(int stride) {

            this.stride = stride;
        }

        @Override
        public void apply(ShortStreamCollection samples, int x, int y) {
            int aidx = y * stride + x;
            int bidx = aidx + 1;
            int cidx = aidx + stride;
            int didx = cidx + 1;

            samples.setAt(bidx, samples.getAt(aidx));
            samples.setAt(didx, samples.getAt(cidx));
        }
    }

    private final IntKeyedList<Replicator> replicators;

    public ReplicatingComponentUpsamplers(DecodingContext context) {
        IntKeyedList<Replicator> replicators = new IntKeyedList<>();
        int maxH = context.getFrame().getMaxHorizontalSampling();
        // The frame width is masked to 16 bits, read as unsigned, before IntMath.alignUp combines
        // it with maxH to give the row stride.
        int stride = IntMath.alignUp(context.getFrame().getWidth() & 0xFFFF, maxH);
        ComponentInfo[] components = context.getFrame().getComponents();
        int[] componentIds = context.getOutput().componentIds;
        for (int i = 0; i < componentIds.length; i++) {
            int componentId = componentIds[i];
            ComponentInfo componentInfo = null;
            // The output list holds masked component ids, not array positions, so the matching
            // ComponentInfo has to be searched for.
            for (int j = 0; j < components.length; j++) {
                if ((components[j].getComponentId() & 0xFF) == componentId) {
                    componentInfo = components[j];
                    break;
                }
            }
            // An output id with no matching frame component cannot be decoded, so loading stops
            // here.
            if (componentInfo == null) {
                throw new TiffReadException(StringFormatter.EMPTY, new ImageDataException("Corrupted Jpeg scan component id definition. Cannot load image."));
            }
            int horizontalSampling = componentInfo.getHorizontalSampling() & 0xFF;
            int maxV = context.getFrame().getMaxVerticalSampling();
            int verticalSampling = componentInfo.getVerticalSampling() & 0xFF;
            // Branch order matters: both-equal is tested first, then each single halving, then
            // both halved.
            if (horizontalSampling == maxH && verticalSampling == maxV) {
                replicators.add(componentId, new NoOpReplicator());
            } else if (horizontalSampling * 2 == maxH && verticalSampling == maxV) {
                replicators.add(componentId, new ReplicateHorizontal(stride));
            } else if (horizontalSampling == maxH && verticalSampling * 2 == maxV) {
                replicators.add(componentId, new ReplicateVertical(stride));
            } else if (horizontalSampling * 2 == maxH && verticalSampling * 2 == maxV) {
                replicators.add(componentId, new ReplicateQuad(stride));
            } else {
                // Ratios other than 1 or 2 on either axis throw. For example, maxH 4 with a
                // horizontal factor of 1 fails every branch.
                throw new ImagingException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }

        this.replicators = replicators;
    }

    /**
     * The key is the masked component id, as stored by the constructor.
     */
    public Replicator replicatorFor(int cmpIdent) {
        return this.replicators.get(cmpIdent);
    }
}

/*
 * Runs pixels through an ICC color transform, with a cache keyed on input color placed in front of
 * it. setProfiles, or convert, which passes it the streams of two OffsetStreams, must run first:
 * it builds the transform and calls setEnabled(true), the only place transformDelegate is
 * assigned. convertLine scales each channel byte to 0..1, passes each pixel through that delegate
 * and scales the result back to bytes. On the cached path, a color seen before skips the
 * transform.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.functional.ActionDelegates;
import com.aspose.drawing.internal.geometry2.DefaultProfiles;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;
import com.aspose.drawing.system.io.Stream;

/**
 * Converts colors using ICC profiles, optimized with a cache
 * to minimize repeated transformations.
 */
public class IccColorConverter extends PixelConverter {

    /**
     * Each stored record is 8 floats and serves as both key and value: the input sits in slots
     * 0..3 and the output in 4..7. FloatArrayComparer looks only at the first four slots, so a
     * lookup by a bare input array finds it, and a hit copies the output from slot 4.
     */
    private final Dictionary<float [], float []> pixelCache = new Dictionary<>(1000, new FloatArrayComparer());

    protected ActionDelegates.TwoArgAction<float[], float[]> transformDelegate;
    private com.aspose.drawing.internal.color.ColorTransform converter;
    private boolean enabled = true;
    /**
     * One-element holder that receives the value found by tryGetValue; it is reused for every
     * lookup instead of being allocated each time.
     */
    private final float[][] scratchOutput = {null};

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        // true routes transformDelegate through convertCached, false calls converter directly with
        // no cache; both read converter when invoked.
        if (value) {
            transformDelegate = this::convertCached;
        }
        else {
            transformDelegate = (input, output) -> converter.transformFloat(input, output);
        }
        this.enabled = value;
    }

    public void convert(
            OffsetStream srcIccProf , OffsetStream dstIccProf, boolean useBpc, boolean useInterpolation ) {
        setProfiles(srcIccProf.getStream(), dstIccProf.getStream(), useBpc, useInterpolation);
    }

    public final void setProfiles(Stream source, Stream destination,  boolean blackPointCompensation, boolean interpolation) {
        com.aspose.drawing.internal.color.ColorTransform color = new com.aspose.drawing.internal.color.ColorTransform(true, blackPointCompensation, interpolation);
        IccProfile profile = new IccProfile(source);
        // Each profile read from the given stream is added with a default profile as its fallback,
        // source first and destination second.
        color.addProfileWithFallback(profile, new IccProfile(DefaultProfiles.getSourceProfile().openStream()));
        profile = new IccProfile(destination);
        color.addProfileWithFallback(profile, new IccProfile(DefaultProfiles.getDestinationProfile().openStream()));
        converter = color;
        this.setEnabled(true);
    }

    @Override
    protected void convertLine(
            byte[] source, int sourceOffset, int pixelToSkip, int width, int height, byte[] destinationBytes, int destinationOffset, int destinationStride) {
        // converter is set only by setProfiles, so converting before that call stops here.
        if (this.converter == null) {
            throw new ArgumentNullException("converter");
        }
        int inputSamples = dstPalette.getChannelCount();
        int outputSamples = srcPalette.getChannelCount();
        // input and output are reused for every pixel; convertCached copies them into a fresh
        // record before storing, so later writes do not alter cached keys.
        float[] input = new float[inputSamples];
        float[] output = new float[outputSamples];
        int sourceIndex = sourceOffset;
        int destinationIndex = destinationOffset;
        ActionDelegates.TwoArgAction<float[], float[]> transform = this.transformDelegate;
        for (int row = 0; row < height; row++) {
            int sourceRow = sourceIndex;
            int destinationRow = destinationIndex;
            for (int col = 0; col < width; col++) {
                for (int k = 0; k < inputSamples; k++) {
                    input[k] = (float) (source[sourceIndex++] & 0xFF) / 255.0f;
                }
                transform.invoke(input, output);
                for (int k = 0; k < outputSamples; k++) {
                    destinationBytes[destinationIndex++] = com.aspose.drawing.internal.arrays4.TypeHelper.toByte(output[k] * 255f);
                }
            }
            // Rows restart from their saved beginnings plus srcLineSize and destinationStride, so
            // bytes past width pixels in a row are skipped.
            sourceIndex = sourceRow + srcLineSize;
            destinationIndex = destinationRow + destinationStride;
        }
    }

    private void convertCached(float [] input, float [] output) {
        if (pixelCache.tryGetValue(input, scratchOutput)) {
            System.arraycopy(scratchOutput[0], 4, output, 0, output.length);
        }
        else {
            converter.transformFloat(input, output);
            // Slots 0..3 take the input and 4..7 the output, so the layout fits up to four
            // channels of each; unused slots stay 0.
            float [] result = new float[8];
            System.arraycopy(input, 0, result, 0, input.length);
            System.arraycopy(output, 0, result, 4, output.length);
            pixelCache.set_Item(result, result);
        }
    }

    public final byte[] toBytes(float[] values) {
        // Converts one color through the cache whatever setEnabled chose and returns the first
        // three output channels as bytes.
        float[] output = new float[3];
        convertCached(values, output);
        byte r = com.aspose.drawing.internal.arrays4.TypeHelper.toByte(output[0]  * 255f);
        byte g = com.aspose.drawing.internal.arrays4.TypeHelper.toByte(output[1]  * 255f);
        byte b = com.aspose.drawing.internal.arrays4.TypeHelper.toByte(output[2]  * 255f);
        return new byte[]{r, g, b};
    }

    private static class FloatArrayComparer implements IGenericEqualityComparer<float[]> {
        static final int MAX_CHANNELS = 4;

        @Override
        public boolean equals(Object x, Object y) {
            return equalsFloats((float[]) x, (float[]) y);
        }

        @Override
        public int hashCode(Object value) {
            return hashFloats((float[]) value);
        }

        public final boolean equalsFloats(float[] x, float[] y) {
            // Compares over the shorter length, capped at four, by exact bit patterns. So 0.0f and
            // -0.0f differ, and a 3-float lookup matches a record whose first three slots agree.
            int count = Math.min(MAX_CHANNELS, Math.min(x.length, y.length));
            for (int i = 0; i < count; i++) {
                if (Float.floatToIntBits(x[i]) != Float.floatToIntBits(y[i])) {
                    return false;
                }
            }
            return true;
        }

        public final int hashFloats(float[] values) {
            int count = Math.min(values.length, MAX_CHANNELS);
            int hash = 0;
            int shift = 24;
            for (int i = 0; i < count; i++) {
                // Each channel scaled to 0..255 and rounded lands in its own byte, starting from
                // the top: {1.0, 0.0, 0.2} gives 255 << 24 | 0 << 16 | 51 << 8, which is
                // 0xFF003300.
                hash |= com.aspose.drawing.internal.arrays4.TypeHelper.round(255f * values[i]) << shift;
                shift -= 8;
            }
            return hash;
        }

        @Override
        public int hashCodeT(Object floats) {
            return hashFloats((float[]) floats);
        }

        @Override
        public boolean equalsT(Object floats, Object key2) {
            return equalsFloats((float[]) floats, (float[]) key2);
        }
    }

}

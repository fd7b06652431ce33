/*
 * Removes a kernel's blur from the filter region of 16 bit per channel pixels by working in the
 * frequency domain. filter copies the source into the target and walks the region top to bottom in
 * horizontal strips that overlap by the kernel width. processChunk loads each strip into a complex
 * buffer and divides it by the kernel's spectrum. The spectrum is held in kernelBuffer and rebuilt
 * only when the transform length changes. writeColors then writes the result back into the target.
 * kernelBuffer is the state that strips share, and onDisposed releases it.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.complex.Complex;
import com.aspose.drawing.internal.complex.ComplexBuffer;
import com.aspose.drawing.internal.complex.DrawStateFactory;
import com.aspose.drawing.internal.complex.GrayConverter;
import com.aspose.drawing.internal.complex.SourceDrawState;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.KernelFilterOptions;
import com.aspose.drawing.internal.filters.KernelProvider;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.licensing.MathHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * The 16 bit per channel form of KernelProcessor: the region is deconvolved in the frequency
 * domain, strip by strip, with the kernel taken from the options at construction.
 */
public class KernelProcessor16 extends LongFilterStep implements KernelProvider {
    /**
     * Largest 16 bit channel value: it masks channels out of a packed long, caps results, and
     * shifted left by 48 gives the opaque alpha.
     */
    private static final long MAX_CHANNEL = 0xFFFFL;
    private final Complex[][] kernel;
    /**
     * Created lazily by processChunk, replaced when a strip needs another transform length,
     * disposed in onDisposed.
     */
    private FlatArray<Complex> kernelBuffer;

    public KernelProcessor16(FilterOptions filterOptions) {
        super(filterOptions);
        // The options are checked before the kernel is read from them, so wrong options fail with
        // ArgumentException, not a cast error.
        if (!(filterOptions instanceof KernelFilterOptions)) {
            throw new ArgumentException("invalid options");
        }
        kernel = ((KernelFilterOptions) getOptions()).getKernel();
    }

    public Complex[][] getKernel() {
        return kernel;
    }

    public final KernelFilterOptions getTypedOptions() {
        return TypeHelper.castTo(getOptions(), KernelFilterOptions.class);
    }

    @Override
    public Object kernelObject() {
        return getKernel();
    }

    @Override
    protected void onDisposed() {
        if (kernelBuffer instanceof Disposable) {
            kernelBuffer.dispose();
        }
        super.onDisposed();
    }

    /**
     * The source is copied to the target, which is then processed in place in overlapping
     * horizontal strips, as KernelProcessor does.
     */
    @Override
    protected void filter(LongStreamCollection source, LongStreamCollection target) {
        // Strips are processed in place on the target, so it must first hold every source pixel.
        int size = source.size();
        for (int i = 0; i < size; i++) {
            target.setAt(i, source.getAt(i));
        }
        int kernelLength = getKernel()[0].length;
        // A strip is at least 128 rows and at least twice the kernel width, e.g. width 5 gives
        // max(10, 128) = 128.
        int stepLength = MathUtil.max(kernelLength * 2, 128);
        RectangleInt region = getRegion();
        int rectHeight = region.getHeight();
        int currentLength;
        // An unlimited context takes the whole height plus the kernel width in one strip, e.g.
        // height 300, width 5 gives 305 rows, written as 300 in a single pass.
        if (getContext().isLimited()) {
            currentLength = stepLength;
        } else {
            currentLength = MathUtil.max(rectHeight + kernelLength, stepLength);
        }
        int deltaY = 0;
        while (deltaY < rectHeight) {
            if (deltaY > 0) {
                getTypedOptions().setSubsequentChunk(true);
            }
            // The last strip shrinks to what is left: height 300, width 5, step 128 gives strips
            // of 128, 128 and 59 rows, writing 123, 123 and 54.
            if (currentLength > rectHeight - deltaY + kernelLength) {
                currentLength = MathUtil.min(rectHeight - deltaY + kernelLength, stepLength);
            }
            processChunk(target,
                    new RectangleInt(region.getLeft(), region.getTop() + deltaY, region.getWidth(), currentLength),
                    new RectangleInt(region.getLeft(), region.getTop() + deltaY, region.getWidth(),
                            currentLength - kernelLength));
            // Each strip overlaps the next by kernelLength rows. Since stepLength is at least
            // twice kernelLength and a shrunk strip keeps more than kernelLength rows, deltaY
            // always grows and the loop ends.
            deltaY += currentLength - kernelLength;
            getContext().collectProcessors();
        }
    }

    private void processChunk(LongStreamCollection pixels, RectangleInt readRect, RectangleInt writeRect) {
        // The transform length comes from the strip's pixel count, read rows times region width.
        int arrayLen = MathHelper.getTransformLength(readRect.getHeight() * readRect.getWidth());
        // Index of the strip's first pixel in the region's row-major pixels.
        int start = (readRect.getTop() - getRegion().getTop()) * getRegion().getWidth();
        // The complex buffer is disposed in the inner finally before the scope closes in the outer
        // one.
        MemoryScope scope = getContext().createChildScope();
        try {
            ComplexBuffer complexBuffer = new ComplexBuffer(arrayLen, GrayConverter.toGray(-1L));
            try {
                SourceDrawState initializer = DrawStateFactory.createSourceState(complexBuffer);
                initializer.setEnabled(true);
                initializer.fillRowSource(pixels, start);
                initializer.setSmooth(true);
                // The kernel spectrum is reused across strips of the same transform length.
                if (kernelBuffer != null && kernelBuffer.size() != arrayLen) {
                    if (kernelBuffer instanceof Disposable) {
                        kernelBuffer.dispose();
                    }
                    kernelBuffer = null;
                }
                if (kernelBuffer == null) {
                    kernelBuffer = KernelProcessor.createKernelBuffer(arrayLen, getContext(), getRegion(), getKernel());
                    SourceDrawState kernelState = DrawStateFactory.createSourceState(kernelBuffer);
                    kernelState.setEnabled(false);
                    kernelState.setSmooth(true);
                }
                // The strip's spectrum is divided by the kernel's, regularized by the options, in
                // complexBuffer.
                KernelProcessor.applyRegularizedDivide(complexBuffer, kernelBuffer, getTypedOptions());
                initializer.setSmooth(false);
                writeColors(complexBuffer, pixels, writeRect, start);
            } finally {
                complexBuffer.dispose();
            }
        } finally {
            scope.close();
        }
    }

    /**
     * Writes the deconvolved gray levels back with alpha forced opaque: as gray in grayscale mode,
     * else by scaling each channel with result / gray. Channels are capped at 65535.
     */
    private void writeColors(FlatArray<Complex> spectrum, LongStreamCollection pixels, RectangleInt rect,
            int offset) {
        // Reads into the spectrum are offset by puW rows and puH columns, e.g. width 100, puW 5,
        // puH 3 reads index 503 for the pixel at (0, 0).
        Complex[][] kernel = getKernel();
        int puH = kernel.length;
        int puW = kernel[0].length;
        int rectWidth = rect.getWidth();
        int rectHeight = rect.getHeight();
        int length = pixels.size();
        // Every pixel written is opaque, whatever its alpha was.
        long alpha = MAX_CHANNEL << 48;
        boolean grayscale = getTypedOptions().isGrayscale();
        for (int y = 0; y < rectHeight; y++) {
            int rowStart = y * rectWidth;
            int srcRowStart = (y + puW) * rectWidth;
            for (int x = 0; x < rectWidth; x++) {
                int index = rowStart + x + offset;
                // The first index past the end of the pixels ends the whole write, not just the
                // row.
                if (index >= length) {
                    return;
                }
                double result = spectrum.get(srcRowStart + x + puH).getReal();
                if (grayscale) {
                    // The magnitude of the real part is rounded and capped at 65535, then stored
                    // in R, G and B alike.
                    long gray = (long) MathUtil.min(MathUtil.round(MathUtil.abs(result)), (double) MAX_CHANNEL);
                    pixels.setAt(index, alpha | (gray << 32) | (gray << 16) | gray);
                    continue;
                }
                long color = pixels.getAt(index);
                long r = (color >> 32) & MAX_CHANNEL;
                long g = (color >> 16) & MAX_CHANNEL;
                long b = color & MAX_CHANNEL;
                // The channel average uses integer division. With r 30000, g 20000, b 10000 the
                // average is 20000, so a result of 30000 gives 1.5 and channels of 45000, 30000
                // and 15000.
                double val = result / ((r + g + b) / 3);
                pixels.setAt(index, alpha | (scale(r, val) << 32) | (scale(g, val) << 16) | scale(b, val));
            }
        }
    }

    private static long scale(long channel, double factor) {
        // The product is capped at 65535, then the cast cuts it toward zero.
        return (long) MathUtil.min(channel * factor, (double) MAX_CHANNEL);
    }
}

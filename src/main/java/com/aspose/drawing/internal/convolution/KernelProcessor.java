/*
 * Applies a kernel-based filter to 32-bit pixel data by working in a complex-valued buffer.
 * toPixelBuffers splits the region into overlapping horizontal strips. For each strip,
 * processChunk loads the pixels into a ComplexBuffer and builds or reuses a matching kernel
 * buffer. It combines the two with applyRegularizedDivide, and writeColors writes the result back
 * into the input collection. Because the writes happen in place, the returned sequence wraps that
 * same data rather than a new output buffer. The kernel buffer survives between strips and calls
 * and is released on disposal.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.complex.ArrayDrawState;
import com.aspose.drawing.internal.complex.Complex;
import com.aspose.drawing.internal.complex.ComplexBuffer;
import com.aspose.drawing.internal.complex.DrawStateFactory;
import com.aspose.drawing.internal.complex.GrayConverter;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.KernelFilterOptions;
import com.aspose.drawing.internal.filters.KernelProvider;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.licensing.MathHelper;
import com.aspose.drawing.internal.geometry2.PixelBuffer;
import com.aspose.drawing.internal.aggregates.SequenceFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public class KernelProcessor extends FilterProcessor implements KernelProvider {
    /**
     * Read from the options once, at construction; every method here reads the kernel through
     * getKernel, which subclasses may override.
     */
    private final Complex[][] kernel;
    /**
     * Kernel layout sized to the current strip's transform length; it is replaced when a strip
     * needs a different length.
     */
    private FlatArray<Complex> kernelBuffer;

    public KernelProcessor(FilterOptions filterOptions) {
        super(filterOptions);
        if (!(filterOptions instanceof KernelFilterOptions)) {
            throw new ArgumentException("invalid options");
        }
        kernel = ((KernelFilterOptions) getOptions()).getKernel();
    }

    // Divides the image spectrum by the kernel spectrum, damped by the noise level.
    public static void applyRegularizedDivide(FlatArray<Complex> image, FlatArray<Complex> kernelSpectrum,
            KernelFilterOptions options) {
        double noiseLevel = options.getNoiseLevel();
        double relaxFactor = options.getRelaxFactor();
        int length = image.size();
        // Entries whose kernel value has a zero real part are left unchanged. Otherwise the new
        // value is image / Re(k) * k² / (Re(k²) + noise) * relax. For k = 2 with no noise this
        // gives image / 2 * (4 / 4) * relax.
        for (int i = 0; i < length; i++) {
            Complex complex3 = kernelSpectrum.get(i);
            if (complex3.getReal() != 0.0d) {
                Complex complex4 = image.get(i);
                Complex hyp2 = Complex.multiply(complex3, complex3);
                image.set(i, Complex.multiply(Complex.multiplyScalar(complex4, 1.0d / complex3.getReal()),
                        Complex.multiplyScalar(Complex.divideScalar(hyp2, hyp2.getReal() + noiseLevel), relaxFactor)));
            }
        }
    }

    public static FlatArray<Complex> createKernelBuffer(int kernelSize, MemoryScope memoryScope,
            RectangleInt rectangleInt, Complex[][] complexArr) {
        ComplexBuffer complexBuffer = new ComplexBuffer(memoryScope, kernelSize);
        int kernelHeight = complexArr.length;
        int kernelWidth = complexArr[0].length;
        int rectWidth = rectangleInt.getWidth();
        // Kernel element [y][x] goes to index x * rectWidth + y, so each kernel column becomes one
        // row of the region-wide layout. With width 100, element [2][1] lands at 102. Indices not
        // written here keep whatever ComplexBuffer set.
        for (int x = 0; x < kernelWidth; x++) {
            int rowOffset = x * rectWidth;
            for (int y = 0; y < kernelHeight; y++) {
                complexBuffer.set(rowOffset + y, complexArr[y][x]);
            }
        }
        return complexBuffer;
    }

    public Complex[][] getKernel() {
        return kernel;
    }

    public final KernelFilterOptions getTypedOptions() {
        return TypeHelper.castTo(getOptions(), KernelFilterOptions.class);
    }

    @Override
    protected void onDisposed() {
        if (kernelBuffer instanceof Disposable) {
            kernelBuffer.dispose();
        }
        super.onDisposed();
    }

    @Override
    protected IGenericEnumerable<PixelBuffer> toPixelBuffers(IntStreamCollection intStreamCollection) {
        // A strip is at least 128 rows and at least twice the kernel width. A limited context
        // always uses that minimum; otherwise one strip covers the whole height plus the kernel
        // width, if that is larger.
        int kernelLength = getKernel()[0].length;
        int stepLength = MathUtil.max(kernelLength * 2, 128);
        RectangleInt originalRect = getRegion();
        int rectHeight = originalRect.getHeight();
        int currentLength;
        if (getContext().isLimited()) {
            currentLength = stepLength;
        } else {
            currentLength = rectHeight + kernelLength;
            if (currentLength < stepLength) {
                currentLength = stepLength;
            }
        }
        // process the image in overlapping horizontal strips
        int deltaY = 0;
        while (deltaY < rectHeight) {
            if (deltaY > 0) {
                getTypedOptions().setSubsequentChunk(true);
            }
            // Each strip is currentLength rows and writes currentLength - kernelLength of them, so
            // neighbouring strips overlap by the kernel width, and the last strip is shrunk to
            // fit. Example: a limited context, height 300 and kernel width 5 give strips of 128,
            // 128 and 59 rows, which write 123, 123 and 54 rows. With a nonempty kernel each strip
            // advances deltaY by at least one row.
            if (currentLength > rectHeight - deltaY + kernelLength) {
                currentLength = MathUtil.min(rectHeight - deltaY + kernelLength, stepLength);
            }
            processChunk(intStreamCollection,
                    new RectangleInt(originalRect.getLeft(), originalRect.getTop() + deltaY, originalRect.getWidth(),
                            currentLength),
                    new RectangleInt(originalRect.getLeft(), originalRect.getTop() + deltaY, originalRect.getWidth(),
                            currentLength - kernelLength));
            deltaY += currentLength - kernelLength;
            getContext().collectProcessors();
        }
        if (TypeHelper.isInstance(intStreamCollection, IntBuffer2.class)) {
            return SequenceFactory.wrap(BufferChunk.class, getCachedBuffer().getChunks(true))
                    .selectTo(PixelBuffer.class, pixelConverter);
        }
        if (TypeHelper.isInstance(intStreamCollection, IntArrayWrapper.class)) {
            return SystemArray
                    .asEnumerable(new PixelBuffer[] {new PixelBuffer(originalRect,
                            (int[]) intStreamCollection.getArray())});
        }
        // Any other collection type gets an empty sequence, even though its data has been filtered
        // in place.
        return SystemArray.asEnumerable(new PixelBuffer[0]);
    }

    private void processChunk(IntStreamCollection intStreamCollection, RectangleInt rectangleInt,
            RectangleInt rectangleInt2) {
        // The buffer length comes from getTransformLength of the strip's pixel count. start is the
        // strip's first pixel offset within the region: a strip 123 rows below the top of a
        // 100-wide region starts at 12300.
        int arrayLen = MathHelper.getTransformLength(rectangleInt.getHeight() * rectangleInt.getWidth());
        int start = (rectangleInt.getTop() - getRegion().getTop()) * getRegion().getWidth();
        // Allocations for this strip go into a child scope. The outer finally closes that scope
        // after the inner finally has disposed the complex buffer.
        MemoryScope scope = getContext().createChildScope();
        try {
            ComplexBuffer complexBuffer = new ComplexBuffer(arrayLen, GrayConverter.toGray(-1));
            try {
                ArrayDrawState initializer = DrawStateFactory.createArrayState(complexBuffer);
                initializer.setEnabled(true);
                initializer.fillRow(intStreamCollection, start);
                initializer.setSmooth(true);
                // A kernel buffer from an earlier strip is reused only if its size equals
                // arrayLen. Otherwise it is disposed and rebuilt, which happens whenever the
                // shorter last strip needs a different length.
                if (kernelBuffer != null && kernelBuffer.size() != arrayLen) {
                    if (kernelBuffer instanceof Disposable) {
                        kernelBuffer.dispose();
                    }
                    kernelBuffer = null;
                }
                if (kernelBuffer == null) {
                    kernelBuffer = createKernelBuffer(arrayLen, getContext(), getRegion(), getKernel());
                    ArrayDrawState kernelState = DrawStateFactory.createArrayState(kernelBuffer);
                    kernelState.setEnabled(false);
                    kernelState.setSmooth(true);
                }
                applyRegularizedDivide(complexBuffer, kernelBuffer, getTypedOptions());
                initializer.setSmooth(false);
                writeColors(complexBuffer, intStreamCollection, rectangleInt2, start);
            } finally {
                complexBuffer.dispose();
            }
        } finally {
            scope.close();
        }
    }

    private void writeColors(FlatArray<Complex> spectrum, IntStreamCollection intStreamCollection,
            RectangleInt rectangleInt, int offset) {
        // The source is shifted by kernel[0].length rows and kernel.length columns.
        Complex[][] kernel = getKernel();
        int puH = kernel.length;
        int puW = kernel[0].length;
        int rectWidth = rectangleInt.getWidth();
        int rectHeight = rectangleInt.getHeight();
        int length = intStreamCollection.size();
        int argb = -16777216;
        // Grayscale output writes the absolute real part, rounded and capped at 255, into all
        // three channels with full alpha. For example, a real part of -37.6 gives gray 38.
        if (getTypedOptions().isGrayscale()) {
            for (int y = 0; y < rectHeight; y++) {
                int rowStart = y * rectWidth;
                int srcRowStart = (y + puW) * rectWidth;
                for (int x = 0; x < rectWidth; x++) {
                    int arrayIndex = rowStart + x + offset;
                    if (arrayIndex >= length) {
                        return;
                    }
                    byte rgb = TypeHelper.toByte(MathUtil.min(
                            MathUtil.round(MathUtil.abs(spectrum.get(srcRowStart + x + puH).getReal())), 255.0d));
                    intStreamCollection.set(arrayIndex, argb | ((rgb & 255) << 16) | ((rgb & 255) << 8) | (rgb & 255));
                }
            }
            return;
        }
        for (int y = 0; y < rectHeight; y++) {
            int rowStart = y * rectWidth;
            int srcRowStart = (y + puW) * rectWidth;
            for (int x = 0; x < rectWidth; x++) {
                int arrayIndex = rowStart + x + offset;
                if (arrayIndex >= length) {
                    return;
                }
                int argb2 = intStreamCollection.get(arrayIndex);
                byte r = (byte) ((argb2 >> 16) & 255);
                byte g = (byte) ((argb2 >> 8) & 255);
                byte b = (byte) (argb2 & 255);
                byte gray = (byte) (((r & 255) + (g & 255) + (b & 255)) / 3);
                // Color output scales each channel by the filtered value divided by the pixel's
                // channel average, capped at 255. Pixel (90, 60, 30) has average 60, so a filtered
                // value of 120 makes it (180, 120, 60). Writing stops once the index reaches the
                // end of the collection.
                double val = spectrum.get(srcRowStart + x + puH).getReal() / (gray & 255);
                intStreamCollection.set(arrayIndex,
                        argb | ((TypeHelper.toByte(MathUtil.min((r & 255) * val, 255.0d)) & 255) << 16)
                                | ((TypeHelper.toByte(MathUtil.min((g & 255) * val, 255.0d)) & 255) << 8)
                                | (TypeHelper.toByte(MathUtil.min((b & 255) * val, 255.0d)) & 255));
            }
        }
    }

    @Override
    public Object kernelObject() {
        return getKernel();
    }
}

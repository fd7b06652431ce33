/*
 * Maps an integer resample-filter code to a concrete filter, with one method for int pixel arrays
 * and one for packed long arrays. Both methods accept the same codes, 0, 1 and 2, and code 1
 * builds a Lanczos-kernel resampler in each. Any other code throws ImagingException instead of
 * returning null.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.errors.ImagingException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ResamplingFactoryImpl implements ArrayFilterProvider {
    @Override
    public IntArrayFilter getIntFilter(int resampleFilter) {
        IntArrayFilter result = null;
        // Each call creates a new filter instance, so no filter object is shared between calls.
        switch (resampleFilter) {
            case 0:
                result = new ImageResampler2();
                break;
            case 1:
                result = new ImageResampler(new LanczosKernel());
                break;
            case 2:
                result = new BilateralFilter();
                break;

            default:
                // The message names the ResampleFilter type rather than the rejected code.
                throw new ImagingException(StringFormatter
                        .format("{0} is not supported resampling type",
                                new Object[]{ObjectUtils.getType(ResampleFilter.class).getName()}));
        }
        return result;
    }

    @Override
    public final LongArrayFilter getLongFilter(int resampleFilter) {
        LongArrayFilter arrayFilter;
        switch (resampleFilter) {
            case 0:
                arrayFilter = new PackedImageResampler();
                break;

            case 1:
                arrayFilter = new KernelResampler(new LanczosKernel());
                break;

            case 2:
                arrayFilter = new PackedImageFilter();
                break;

            default:
                // Here the message is built from the rejected code through
                // ResampleFilter.toString.
                throw new ImagingException(StringFormatter
                        .format("{0} is not supported resampling type",
                                new Object[]{ResampleFilter.toString(ResampleFilter.class, resampleFilter)}));
        }
        return arrayFilter;
    }
}

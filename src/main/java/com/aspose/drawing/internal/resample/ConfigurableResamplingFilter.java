package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.imaging2.CompressionParameters;

/**
 * A resampler that takes the resize settings as well as the resize type; geometry2.Resampler
 * hands them in before rendering starts.
 */
public interface ConfigurableResamplingFilter
{
    void setSettings(CompressionParameters value);
}

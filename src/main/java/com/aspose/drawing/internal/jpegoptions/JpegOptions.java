/*
 * Holds mutable JPEG encoder settings. Quality defaults to 95, and every other integer defaults to
 * 0.
 */
package com.aspose.drawing.internal.jpegoptions;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

public class JpegOptions {
    /**
     * Spectral start, spectral end, successive approximation, restart interval and component count
     * are stored exactly as given, with no range checks.
     */
    private int spectralStart;
    private int spectralEnd;
    private int successiveApprox;
    private int quality = 95;
    private int restartInterval;
    private int componentCount;

    public int getSpectralStart() {
        return spectralStart;
    }

    public void setSpectralStart(int value) {
        this.spectralStart = value;
    }

    public int getSpectralEnd() {
        return spectralEnd;
    }

    public void setSpectralEnd(int value) {
        this.spectralEnd = value;
    }

    public int getSuccessiveApprox() {
        return successiveApprox;
    }

    public void setSuccessiveApprox(int value) {
        this.successiveApprox = value;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int value) {
        // Only 0 to 100 inclusive is accepted. For example, 101 or -1 throws ArgumentException
        // naming "value", and the previous quality is kept.
        if (value >= 0 && value <= 100) {
            quality = value;
        } else {
            throw new ArgumentException("value");
        }
    }

    public final int getRestartInterval() {
        return restartInterval;
    }

    public final void setRestartInterval(int value) {
        this.restartInterval = value;
    }

    public final int getComponentCount() {
        return componentCount;
    }

    public final void setComponentCount(int value) {
        this.componentCount = value;
    }
}

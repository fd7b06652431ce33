/*
 * Extends the image options base with a frame duration and a buffer bit count, which default to 0
 * and 32, and sets a 96 by 96 ResolutionSetting when built. The copy constructor copies both
 * fields after the base copy, and cloneInternal reuses it.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;

public class FrameOptions extends ImageOptionsBase {
    private long frameDuration = 0L;
    private int bufferBits = 32;

    public FrameOptions() {
        setColorSpace(new ResolutionSetting(96.0, 96.0));
    }

    public FrameOptions(FrameOptions options) {
        super(options);
        frameDuration = options.frameDuration;
        bufferBits = options.bufferBits;
    }

    public int getBufferBits() {
        return bufferBits;
    }

    public void setBufferBits(int value) {
        bufferBits = value;
    }

    public long getFrameDuration() {
        return frameDuration;
    }

    public void setFrameDuration(long value) {
        frameDuration = value;
    }

    @Override
    protected Object cloneInternal() {
        return new FrameOptions(this);
    }
}

package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.imaging2.ColorModel;

/**
 * A view of the channel order and layout of a specified color model.
 */
public abstract class ChannelLayoutBase extends PixelConverter {

    /**
     * <summary>Index of first component channel.</summary>
     */
    protected int firstChannel;

    /**
     * <summary>Index of second component channel.</summary>
     */
    protected int secondChannel;

    /**
     *  <summary>Index of third component channel.</summary>
     */
    protected int thirdChannel;

    /**
     * <summary>Index of alpha channel.</summary>
     */
    protected int alphaChannel;

    /**
     * <summary>If set, layout has alpha component.</summary>
     */
    protected boolean hasAlpha;

    /**
     * <summary>Total number of channels in a layout.</summary>
     */
    protected int channelCount;

    private ColorModel layout;

    /**
     * <summary>Gets or sets order/layout of components.</summary>
     */
    public final ColorModel getLayout() {
        return this.layout;
    }

    public final void setLayout(ColorModel value) {
        applyLayout(value);
    }

    /**
     * The layout is stored before it is read, so a null value is saved and then throws
     * NullPointerException at getColorType().
     */
    private void applyLayout(ColorModel value) {
        this.layout = value;
        int idx = -1, step = 1;

        if (value.getColorType() == 1) // reversed component order (Bgr)
        {
            idx = 3;
            step = -1;
        }
        // Alpha is always index 3, whatever the order or channel count.
        this.alphaChannel = 3;
        // Starting at -1 with step 1 gives indices 0, 1, 2. Order 1 starts at 3 with step -1 and
        // gives 2, 1, 0.
        this.firstChannel = idx += step;
        this.secondChannel = idx += step;
        this.thirdChannel = idx += step;
        this.hasAlpha = value.getChannelCount() == 4;
        this.channelCount = value.getChannelCount();
    }
}

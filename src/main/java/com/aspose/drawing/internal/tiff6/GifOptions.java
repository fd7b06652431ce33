/*
 * Holds the settings for an indexed-palette image over the image options base: palette flags,
 * background and aspect bytes, interlacing, frame delay, loop count and color count. Loop count,
 * color resolution and color count are range-checked and throw ArgumentOutOfRangeException, while
 * the other setters store their value unchanged. cloneInternal goes through the copy constructor,
 * and getSaveSettings builds creation options from the color count and the base source.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ColorSpaceType;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Nullable;

public class GifOptions extends ImageOptionsBase {
    private boolean active = true;
    public static final ArgbColor defaultValue = ArgbColor.knownColor35();
    private byte backgroundIndex;
    private byte aspectRatio;
    private boolean globalPalette;
    private byte colorResolution;
    private boolean sorted;
    /**
     * Interlacing is on by default, while the other boolean settings start false.
     */
    private boolean interlaced = true;
    private int frameDelay;
    /**
     * Starts at 1; setLoopCount accepts only 0 to 65535.
     */
    private int loopCount = 1;
    private int colorCount;
    /**
     * Starts as an empty Nullable; getFlags2 and setFlags pass it through copy() instead of
     * handing over the field itself.
     */
    private Nullable<Boolean> flags = new Nullable<>();
    private ArgbColor palette = ArgbColor.empty();
    private RectangleInt comment;

    public GifOptions() {
    }

    /**
     * Copies each field after the base copy. The comment rectangle and the palette are taken by
     * reference, and metadata and palette go through their setters.
     */
    public GifOptions(GifOptions other) {
        super(other);
        active = other.active;
        backgroundIndex = other.backgroundIndex;
        aspectRatio = other.aspectRatio;
        globalPalette = other.globalPalette;
        colorResolution = other.colorResolution;
        sorted = other.sorted;
        interlaced = other.interlaced;
        frameDelay = other.frameDelay;
        loopCount = other.loopCount;
        colorCount = other.colorCount;
        comment = other.comment;
        setMetadata(other.getMetadata());
        setPalette(other.getPalette());
        flags = other != null ? other.getFlags2() : new Nullable<Boolean>(Boolean.valueOf(false));
    }

    @Override
    public com.aspose.drawing.internal.xmp.XmpMetadata getMetadata() {
        // Reads the handler field inherited from the base class; setMetadata writes the same
        // field.
        return handler;
    }

    public final Nullable<Boolean> getFlags2() {
        return flags.copy();
    }

    public final void setFlags(Nullable<Boolean> value) {
        flags = value.copy();
    }

    @Override
    public void setMetadata(com.aspose.drawing.internal.xmp.XmpMetadata value) {
        handler = value;
    }

    public boolean getInterlaced() {
        return interlaced;
    }

    public void setInterlaced(boolean value) {
        interlaced = value;
    }

    public final int getLoopCount() {
        return loopCount;
    }

    public final void setLoopCount(int value) {
        // Both bounds are inclusive: 0 and 65535 are stored, while -1 or 65536 throws and leaves
        // the current count unchanged.
        if (value >= 0 && value <= 65535) {
            loopCount = value;
        } else {
            throw new ArgumentOutOfRangeException("Loops must be provided in range 0 .. 65535");
        }
    }

    public byte getColorResolution() {
        return colorResolution;
    }

    public void setColorResolution(byte value) {
        // The byte is masked to unsigned first, so -1 reads as 255 and is rejected; only 0 to 7
        // are accepted.
        if ((value & 0xFF) > 7) {
            throw new ArgumentOutOfRangeException("value", "The maximal value for color resolution is 7.");
        }
        colorResolution = value;
    }

    public boolean getGlobalPalette() {
        return globalPalette;
    }

    public void setGlobalPalette(boolean value) {
        globalPalette = value;
    }

    public byte getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(byte value) {
        aspectRatio = value;
    }

    public byte getBackgroundIndex() {
        return backgroundIndex;
    }

    public void setBackgroundIndex(byte value) {
        backgroundIndex = value;
    }

    public final ArgbColor getPalette() {
        return palette;
    }

    public final void setPalette(ArgbColor value) {
        palette = value;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean getSorted() {
        return sorted;
    }

    public void setSorted(boolean value) {
        sorted = value;
    }

    public int getFrameDelay() {
        return frameDelay;
    }

    public void setFrameDelay(int value) {
        frameDelay = value;
    }

    @Override
    protected Object cloneInternal() {
        return new GifOptions(this);
    }

    public int getColorCount() {
        return colorCount;
    }

    public void setColorCount(int value) {
        // Both 2 and 8 are accepted, while 1 or 9 throws and leaves colorCount unchanged. The
        // field itself starts at 0 until this setter is called.
        if (value >= 2 && value <= 8) {
            colorCount = value;
        } else {
            throw new ArgumentOutOfRangeException(String.format("Value %d is out of range > 2 and < 8", value));
        }
    }

    public final RectangleInt getComment() {
        return comment;
    }

    public final void setComment(RectangleInt value) {
        comment = value;
    }

    @Override
    public ColorPalette2 getSourceCopy() {
        // When the base class yields no palette, the default from PaletteFactory takes its place.
        ColorPalette2 obj = super.getSourceCopy();
        if (obj == null) {
            obj = PaletteFactory.getDefault();
        }
        return obj;
    }

    @Override
    public ImageCreateOptions getSaveSettings() {
        ImageCreateOptions result = new ImageCreateOptions();
        // Wraps the color count in a one-element array and names color space type 2 through its
        // enum lookup.
        result.setFilter(ColorModel.of(new int[]{getColorCount()}, 2, ColorSpaceType.getName(ColorSpaceType.class, 2L), true));
        result.setPixelFormat(getSource());
        return result;
    }
}

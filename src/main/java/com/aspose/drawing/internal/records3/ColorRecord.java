package com.aspose.drawing.internal.records3;

/**
 * Six channel values in signed shorts with no range check, so values outside 0-255 are kept. Hue
 * and saturation are never derived from red, green and blue.
 */
public class ColorRecord extends Record {
    private short red;
    private short green;
    private short blue;
    private short alpha;
    private short hue;
    private short saturation;

    public ColorRecord(Record r) {
        super(r);
    }

    public final short getRed() {
        return this.red;
    }

    public final void setRed(short value) {
        this.red = value;
    }

    public final short getGreen() {
        return this.green;
    }

    public final void setGreen(short value) {
        this.green = value;
    }

    public final short getBlue() {
        return this.blue;
    }

    public final void setBlue(short value) {
        this.blue = value;
    }

    public final short getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(short value) {
        this.alpha = value;
    }

    public final short getHue() {
        return this.hue;
    }

    public final void setHue(short value) {
        this.hue = value;
    }

    public final short getSaturation() {
        return this.saturation;
    }

    public final void setSaturation(short value) {
        this.saturation = value;
    }
}

/*
 * Accumulates channel sums and a count for the colors in one bucket and yields their truncated
 * average as an opaque color. Alpha values passed in are ignored. hashCode returns the negated
 * count, and equals, sameAs and compareTo all rely on it. Two buckets with equal counts therefore
 * compare equal whatever their colors, and sorting puts larger counts first.
 */
package com.aspose.drawing.internal.quantization;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.uri.CloneableTo;

public class ColorBucket implements CloneableTo<ColorBucket>, Comparable {
    /**
     * The count is at least 1, because both constructors add one color, so toColor never divides
     * by zero.
     */
    private int count;
    private long redSum;
    private long greenSum;
    private long blueSum;

    public ColorBucket(ArgbColor color) {
        add(color);
    }

    public ColorBucket(int alpha, int red, int green, int blue) {
        add(alpha, red, green, blue);
    }

    // Groups colors by the top 6 bits of each channel
    public static int keyFor(int red, int green, int blue) {
        // Channels are expected in 0..255, giving keys 0..262143. For example, red 255, green 128
        // and blue 7 give 258048 + 2048 + 1 = 260097.
        return (red >> 2 << 12) + (green >> 2 << 6) + (blue >> 2);
    }

    public ArgbColor toColor() {
        // Integer division truncates, so reds 100 and 101 average to 100. The clamps below matter
        // only for sums fed by the unmasked int overload.
        int red = (int) (this.redSum / this.count);
        int green = (int) (this.greenSum / this.count);
        int blue = (int) (this.blueSum / this.count);
        if (red < 0)
            red = 0;
        if (red > 255)
            red = 255;
        if (green < 0)
            green = 0;
        if (green > 255)
            green = 255;
        if (blue < 0)
            blue = 0;
        if (blue > 255)
            blue = 255;
        return ArgbColor.fromArgbComponents(255, red, green, blue);
    }

    public void add(ArgbColor value) {
        // Masking keeps only the low 8 bits of each channel, so every channel adds a value in
        // 0..255.
        this.redSum += value.getRed() & 0xFF;
        this.blueSum += value.getBlue() & 0xFF;
        this.greenSum += value.getGreen() & 0xFF;
        this.count++;
    }

    /**
     * The alpha argument is not stored, and the channels are added unmasked, which is why toColor
     * clamps.
     */
    public void add(int alpha, int r, int g, int b) {
        this.redSum += r;
        this.greenSum += g;
        this.blueSum += b;
        this.count++;
    }

    // Negated so that sorting puts the most populated buckets first
    @Override
    public int hashCode() {
        return -this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ColorBucket))
            return false;
        return sameAs((ColorBucket) other);
    }

    public boolean sameAs(ColorBucket other) {
        if (other == null) return false;
        if (other == this) return true;
        return (hashCode() == other.hashCode());
    }

    public int compareKey(ColorBucket other) {
        // Subtracting negated counts orders by descending population; counts 10 and 3 give -10 -
        // -3 = -7, so the bucket of 10 sorts first.
        return hashCode() - other.hashCode();
    }

    @Override
    public int compareTo(Object o) {
        return compareKey((ColorBucket) o);
    }
}

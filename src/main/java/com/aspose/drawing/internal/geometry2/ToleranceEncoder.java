package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Pixel encoder that matches colours within a tolerance threshold.  A pixel
 * is considered "similar" to the key colour if each of the red, green, and
 * blue channels falls within +/- <i>tolerance</i> of the corresponding key
 * channel value.  Matching pixels are replaced with {@code transparentColor}.
 */
public class ToleranceEncoder extends AbstractPixelEncoder
{
    private final byte tolerance;
    private final byte keyRed;
    private final byte keyGreen;
    private final byte keyBlue;
    private final byte redMin;
    private final byte redMax;
    private final byte greenMin;
    private final byte greenMax;
    private final byte blueMin;
    private final byte blueMax;

    /**
     * Initializes a new instance of the ToleranceEncoder class.
     *
     * @param newKeyColor                     the key colour used as the matching reference
     * @param newTolerance                    maximum allowed per-channel deviation (<0,255>)
     * @param newTransparentColor           sentinel value for transparent output pixels
     * @param newRasterImage                  the image whose pixel data is to be modified
     * @param newMarkRasterImageIsInvalid   whether the source image should be marked as changed
     */
    public ToleranceEncoder(int newKeyColor, byte newTolerance, int newTransparentColor, RasterImage newRasterImage, boolean newMarkRasterImageIsInvalid)
    {
        super(newTransparentColor, newRasterImage, newMarkRasterImageIsInvalid);

        this.tolerance = newTolerance;
        // Only the red, green and blue bytes of the key are kept, so its alpha plays no part in
        // matching.
        this.keyRed = (byte) ((newKeyColor >> 16) & 0xFF);
        this.keyGreen = (byte) ((newKeyColor >> 8) & 0xFF);
        this.keyBlue = (byte) (newKeyColor & 0xFF);
        if ((this.tolerance & 0xFF) != 0)
        {
            // Bounds are clamped to 0..255 and tolerance is read unsigned. Example: key 0x00FF8000
            // with tolerance 16 gives red 239..255, green 112..144 and blue 0..16.
            this.redMin = (byte) MathUtil.max(0, (this.keyRed & 0xFF) - (this.tolerance & 0xFF));
            this.redMax = (byte) MathUtil.min(255, (this.keyRed & 0xFF) + (this.tolerance & 0xFF));
            this.greenMin = (byte) MathUtil.max(0, (this.keyGreen & 0xFF) - (this.tolerance & 0xFF));
            this.greenMax = (byte) MathUtil.min(255, (this.keyGreen & 0xFF) + (this.tolerance & 0xFF));
            this.blueMin = (byte) MathUtil.max(0, (this.keyBlue & 0xFF) - (this.tolerance & 0xFF));
            this.blueMax = (byte) MathUtil.min(255, (this.keyBlue & 0xFF) + (this.tolerance & 0xFF));
        }
        else
        {
            // With zero tolerance each range collapses to the key channel, so only an exact RGB
            // match succeeds.
            this.redMin = this.keyRed;
            this.redMax = this.keyRed;
            this.greenMin = this.keyGreen;
            this.greenMax = this.keyGreen;
            this.blueMin = this.keyBlue;
            this.blueMax = this.keyBlue;
        }
    }



    @Override
    protected boolean isSinglePass()
    {
        // This always returns false, so release always goes through encodePixels and never reaches
        // encodeDirect.
        return false;
    }

    @Override
    protected void encodeDirect(RectangleInt rectangle)
    {
        throw new NotImplementedException();
    }

    /**
     * Tries to encode color within tolerance bytes.
     *
     * @param colorToEncode Color to encode.
     * @param encodedColor  Encoded color.
     * @return True, if color is within tolerance; otherwise false.
     */
    @Override
    protected final boolean tryEncodeColor(int colorToEncode, byte[] encodedColor)
    {
        byte red;
        byte green;
        byte blue;

        // The source alpha is written before any channel test, so the caller receives it even when
        // false is returned.
        encodedColor[0] = (byte) ((colorToEncode >> 24) & 0xFF);
        red = (byte) ((colorToEncode >> 16) & 0xFF);
        // Each channel checks for an exact key match first, then the zero-tolerance case, then the
        // clamped range. Any miss returns false at once.
        if ((red & 0xff) != (this.keyRed & 0xff))
        {
            if ((this.tolerance & 0xff) == 0)
            {
                return false;
            }

            if ((red & 0xff) < (this.redMin & 0xff) || (red & 0xff) > (this.redMax & 0xff))
            {
                return false;
            }
        }

        green = (byte) ((colorToEncode >> 8) & 0xFF);
        if ((green & 0xff) != (this.keyGreen & 0xff))
        {
            if ((this.tolerance & 0xff) == 0)
            {
                return false;
            }

            if ((green & 0xff) < (this.greenMin & 0xff) || (green & 0xff) > (this.greenMax & 0xff))
            {
                return false;
            }
        }

        blue = (byte) (colorToEncode & 0xFF);
        if ((blue & 0xff) != (this.keyBlue & 0xff))
        {
            if ((this.tolerance & 0xff) == 0)
            {
                return false;
            }

            return (((blue & 0xff) >= (this.blueMin & 0xff)) && ((blue & 0xff) <= (this.blueMax & 0xff)));
        }

        return true;
    }
}

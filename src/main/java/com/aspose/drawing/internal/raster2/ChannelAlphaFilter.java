/*
 * Turns each pixel into a gray level taken from its inverted color channels and keeps the original
 * alpha. The channel field picks the source: 0, 1 and 2 use inverted red, green or blue with the
 * shared minimum removed, and 3 uses that minimum itself.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class ChannelAlphaFilter extends PixelFilter {
    private final int channel;

    public ChannelAlphaFilter(int channel) {
        this.channel = channel;
    }

    @Override
    protected Color32 transformPixel(Color32 pixel) {
        byte r = (byte) (255 - pixel.getRed());
        byte g = (byte) (255 - pixel.getGreen());
        byte b = (byte) (255 - pixel.getBlue());
        // The smallest inverted channel is the part common to all three channels; cases 0 to 2
        // subtract it and rescale the rest to 0..1.
        byte minValue = MathUtil.min(r, MathUtil.min(g, b));
        double alpha = 0.0;
        switch (this.channel) {
            case 0:
                alpha = (double) ((r & 0xff) - (minValue & 0xff)) / (255 - (minValue & 0xff));
                break;
            case 1:
                alpha = (double) ((g & 0xff) - (minValue & 0xff)) / (255 - (minValue & 0xff));
                break;
            case 2:
                alpha = (double) ((b & 0xff) - (minValue & 0xff)) / (255 - (minValue & 0xff));
                break;
            case 3:
                alpha = (double) (minValue & 0xff) / 255;
                break;
        }
        // Example for channel 3 with every inverted channel 51: alpha is 0.2, so newValue is 255 -
        // 51 = 204. A channel outside 0..3 leaves alpha at 0 and gives 255.
        byte newValue = TypeHelper.castToByte(255.0 - MathUtil.round(alpha * 255));
        return new Color32(pixel.getAlpha(), newValue, newValue, newValue);
    }
}

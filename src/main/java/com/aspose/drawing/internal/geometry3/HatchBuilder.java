package com.aspose.drawing.internal.geometry3;

import com.aspose.drawing.internal.raster2.BrushBase;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.IntRaster2;
import com.aspose.drawing.internal.util2.EnvironmentUtil;
import com.aspose.drawing.system.io.Stream;

/**
 * Builds the tiled 8x8 texture that fills with a hatch style. The hatch masks hold 8 bytes per
 * style, one byte per row with the leftmost pixel in the top bit; rows are laid out as
 * bitmapcodec.HatchPatterns lays them, the first byte being the bottom row.
 */
public final class HatchBuilder
{
    private static final int SIZE = 8;
    private static final byte[] MASKS;

    static
    {
        Stream stream = EnvironmentUtil.loadResource("Aspose.Resources.HatchMasks.dat");
        try
        {
            MASKS = new byte[(int) stream.getLength()];
            stream.read(MASKS, 0, MASKS.length);
        }
        finally
        {
            stream.dispose();
        }
    }

    private HatchBuilder()
    {
    }

    /**
     * Returns a brush that tiles the hatch style's pattern, set pixels in the foreground color
     * and clear ones in the background color.
     */
    public static BrushBase createHatch(int hatchStyle, Color32 foreground, Color32 background)
    {
        // Texture pixels are premultiplied, as the blitters read them.
        int fore = Color32.convertFromInt(foreground.toArgb());
        int back = Color32.convertFromInt(background.toArgb());
        int[] texture = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++)
        {
            int row = MASKS[hatchStyle * SIZE + y] & 0xFF;
            for (int x = 0; x < SIZE; x++)
            {
                texture[x + (SIZE - 1 - y) * SIZE] = (row & (0x80 >> x)) != 0 ? fore : back;
            }
        }
        return BrushBase.createTexture(new IntRaster2(SIZE, SIZE, texture), 1, 1, null);
    }
}

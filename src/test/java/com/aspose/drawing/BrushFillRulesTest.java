/*
 * Checks three rules that the brush fillers keep, each through the shared fill helper of
 * BrushesJobTest: focus scales of a path gradient, translucent hatch colours blended over what is
 * already drawn, and a scaled texture that flips every other tile.
 */
package com.aspose.drawing;

import static com.aspose.drawing.BrushesJobTest.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.drawing2d.WrapMode;

import org.junit.jupiter.api.Test;

/** The rules that the brush fillers rest on. */
class BrushFillRulesTest {

    @Test
    void focusScalesRampFromTheFocusOutlineToTheOutline() {
        PathGradientBrush brush = new PathGradientBrush(new Point[] { new Point(0, 0), new Point(100, 0), new Point(100, 100), new Point(0, 100) });
        brush.setCenterColor(Color.getBlack());
        brush.setSurroundColors(new Color[] { Color.getWhite() });
        brush.setFocusScales(new PointF(0.5f, 0.5f));
        Bitmap b = fill(brush, 100, 100);
        // The focus square spans 25..75: centre colour inside, 20% towards the surround at x = 20.
        assertEquals(0xFF000000, b.getPixel(30, 50).toArgb());
        // At x = 20 the pixel is 5 px into the 25 px ramp between the focus outline and the
        // outline, so red is about 0.2 * 255 = 51.
        assertEquals(51, b.getPixel(20, 50).getR(), 2);
    }

    @Test
    void translucentHatchColoursBlendOverTheBackground() {
        Bitmap b = new Bitmap(8, 8);
        Graphics g = Graphics.fromImage(b);
        g.clear(Color.fromArgb(255, 128, 128, 128));
        // The transparent background colour leaves row 1 grey. On row 0 the half-alpha red blends
        // over grey: red is about 255 * 128/255 + 128 * 127/255 = 192, green about 128 * 127/255 =
        // 64.
        g.fillRectangle(new HatchBrush(HatchStyle.Horizontal, Color.fromArgb(128, 255, 0, 0), Color.getTransparent()), 0, 0, 8, 8);
        Color line = b.getPixel(3, 0);
        assertEquals(255, line.getA());
        assertEquals(191, line.getR(), 1);
        assertEquals(64, line.getG(), 1);
        assertEquals(0xFF808080, b.getPixel(3, 1).toArgb());
    }

    @Test
    void aScaledTextureFlipsEveryOtherTile() {
        Bitmap texture = new Bitmap(2, 1);
        texture.setPixel(0, 0, Color.getRed());
        texture.setPixel(1, 0, Color.getBlue());
        TextureBrush brush = new TextureBrush(texture, WrapMode.TileFlipX);
        // Scaling by 2 makes each texel 2x2 and a tile 4 px wide: red red blue blue, then the
        // X-flipped tile gives blue blue red red. Row 1 is still inside the first scaled tile row.
        brush.scaleTransform(2, 2);
        Bitmap b = fill(brush, 8, 2);
        int red = 0xFFFF0000, blue = 0xFF0000FF;
        int[] expected = { red, red, blue, blue, blue, blue, red, red };
        for (int x = 0; x < 8; x++) {
            assertEquals(expected[x], b.getPixel(x, 1).toArgb());
        }
    }
}

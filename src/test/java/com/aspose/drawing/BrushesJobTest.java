/*
 * Fills whole bitmaps with linear gradient, path gradient, texture and hatch brushes and checks
 * chosen pixels against what each brush's settings imply. fill clears a new bitmap to white before
 * filling, so any pixel that a brush leaves transparent reads as opaque white; BrushFillRulesTest
 * uses the same helper. Further checks cover every hatch style being a distinct two-colour 8x8
 * pattern, a zero-width rectangle being refused, and a cloned linear brush not sharing its colours
 * or blend with the original.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.LinearGradientMode;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Fill with gradient, texture and hatch brushes. */
class BrushesJobTest {

    /**
     * The Graphics is disposed before the bitmap is returned, so the callers read pixels only
     * after drawing has finished.
     */
    static Bitmap fill(Brush brush, int width, int height) {
        Bitmap bitmap = new Bitmap(width, height);
        Graphics g = Graphics.fromImage(bitmap);
        g.clear(Color.getWhite());
        g.fillRectangle(brush, 0, 0, width, height);
        g.dispose();
        return bitmap;
    }

    @Test
    void eachBrushPutsItsColoursWhereItsSettingsSay() {
        Rectangle rect = new Rectangle(0, 0, 100, 10);
        LinearGradientBrush linear = new LinearGradientBrush(rect, Color.getRed(), Color.getBlue(), LinearGradientMode.Horizontal);
        Bitmap b = fill(linear, 100, 10);
        assertEquals(0xFFFF0000, b.getPixel(0, 5).toArgb());
        assertTrue(b.getPixel(99, 5).getB() > 250 && b.getPixel(99, 5).getR() < 5);
        // Half way across a 100 px red-to-blue ramp, red is about 128.
        assertEquals(128, b.getPixel(50, 5).getR(), 2);
        // A blend that reaches half way at 20% moves the middle colour there.
        Blend blend = new Blend(3);
        blend.setFactors(new float[] { 0, 0.5f, 1 });
        blend.setPositions(new float[] { 0, 0.2f, 1 });
        linear.setBlend(blend);
        // Without the blend the 20% point would be near red 204; with factor 0.5 there, it moves
        // to about 128.
        assertEquals(128, fill(linear, 100, 10).getPixel(20, 5).getR(), 2);

        PathGradientBrush path = new PathGradientBrush(new Point[] { new Point(0, 0), new Point(40, 0), new Point(40, 40), new Point(0, 40) });
        path.setCenterColor(Color.getRed());
        path.setSurroundColors(new Color[] { Color.getBlue() });
        b = fill(path, 40, 40);
        // The centre of the 40 px square, (20, 20), gets the centre colour, and (0, 20) on the
        // outline gets the surround colour.
        assertEquals(0xFFFF0000, b.getPixel(20, 20).toArgb());
        assertEquals(0xFF0000FF, b.getPixel(0, 20).toArgb());

        Bitmap texture = new Bitmap(3, 2);
        texture.setPixel(0, 0, Color.getRed());
        texture.setPixel(2, 1, Color.getLime());
        b = fill(new TextureBrush(texture), 12, 8);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 12; x++) {
                int t = texture.getPixel(x % 3, y % 2).toArgb();
                // The unset texels are 0, transparent, so over the white background they show
                // white; every other pixel repeats the texel at x mod 3, y mod 2.
                assertEquals(t == 0 ? 0xFFFFFFFF : t, b.getPixel(x, y).toArgb());
            }
        }

        Set<String> patterns = new HashSet<>();
        for (int style = HatchStyle.Horizontal; style <= HatchStyle.SolidDiamond; style++) {
            b = fill(new HatchBrush(style, Color.getBlack(), Color.getWhite()), 16, 16);
            StringBuilder pattern = new StringBuilder();
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    int c = b.getPixel(x, y).toArgb();
                    // Each hatch pixel must be exactly the fore or back colour, with no smoothing,
                    // and equal the pixel at x mod 8, y mod 8, so the pattern repeats every 8 px.
                    assertTrue(c == 0xFF000000 || c == 0xFFFFFFFF);
                    assertEquals(b.getPixel(x % 8, y % 8).toArgb(), c);
                    pattern.append(c == 0xFF000000 ? '#' : '.');
                }
            }
            assertTrue(pattern.indexOf("#") >= 0 && pattern.indexOf(".") >= 0, "style " + style);
            patterns.add(pattern.toString());
        }
        // Each style must give a different pattern string. The count SolidDiamond + 1 equals the
        // number of styles looped only if Horizontal is 0.
        assertEquals(HatchStyle.SolidDiamond + 1, patterns.size());
        b = fill(new HatchBrush(HatchStyle.Horizontal, Color.getBlack(), Color.getWhite()), 8, 8);
        // The Horizontal line lies on row 0 and row 1 is background.
        assertEquals(0xFF000000, b.getPixel(5, 0).toArgb());
        assertEquals(0xFFFFFFFF, b.getPixel(5, 1).toArgb());

        assertThrows(ArgumentException.class,
                () -> new LinearGradientBrush(new Rectangle(0, 0, 0, 10), Color.getRed(), Color.getBlue(), LinearGradientMode.Vertical));
    }

    @Test
    void aClonedLinearGradientBrushChangesAlone() {
        LinearGradientBrush brush = new LinearGradientBrush(new Rectangle(0, 0, 100, 10), Color.getRed(), Color.getBlue(), LinearGradientMode.Horizontal);
        Blend blend = new Blend(3);
        blend.setFactors(new float[] { 0, 0.5f, 1 });
        blend.setPositions(new float[] { 0, 0.2f, 1 });
        brush.setBlend(blend);
        LinearGradientBrush clone = (LinearGradientBrush) brush.deepClone();
        clone.setLinearColors(new Color[] { Color.getLime(), Color.getYellow() });
        // The factors array of the clone's blend is changed in place, and the original still reads
        // 0.5, so the clone holds its own arrays.
        clone.getBlend().getFactors()[1] = 1;
        assertEquals(0xFFFF0000, brush.getLinearColors()[0].toArgb());
        assertEquals(0.5f, brush.getBlend().getFactors()[1]);
        assertEquals(0xFF00FF00, clone.getLinearColors()[0].toArgb());
    }
}

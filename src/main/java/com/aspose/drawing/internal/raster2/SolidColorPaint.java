/*
 * Paints one color. Each context scales the stored alpha by the params color's alpha,
 * premultiplies the result, and fills every requested span with it.
 */
package com.aspose.drawing.internal.raster2;

public class SolidColorPaint extends BrushBase {
    private final Color32 color;

    public SolidColorPaint(Color32 color) {
        super(null);
        this.color = new Color32(color);
    }

    @Override
    protected BrushBase.BrushContext createContext(BrushBase.BrushParams p) {
        return new SolidColorContext(this, p);
    }

    public static class SolidColorContext extends BrushContext {
        private final Color32 color;
        private int flags;

        public SolidColorContext(SolidColorPaint solidColorPaint, BrushBase.BrushParams p) {
            super(solidColorPaint, p);

            Color32 c = solidColorPaint.color;
            // Both alphas combine in 256ths; for example, 255 and 128 give 255 * 129 >> 8 = 128.
            int a = ColorMath.scaleChannel(c.getAlpha() & 0xff, ColorMath.toMultiplier(p.color.getAlpha() & 0xff));
            int r = c.getRed() & 0xff;
            int g = c.getGreen() & 0xff;
            int b = c.getBlue() & 0xff;

            if (a != 255) {
                r = FixedPoint.mulBytes(r, a);
                g = FixedPoint.mulBytes(g, a);
                b = FixedPoint.mulBytes(b, a);
            }

            this.color = new Color32((byte) a, (byte) r, (byte) g, (byte) b);
            // Flag 8 is always set, and flag 1 is added only when the combined alpha is 255.
            this.flags = 8;
            if (0xFF == a)
                flags |= 1;
        }

        @Override
        public int getFlags() {
            return this.flags;
        }

        @Override
        public void shadeRow(int x, int y, int[] span, int offset, int count) {
            // x and y are ignored, so every pixel in the span gets the same packed value.
            int cargb32 = this.color.toArgb();
            for (int i = 0; i < count; i++) {
                span[offset + i] = cargb32;
            }
        }
    }
}

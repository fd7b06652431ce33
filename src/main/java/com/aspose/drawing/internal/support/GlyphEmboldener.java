package com.aspose.drawing.internal.support;

import com.aspose.drawing.internal.outlines.OutlinePath;

/**
 * Makes a glyph's strokes thicker for a synthetic bold face.
 */
public final class GlyphEmboldener {
    private GlyphEmboldener() {
    }

    /**
     * Moves every edge of each contour away from the ink by the strength, then moves the glyph
     * right by the strength, so that its left edge stays where it was and it grows by twice the
     * strength, as its advance does.
     *
     * @param path     The glyph's points in font units, ink on the right of each contour's direction.
     * @param strength The distance in font units.
     */
    public static void embolden(OutlinePath path, int strength) {
        double[] xs = path.xCoordinates;
        double[] ys = path.yCoordinates;
        int first = 0;
        for (int c = 0; c < path.contourEnds.length; c++) {
            int last = Math.min(path.contourEnds[c] & 0xFFFF, xs.length - 1);
            int count = last - first + 1;
            if (count > 2) {
                double[] newX = new double[count];
                double[] newY = new double[count];
                for (int k = 0; k < count; k++) {
                    int prev = first + (k + count - 1) % count;
                    int cur = first + k;
                    int next = first + (k + 1) % count;
                    double[] n1 = normal(xs[cur] - xs[prev], ys[cur] - ys[prev]);
                    double[] n2 = normal(xs[next] - xs[cur], ys[next] - ys[cur]);
                    double mx = n1[0] + n2[0];
                    double my = n1[1] + n2[1];
                    // Each edge moves by the strength; the corner moves along the bisector so
                    // that both edges meeting there do. Sharp corners are limited.
                    double d = Math.max(1 + n1[0] * n2[0] + n1[1] * n2[1], 0.25);
                    newX[k] = xs[cur] + strength * mx / d;
                    newY[k] = ys[cur] + strength * my / d;
                }
                System.arraycopy(newX, 0, xs, first, count);
                System.arraycopy(newY, 0, ys, first, count);
            }
            first = last + 1;
        }
        for (int i = 0; i < path.pointCount && i < xs.length; i++) {
            xs[i] += strength;
        }
    }

    /**
     * The unit normal on the left of a direction, which points away from the ink.
     */
    private static double[] normal(double dx, double dy) {
        double length = Math.sqrt(dx * dx + dy * dy);
        if (length == 0) {
            return new double[]{0, 0};
        }
        return new double[]{-dy / length, dx / length};
    }
}

package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.transformlist.TransformableList;
import com.aspose.drawing.internal.truetype2.TrueTypeFont;

/**
 * Turns the bitmap of a PCL bitmap character into outline contours: each run of set pixels in a
 * row becomes one rectangle, scaled from dots to font units.
 * <p>
 * The character record carries the PCL character descriptor: the left offset in getWeightClass(),
 * the top offset (dots above the baseline) in getAscent() and the character height (rows) in
 * getCapHeight(); its data holds the rows, each padded to whole bytes, most significant bit first.
 */
public class GlyphOutlineBuilder {
    private final GlyphOutline outline;
    private final double scale;

    /**
     * Initializes a new instance of the {@link GlyphOutlineBuilder} class.
     *
     * @param outline The outline that receives the contours.
     * @param scale   Font units per dot.
     */
    public GlyphOutlineBuilder(GlyphOutline outline, double scale) {
        this.outline = outline;
        this.scale = scale;
    }

    /**
     * Adds the contours of a bitmap character to the outline.
     *
     * @param character The PCL character record.
     */
    public final void apply(TrueTypeFont.Os2Table character) {
        byte[] data = character.getData();
        int rows = character.getCapHeight();
        if (data == null || rows <= 0) {
            return;
        }
        int bytesPerRow = data.length / rows;
        int width = bytesPerRow * 8;
        TransformableList items = outline.getShapes().getItems();
        for (int row = 0; row < rows; row++) {
            double top = (character.getAscent() - row) * scale;
            double bottom = top - scale;
            int column = 0;
            while (column < width) {
                if (!isSet(data, row * bytesPerRow, column)) {
                    column++;
                    continue;
                }
                int start = column;
                while (column < width && isSet(data, row * bytesPerRow, column)) {
                    column++;
                }
                double left = (character.getWeightClass() + start) * scale;
                double right = (character.getWeightClass() + column) * scale;
                // Clockwise with y up, as TrueType fills outer contours.
                items.add(new Size2D(left, top));
                items.add(new Vector2D(right, top));
                items.add(new Vector2D(right, bottom));
                items.add(new Vector2D(left, bottom));
                items.add(new Point2D(left, top));
            }
        }
    }

    private static boolean isSet(byte[] data, int rowStart, int column) {
        return (data[rowStart + column / 8] & (0x80 >> (column % 8))) != 0;
    }
}

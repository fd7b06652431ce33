/*
 * Renders a text record using the device context's font, text colour, background colour,
 * orientation and save level. drawRecord measures the text through TextDrawHandler and widens the
 * bounds leftward by any negative first-glyph advance. It may rotate the transform about the text
 * location, fills the background, and then draws the string whole or one character at a time
 * through drawTextLine. The Graphics state saved before these changes is restored at the end.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.SystemFontSource;
import com.aspose.drawing.internal.handlers.WindowHandler;
import com.aspose.drawing.internal.handlers.TextDrawHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StringRecord;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class DrawTextRecord extends RasterOpPainter {
    /**
     * When rotated is set, the transform is swapped for one that uses the Y scale on both axes,
     * and x is scaled by the X scale over the Y scale so the text starts at the same device point;
     * with scales 2 and 4, x 10 becomes 5, and 5 times 4 equals 10 times 2.
     */
    private static void drawTextLine(Graphics g, String text, Font font, Brush brush, PointF location, StringFormat format, boolean rotated) {
        Matrix matrix = g.getTransform();
        try {
            if (rotated) {
                float[] elements = matrix.getElements();
                float scaleY = elements[3];
                g.setTransform(new Matrix(scaleY, elements[1], elements[2], scaleY, elements[4], elements[5]));
                g.drawString(text, font, brush, location.getX() * elements[0] / elements[3], location.getY(), format);
            } else {
                g.drawString(text, font, brush, location.getX(), location.getY(), format);
            }
        } finally {
            // Restoring in finally keeps the caller's transform even if drawString throws.
            g.setTransform(matrix);
        }
    }

    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext deviceContext) {
        StringRecord r = (StringRecord) record;
        Brush brush = new SolidBrush(deviceContext.getTextColor());
        StringFormat format = new StringFormat(StringFormat.getGenericTypographic());

        PointF loc = new PointF(r.getLength4(), r.getFlags());
        // Only the first getKind() characters of the record's text are drawn.
        String text = StringFormatter.substring(r.getText(), 0, r.getKind());

        Font font = deviceContext.getFont().toFont(true);
        FontFaceInfo fontFace = SystemFontSource.getInstance().findFace(font.getFontFamily().getName(), font.getStyle());

        final GraphicsState state = g.save();
        RectangleF textBounds = TextDrawHandler.getTextBounds(loc, text, fontFace, font, deviceContext);
        float topDecrease = 0;

        {
            // Empty text has no first glyph and adds nothing. Only a negative result is kept, so
            // the rectangle below can only widen to the left, never shrink.
            topDecrease = text.isEmpty() ? 0 : fontFace.scaleToSize((float) fontFace.getFontFamily().getGlyph(text.charAt(0)).getAdvanceWidth(), font.getSize()) * WindowHandler.getScaleFactor(deviceContext);
            if (topDecrease > 0) {
                topDecrease = 0;
            }
        }

        RectangleF newRect = new RectangleF(textBounds.getX() + topDecrease, textBounds.getY(), textBounds.getWidth() - topDecrease, textBounds.getHeight());

        if (deviceContext.getFont().getOrientation() != 0) {
            Matrix transform = new Matrix();
            // Orientation is in tenths of a degree and is negated, so 900 rotates by -90 degrees
            // about the text location.
            transform.rotateAt(-deviceContext.getFont().getOrientation() / 10f, loc);
            g.multiplyTransform(transform);
        }

        // The background is filled only when the poly fill mode is 2, and it covers the widened
        // rectangle.
        if (deviceContext.getPolyFillMode() == 2) {
            // paint text bkgrnd
            Brush bkBrush = new SolidBrush(deviceContext.getBackgroundColor());
            g.fillRectangle(bkBrush, newRect);
        }

        // Rotation handling is on unless the font is a vertical one, whose face name starts with
        // '@'.
        String faceName = deviceContext.getFont().getFaceName();
        boolean rotate = !(faceName != null && faceName.startsWith("@"));

        // A positive save level draws characters one by one, each advancing x by its measured
        // width plus the save level; widths 7 and 8 with level 2 put the first three characters at
        // left, left+9 and left+19.
        if (deviceContext.getSaveLevel() > 0) {
            float width = newRect.getLeft();
            float top = newRect.getTop();
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                String textChar = CharacterUtils.toStringChar(ch);
                float charWidth = fontFace.measureChar(ch, font.getSize()) + deviceContext.getSaveLevel();

                drawTextLine(g, textChar, font, brush, new PointF(width, top), format, rotate);
                width += charWidth;
            }
        } else {
            drawTextLine(g, text, font, brush, newRect.getLocation(), format, rotate);
        }
        g.restore(state);
    }
}

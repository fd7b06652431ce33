/*
 * Measures the box that a string-drawing record would cover, without drawing anything. The handler
 * finds the font and the text, and getTextBounds places a box from the font metrics and the
 * alignment bits in the context's background mode. measureWidth works out the width from the
 * string measure, the save level, the context's scale factor and the italic slant. The handler
 * then widens the box for a negative left bearing, rotates it by the font's escapement, and rounds
 * it into the returned slot. The graphics state is saved before the rotation step resets the
 * transform and is restored afterwards.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StringRecord;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TextDrawHandler extends RecordHandler {
    /**
     * Returns an unrotated, unrounded box whose corner is moved from the given location according
     * to the background-mode bits. Its width comes from measureWidth and its height is the font's
     * scaled line height.
     */
    public static RectangleF getTextBounds(PointF location, String text, FontFaceInfo fontMetrics, Font font, WmfDeviceContext deviceContext) {
        float x = location.getX();
        float y = location.getY();
        // This value is treated as the units-per-em divisor in descale below, whatever its getter
        // is called.
        int uPEM = fontMetrics.getWeight();
        int descent = fontMetrics.getDescender();
        int ascent = fontMetrics.getAscender();
        // The full line span used for the second vertical case is ascent plus descent.
        int line = descent + ascent;
        // Converts font units to font size. For example, size 12 with a divisor of 2048 gives
        // about 0.00586. The divisor must not be zero.
        float descale = font.getSize() / uPEM;
        // Both 0x10 and 0x8 set: moves up by the scaled ascent. For example, ascent 1800 with
        // descale 0.005 lowers y by 9.
        if ((deviceContext.getBackgroundMode() & 0xFFFF & 0x18) == 0x18) {
            y += ascent * -descale;
        } else if ((deviceContext.getBackgroundMode() & 0xFFFF & 0x8) == 0x8) {
            y += line * -descale;
        }
        float width = measureWidth(text, fontMetrics, font, deviceContext);

        // Both 0x4 and 0x2 set: centres the box on x. For example, width 40 moves x left by 20.
        if ((deviceContext.getBackgroundMode() & 0xFFFF & 0x6) == 0x6) {
            x -= width / 2f;
        } else if ((deviceContext.getBackgroundMode() & 0xFFFF & 0x2) == 0x2) {
            x -= width;
        }
        // The height depends only on the font, not on the alignment bits or the text.
        float height = fontMetrics.scaleToSize((float) fontMetrics.getLineHeight(), font.getSize());
        return new RectangleF(x, y, width, height);
    }

    /**
     * Adds the metric width of the string, a per-character extra for a positive save level and the
     * context's scale factor, then an unscaled italic overhang.
     */
    private static float measureWidth(String text, FontFaceInfo fontMetrics, Font font, WmfDeviceContext deviceContext) {
        float width = 0;
        width += fontMetrics.measureString(text, font.getSize());
        // Each character gains saveLevel units. For example, a level of 2 over 5 characters adds
        // 10 before scaling.
        if (deviceContext.getSaveLevel() > 0) {
            width += deviceContext.getSaveLevel() * text.length();
        }
        // apply the context's scale factor
        width *= WindowHandler.getScaleFactor(deviceContext);
        // widen the box by the overhang of the slant angle
        if (MathUtil.abs(fontMetrics.getItalicAngle()) > 0) {
            // The overhang is the font size times the tangent of the slant in degrees. For
            // example, size 10 at 12 degrees adds about 2.13. It is added after scaling, so it is
            // not scaled.
            width += font.getSize() * MathUtil.tan(MathUtil.abs(fontMetrics.getItalicAngle()) * Math.PI / 180);
        }
        return width;
    }

    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext context) {
        StringRecord stringRecord = (StringRecord) record;
        if (context.getFont() == null) {
            return RectangleSlot.empty();
        }
        // The point is read from getLength4 for x and getFlags for y, as the record exposes them.
        float x = stringRecord.getLength4();
        float y = stringRecord.getFlags();
        PointF location = new PointF(x, y);
        // Builds the string from the record's text starting at offset 0, interpreted according to
        // the record's kind.
        String text = StringFormatter.createString(stringRecord.getText(), 0, stringRecord.getKind());
        Font font = context.getFont().toFont(true);
        FontFaceInfo fontFaceInfo = context.getFont().toHandle();
        // The state is saved before anything that may reset the transform, so the caller's
        // transform comes back at the end.
        GraphicsState state = graphics.save();
        RectangleF textBounds = getTextBounds(location, text, fontFaceInfo, font, context);
        float v = 0;
        // The bearing comes from the first glyph, so empty text has no bearing.
        float leftb = text.isEmpty() ? 0 : fontFaceInfo.scaleToSize((float) fontFaceInfo.getFontFamily().getGlyph(text.charAt(0)).getLeftSideBearing(), font.getSize());
        // The bearing is scaled by the same context factor as the width, so both are in the same
        // units.
        v = leftb * WindowHandler.getScaleFactor(context);
        // only a negative left bearing extends the box
        if (v > 0) {
            v = 0;
        }
        // Moving x left by -v and widening by the same amount keeps the right edge fixed. For
        // example, v -3 turns x 100 and width 40 into x 97 and width 43.
        textBounds = new RectangleF(
                textBounds.getX() + v,
                (float) textBounds.getY(),
                (float) textBounds.getWidth() - v,
                (float) textBounds.getHeight());
        // Escapement is in tenths of a degree and turns about the text location. For example, 450
        // rotates the box by -45 degrees.
        if (context.getFont().getEscapement() != 0) {
            Matrix tfm = new Matrix();
            tfm.rotateAt(-context.getFont().getEscapement() / 10f, location);
            Region clip = new Region(textBounds);
            clip.transform(tfm);
            // The transform is cleared so that getBounds measures the rotated region in plain
            // device space.
            graphics.resetTransform();
            // The bounds of the rotated region replace textBounds, so the result is the
            // axis-aligned box around the turned text.
            clip.getBounds(graphics).CloneTo(textBounds);
        }
        // Undoes the resetTransform, and runs when there is no escapement as well.
        graphics.restore(state);
        // Rounding to integer coordinates happens only here, after every float step.
        return new RectangleSlot(Rectangle.round(textBounds));
    }
}

package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.ComplexRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Bounds of an ExtTextOut record: the record rectangle when the text is opaque-boxed, otherwise
 * the measured box of the text, aligned, clipped and rotated as it will be drawn.
 */
public class WindowHandler extends RecordHandler {
    /**
     * Box of the drawn text: the origin is shifted by the alignment bits, the width comes from
     * measureTextWidth and the height from a typographic measurement with no width limit.
     */
    private static RectangleF getTextBounds(PointF origin, String text, FontFaceInfo fontFaceInfo, Font font,
            short[] dx, Graphics graphics, WmfDeviceContext deviceContext) {
        float x = origin.getX();
        float y = origin.getY();
        // Vertical alignment bits of the text alignment flags. Mask 24 contains bit 8, so it is
        // tested first.
        if ((deviceContext.getBackgroundMode() & 0xFFFF & 24) == 24) {
            y -= fontFaceInfo.scaleToSize((float) fontFaceInfo.getAscender(), font.getSize());
        } else if ((deviceContext.getBackgroundMode() & 0xFFFF & 8) == 8) {
            y -= fontFaceInfo.scaleToSize((float) (fontFaceInfo.getAscender() + fontFaceInfo.getDescender()), font.getSize());
        }
        float width = measureTextWidth(text, dx, fontFaceInfo, font, deviceContext);
        // Horizontal alignment bits: 6 centres the text on the origin and 2 puts the origin at the
        // right edge; 6 contains 2, so it is tested first.
        if ((deviceContext.getBackgroundMode() & 0xFFFF & 6) == 6) {
            x -= width / 2.0f;
        } else if ((deviceContext.getBackgroundMode() & 0xFFFF & 2) == 2) {
            x -= width;
        }
        return new RectangleF(x, y, width, graphics.measureString(text, font, Integer.MAX_VALUE, StringFormat.getGenericTypographic()).getHeight());
    }

    /**
     * Ratio of the vertical to the horizontal scale of the mapping transform, e.g. 4 / 2 gives
     * 2.0. It stays 1.0 unless the context is not enabled and the selected font has a face name.
     */
    public static float getScaleFactor(WmfDeviceContext deviceContext) {
        float scale = 1.0f;
        if (!deviceContext.getEnabled() && deviceContext.getFont() != null
                && !StringFormatter.isNullOrEmpty(deviceContext.getFont().getFaceName())) {
            Matrix mappingTransform = deviceContext.computeMappingTransform();
            scale = mappingTransform.getElements()[3] / mappingTransform.getElements()[0];
        }
        return scale;
    }

    private static float measureTextWidth(String text, short[] dx, FontFaceInfo fontFaceInfo, Font font, WmfDeviceContext deviceContext) {
        float width;
        if (dx != null) {
            float extent = 0.0f;
            float advance = 0.0f;
            int index = 0;
            // Each character uses one dx entry, or every second entry when dx is longer than the
            // text: 3 characters with 6 entries read dx[0], dx[2] and dx[4].
            for (int i = 0; i < text.length(); i++) {
                float glyph = fontFaceInfo.measureString(String.valueOf(text.charAt(i)), font.getSize()) * getScaleFactor(deviceContext);
                extent = Math.max(extent, advance + Math.max(dx[index], glyph));
                // The running offset grows by the spacing entry alone; glyph widths only feed
                // extent.
                advance += dx[index];
                index += dx.length > text.length() ? 2 : 1;
            }
            width = extent;
        } else {
            width = fontFaceInfo.measureString(text, font.getSize()) * getScaleFactor(deviceContext);
            // Widen the box by the overhang of the slant angle.
            if (Math.abs(fontFaceInfo.getItalicAngle()) > 0) {
                width += (float) (font.getSize() * Math.tan(Math.abs(fontFaceInfo.getItalicAngle()) * Math.PI / 180.0d));
            }
        }
        return width;
    }

    @Override
    public RectangleSlot handle(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
        ComplexRecord textRecord = (ComplexRecord) record;
        // ETO_OPAQUE returns the record's own rectangle without measuring any text.
        if ((textRecord.getOptions() & 2) > 0) {
            return new RectangleSlot(textRecord.getPayload().toRectangle());
        }
        // Without a font there is nothing to measure with.
        if (deviceContext.getFont() == null) {
            return RectangleSlot.empty();
        }
        StringFormat stringFormat = new StringFormat();
        if ((textRecord.getOptions() & 128) > 0) {
            stringFormat.setFormatFlags(stringFormat.getFormatFlags() | 1);
        }
        if ((textRecord.getOptions() & 2048) > 0) {
            stringFormat.setDigitSubstitution(Culture.getCurrent().getLcid(), 2);
        }
        if ((textRecord.getOptions() & 1024) > 0) {
            stringFormat.setDigitSubstitution(Culture.getInvariant().getLcid(), 1);
        }
        float originX = textRecord.getFlags();
        float originY = textRecord.getTag();
        // With update-current-position set, the text starts at the current position.
        if ((deviceContext.getBackgroundMode() & 0xFFFF & 1) == 1) {
            originX = deviceContext.getOrigin().getX();
            originY = deviceContext.getOrigin().getY();
        }
        PointF origin = new PointF(originX, originY);
        String text = textRecord.getName();
        Font font = deviceContext.getFont().toFont(true);
        FontFaceInfo fontInfo = deviceContext.getFont().toHandle();
        GraphicsState graphicsState = graphics.save();
        RectangleF textBounds = getTextBounds(origin, text, fontInfo, font, textRecord.getTable(), graphics, deviceContext);
        float overhang = StringFormatter.isNullOrEmpty(text) ? 0.0f
                : fontInfo.scaleToSize((float) fontInfo.getFontFamily().getGlyph(text.charAt(0)).getLeftSideBearing(), font.getSize()) * getScaleFactor(deviceContext);
        // Only a negative overhang widens the box to the left: -3 moves x by -3 and adds 3 to the
        // width.
        if (overhang > 0.0f) {
            overhang = 0.0f;
        }
        RectangleF bounds = new RectangleF(textBounds.getX() + overhang, textBounds.getY(), textBounds.getWidth() - overhang, textBounds.getHeight());
        // ETO_CLIPPED clips the measured box to the record rectangle.
        if ((textRecord.getOptions() & 4) > 0) {
            RectangleF.intersect(bounds, RectangleF.to_RectangleF(textRecord.getPayload().toRectangle())).CloneTo(bounds);
        }
        if (deviceContext.getFont().getEscapement() != 0) {
            Matrix matrix = new Matrix();
            // Escapement is in tenths of a degree and negated, so 450 rotates by -45 degrees
            // around the text origin.
            matrix.rotateAt((-deviceContext.getFont().getEscapement()) / 10.0f, origin);
            Region region = new Region(bounds);
            region.transform(matrix);
            // The transform is cleared so getBounds measures the rotated region on its own.
            graphics.resetTransform();
            region.getBounds(graphics).CloneTo(bounds);
        }
        graphics.restore(graphicsState);
        return new RectangleSlot(Rectangle.round(bounds));
    }
}

/*
 * Computes the rectangle a text-output record covers. a() honours record flag 2 (return the
 * record's own rectangle) and flag 4 (clip to it), picks the origin, decodes the text and takes
 * font data from the context's m(). getTextBounds places a box at the origin using the context's
 * r() alignment bits and the width from measureTextWidth, which scales glyph widths by
 * getScaleFactor. a() then widens the box left by any negative first-glyph overhang, clips it,
 * rotates it when m().d() is nonzero and returns the rounded bounds.
 */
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
import com.aspose.drawing.internal.uri.aW;
import com.aspose.drawing.internal.uri.bD;

public class TextOutBoundsHandler extends com.aspose.drawing.internal.gS.b {
    private static RectangleF getTextBounds(PointF origin, String text, com.aspose.drawing.internal.font2.L fontFaceInfo, Font font,
            short[] dx, Graphics graphics, com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        float x = origin.getX();
        float y = origin.getY();
        // Vertical alignment bits of the text alignment flags
        if ((wmfDeviceContext.r() & 65535 & 24) == 24) {
            // 24 is tested before 8 because 24 contains bit 8. With both bits set, only the i()
            // offset applies; reversing the tests would apply the k() offset instead.
            y -= fontFaceInfo.a((float) fontFaceInfo.i(), font.getSize());
        } else if ((wmfDeviceContext.r() & 65535 & 8) == 8) {
            y -= fontFaceInfo.a((float) fontFaceInfo.k(), font.getSize());
        }
        float width = measureTextWidth(text, dx, fontFaceInfo, font, graphics, wmfDeviceContext);
        // Horizontal alignment bits of the text alignment flags
        if ((wmfDeviceContext.r() & 65535 & 6) == 6) {
            // 6 is tested before 2 because 6 contains bit 2. With origin x 100 and width 40, flags
            // 6 give x 80, centred, while 2 alone gives x 60, the right edge at the origin.
            x -= width / 2.0f;
        } else if ((wmfDeviceContext.r() & 65535 & 2) == 2) {
            x -= width;
        }
        // Height comes from measuring the whole string with the generic typographic format and
        // unlimited width, so dx spacing does not affect it.
        return new RectangleF(x, y, width, graphics.measureString(text, font, Integer.MAX_VALUE, StringFormat.getGenericTypographic()).getHeight());
    }

    /**
     * Returns 1 unless H() is false, m() is set and aW.b(m().o()) is false. In that case it
     * divides element 3 of the L() matrix (M22) by element 0 (M11), e.g. 4 / 2 gives 2.
     */
    public static float getScaleFactor(com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        float scale = 1.0f;
        if (!wmfDeviceContext.H() && wmfDeviceContext.m() != null && !aW.b(wmfDeviceContext.m().o())) {
            Matrix mappingTransform = wmfDeviceContext.L();
            scale = mappingTransform.getElements()[3] / mappingTransform.getElements()[0];
        }
        return scale;
    }

    /**
     * With dx, advance sums the entries read, and extent is recomputed from the prior advance plus
     * the entry combined with the scaled glyph width. Without dx, it uses the scaled whole-string
     * width, adding font size times bD.i of y() in radians when bD.a(y()) is positive.
     */
    private static float measureTextWidth(String text, short[] dx, com.aspose.drawing.internal.font2.L fontFaceInfo, Font font, Graphics graphics, com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        float start = 0.0f;
        float base = start;
        float width;
        if (dx != null) {
            float extent = 0.0f;
            float advance = 0.0f;
            int index = 0;
            // With 3 characters and 6 entries, entries 0, 2 and 4 are read; with exactly 3
            // entries, entries 0, 1 and 2 are read.
            for (int i = 0; i < text.length(); i++) {
                extent = bD.a(extent, advance + bD.a(dx[index], fontFaceInfo.a(text.charAt(i), font.getSize()) * getScaleFactor(wmfDeviceContext)));
                advance += dx[index];
                // When the spacing array is longer than the text, entries come in pairs
                index += dx.length > text.length() ? 2 : 1;
            }
            width = extent - start;
        } else {
            width = base + (fontFaceInfo.a(text, font.getSize()) * getScaleFactor(wmfDeviceContext));
            if (bD.a(fontFaceInfo.y()) > 0.0f) {
                width += (float) (font.getSize() * bD.i((bD.a(fontFaceInfo.y()) * 3.141592653589793d) / 180.0d));
            }
        }
        return width;
    }

    @Override
    public com.aspose.drawing.internal.gR.a a(com.aspose.drawing.internal.records3.O record, Graphics graphics,
            com.aspose.drawing.internal.gR.f wmfDeviceContext) {
        com.aspose.drawing.internal.gP.u textRecord = (com.aspose.drawing.internal.gP.u) record;
        // Flag 2 returns the record's own f().f() rectangle without measuring any text.
        if ((textRecord.d() & 2) > 0) {
            return new com.aspose.drawing.internal.gR.a(textRecord.f().f());
        }
        // m() supplies the font, font info and text decoding used below; without it, the a()
        // factory result is returned.
        if (wmfDeviceContext.m() == null) {
            return com.aspose.drawing.internal.gR.a.a();
        }
        StringFormat stringFormat = new StringFormat();
        if ((textRecord.d() & 128) > 0) {
            stringFormat.setFormatFlags(stringFormat.getFormatFlags() | 1);
        }
        if ((textRecord.d() & 2048) > 0) {
            stringFormat.setDigitSubstitution(com.aspose.drawing.internal.if_.i.e().o(), 2);
        }
        if ((textRecord.d() & 1024) > 0) {
            stringFormat.setDigitSubstitution(com.aspose.drawing.internal.if_.i.h().o(), 1);
        }
        // The record's b() and a() are the origin's x and y.
        float originX = textRecord.b();
        float originY = textRecord.a();
        // Use the current position when the alignment asks for it
        if ((wmfDeviceContext.r() & 65535 & 1) == 1) {
            originX = wmfDeviceContext.t().getX();
            originY = wmfDeviceContext.t().getY();
        }
        PointF pointF = new PointF(originX, originY);
        String text = com.aspose.drawing.internal.gU.w.a(wmfDeviceContext.m().j()).c(textRecord.h(), 0, textRecord.c());
        Font font = wmfDeviceContext.m().q();
        com.aspose.drawing.internal.font2.L fontInfo = wmfDeviceContext.m().r();
        RectangleF clipRect = new RectangleF();
        GraphicsState graphicsState = graphics.save();
        // Flag 4 copies the record's f().f() rectangle into clipRect, so the box is cut to it
        // after the overhang is applied.
        if ((textRecord.d() & 4) > 0) {
            RectangleF.to_RectangleF(textRecord.f().f()).CloneTo(clipRect);
        }
        RectangleF textBounds = getTextBounds(pointF, text, fontInfo, font, textRecord.i(), graphics, wmfDeviceContext);
        // The first character's d() glyph value, scaled like the widths; positive values are
        // dropped, so only a negative overhang moves the left edge.
        float overhang = aW.b(text) ? 0.0f : fontInfo.a((float) fontInfo.f().b(text.charAt(0)).d(), font.getSize()) * getScaleFactor(wmfDeviceContext);
        if (overhang > 0.0f) {
            overhang = 0.0f;
        }
        // Subtracting the overhang from the width keeps the right edge fixed: x 10, width 50,
        // overhang -3 gives x 7, width 53, right edge 60.
        RectangleF bounds = new RectangleF(textBounds.getX() + overhang, textBounds.getY(), textBounds.getWidth() - overhang, textBounds.getHeight());
        if ((textRecord.d() & 4) > 0) {
            RectangleF.intersect(bounds, clipRect).CloneTo(bounds);
        }
        if (wmfDeviceContext.m().d() != 0) {
            Matrix matrix = new Matrix();
            // m().d() is taken in tenths of a degree and negated, so 450 rotates by -45 degrees
            // about the text origin.
            matrix.rotateAt((-wmfDeviceContext.m().d()) / 10.0f, pointF);
            Region region = new Region(bounds);
            region.transform(matrix);
            // The transform is reset so getBounds measures the rotated region untransformed; the
            // saved state is restored right after.
            graphics.resetTransform();
            region.getBounds(graphics).CloneTo(bounds);
            graphics.restore(graphicsState);
        }
        return new com.aspose.drawing.internal.gR.a(Rectangle.round(bounds));
    }
}

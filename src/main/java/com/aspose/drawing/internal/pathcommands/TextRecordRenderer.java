/*
 * Renders an extended text-output record through drawing primitives that subclasses supply.
 * drawTextRecord saves the graphics state, resolves the font's code page, and applies the clip,
 * opaque-background, glyph-index, small-chars and right-to-left options. It finds the drawing
 * origin through measureTextOrigin, rotates for the font's orientation or escapement, and sets
 * alignment from the font's quality. It then draws the text one character at a time, spaced by the
 * dx buffer, or as a whole string, may move the path start point, and restores the saved state.
 * canPaint always returns false.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Font;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.SystemFontSource;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.uri.CharHelper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;

public abstract class TextRecordRenderer extends NodePainter {
    // Reverses the string and swaps opening and closing brackets.
    public static String mirrorBrackets(String s) {
        // Reversal and swapping happen in one pass: "a(b]" becomes "[b)a", and an empty string
        // gives an empty result.
        char[] chars = StringFormatter.toCharArray(s);
        char[] mirroredChars = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            switch (ch)
            {
                case '[':
                    ch = ']';
                    break;
                case ']':
                    ch = '[';
                    break;
                case '{':
                    ch = '}';
                    break;
                case '}':
                    ch = '{';
                    break;
                case '(':
                    ch = ')';
                    break;
                case ')':
                    ch = '(';
                    break;
                default:
                    break;
            }
            mirroredChars[chars.length - 1 - i] = ch;
        }

        return StringFormatter.fromCharArray(mirroredChars);
    }

    public static long[] reverseLongs(long[] inval) {
        // Used on the dx buffer under right-to-left reading, so the advances follow the reversed
        // text.
        long[] rags_long = com.aspose.drawing.internal.arrays4.TypeHelper.copyOf(inval, long[].class);

        SystemArray.reverse(SystemArray.boxing(rags_long));
        return rags_long;
    }

    protected abstract void clipToRectangle(Rectangle rect, int includePenWidth, MetafileContext context);

    protected abstract PointF measureTextOrigin(PointF origin, String text, Font font, int usharpVal, float horizontalScaleFactor, MetafileContext context);

    protected abstract void fillTextBackground(SolidBrush solidBrush, RectangleF boundingBox, MetafileContext context);

    protected abstract void applyMatrix(Matrix matrix, MetafileContext context);

    protected abstract GraphicsState saveGraphicsState(MetafileContext context);

    protected abstract void restoreGraphicsState(GraphicsState state, MetafileContext context);

    protected abstract void setFontAlignment(int alignment, MetafileContext context);

    protected abstract void setSecondaryAlignment(int alignment, MetafileContext context);

    protected abstract SizeF measureTextSize(String text, Font font, PointF origin, StringFormat stringFormat, MetafileContext context);

    protected abstract void drawTextString(String text, Font font, Brush brush, RectangleF boundingBox, StringFormat stringFormat, byte fontQuality, long textBkMode, MetafileContext context);

    /**
     * Subclasses call this protected final method with the record and a text-align value, which is
     * handed to drawTextString unchanged; as a side effect, the record's charset may be
     * overwritten.
     */
    protected final void drawTextRecord(long textAlign, IntRectangle boundingBox, float horizontalScaleFactor, float clipWidth, TextRecord textRecord, MetafileContext context) {
        // Every later use of logFont checks for null, so without a resolved LogFont the record
        // keeps its charset, gets no rotation and uses quality 4.
        LogFont logFont = com.aspose.drawing.internal.arrays4.TypeHelper.cast(context.getResources().getObject(context.getFontRef()), LogFont.class);
        Font font = context.getFont();
        // A charset of 1200 is kept as is; any other becomes the code page mapped from the
        // LogFont's charset.
        if (textRecord.getCharset() != 1200 && logFont != null)
        {
            textRecord.setCharset(codePageFromCharset(logFont.getCharSet()));
        }

        // Glyphs are painted with the foreground colour; the background colour is used only for
        // fills behind them.
        final SolidBrush solidBrush = new SolidBrush(context.getForegroundColor());

        float xref = textRecord.getReference().getX();
        float yref = textRecord.getReference().getY();
        PointF origin = new PointF(xref, yref);

        IntRectangle rect = textRecord.getRectangle();

        String text = textRecord.getString();
        long options = textRecord.getOptions();

        Region clipRegion = new Region(boundingBox.toRectangle());
        Matrix m = context.getWorldTransform();
        m.invert();
        clipRegion.transform(m);

        // The state is saved before clipping, rotation and alignment change it, so the restore at
        // the end undoes all of them.
        final GraphicsState previousState = saveGraphicsState(context);

        // ETO_CLIPPED
        if ((options & 4L) == 4L) {
            clipToRectangle(rect.toRectangle(), 1, context);
        }

        // ETO_OPAQUE
        if ((options & 2L) == 2L) {
            fillTextBackground(new SolidBrush(context.getBackgroundColor()), RectangleF.to_RectangleF(rect.toRectangle()), context);
        }

        // ETO_GLYPH_INDEX: the string buffer holds glyph indices
        if ((options & 0x10L) == 16L) {
            // Glyph indices are looked up in the system face that matches the current font's
            // family and style, and each index is replaced by its glyph's character code.
            SystemFontSource systemFontSource = SystemFontSource.getInstance();
            String familyName = font.getFontFamily().getName();
            int style = context.getFont().getStyle();
            FontFaceInfo info2 = systemFontSource.findFace(familyName, style, null);

            //combine each two bytes of the string buffer into a glyph index and map it to a character through the typeface
            int[] codePoints = new int[textRecord.getStringBuffer().length / 2];
            char[] chars = new char[codePoints.length];
            for (int i = 0; i < codePoints.length; i++)
            {
                // Two bytes form one index, low byte first: 0x34 then 0x12 give 0x1234; an odd
                // trailing byte is ignored because the count is length / 2.
                codePoints[i] = ((textRecord.getStringBuffer()[i * 2 + 1] & 0xFF) << 8) | (textRecord.getStringBuffer()[i * 2] & 0xFF);
                com.aspose.drawing.internal.font2.GlyphTable fontFace = info2.getFontFamily();
                com.aspose.drawing.internal.font2.Glyph glyph = fontFace.findGlyphById(codePoints[i]);
                chars[i] = glyph.getCharCode();
            }

            text = StringFormatter.fromCharArray(chars);
        }

        // ETO_SMALL_CHARS
        if ((options & 0x200L) == 512L) {
            byte[] bytes = com.aspose.drawing.internal.encoding3.ByteEncoder.getUnicodeEncoder().encode(text);

            byte[] newbytes = new byte[bytes.length / 2];
            for (int i = 0; i < newbytes.length; i++)
            {
                // Half the encoded bytes are kept, those at indices 0, 2, 4 and so on, and the
                // default encoder decodes them.
                newbytes[i] = bytes[i << 1]; //select even bytes only
            }
            text = com.aspose.drawing.internal.encoding3.ByteEncoder.getDefaultEncoder().decode(newbytes);
        }

        // dx may be null or empty, either of which selects the whole-string branch below.
        long[] dx = textRecord.getDxBuffer();

        // ETO_RTLREADING
        if ((options & 0x80L) == 128L) {
            text = mirrorBrackets(text);

            if (dx != null && dx.length > 0) {
                dx = reverseLongs(dx);
            }
        }



        StringFormat stringFormat = new StringFormat(StringFormat.getGenericTypographic());

        // ETO_NUMERICSLOCAL
        if ((options & 0x400L) == 1024L) {
            stringFormat.setDigitSubstitution(Culture.getCurrent().getLcid(), 1);
        }
        // ETO_NUMERICSLATIN
        if ((options & 0x800L) == 2048L) {
            // When both numeric flags are set, this call runs last, so its substitution wins.
            stringFormat.setDigitSubstitution(Culture.getCurrent().getLcid(), 2);
        }

        // The low 16 bits of the clip flags go to measureTextOrigin with a scale of 1; the
        // returned reference2 places the per-character text, the background boxes and the
        // no-rectangle string.
        PointF reference2 = measureTextOrigin(origin, text, font, (int) (context.getClipFlags() & 0xFFFFL), 1f, context);

        float dropX = reference2.getX() - origin.getX();
        float dropY = reference2.getY() - origin.getY();

        // Orientation wins over escapement; either value is divided by 10 and negated, so 900
        // rotates by -90 degrees about the record's reference point.
        if (logFont != null && logFont.getOrientation() != 0) {
            Matrix rotate = new Matrix();
            rotate.rotateAt(-logFont.getOrientation() / 10f, origin);
            applyMatrix(rotate, context);
        }
        else if (logFont != null && logFont.getEscapement() != 0) {
            Matrix rotate = new Matrix();
            rotate.rotateAt(-logFont.getEscapement() / 10f, origin);
            applyMatrix(rotate, context);
        }

        // Quality 1, 2 and 5 select alignment 5, quality 3 selects 1 plus secondary 0, and quality
        // 4 (also the default without a LogFont) selects 3; any other value changes nothing.
        byte quality = (logFont != null) ? logFont.getQuality() : (byte) 4;

        switch (quality) {
            case 1:
                setFontAlignment(5, context);
                break;
            case 2:
                setFontAlignment(5, context);
                break;
            case 3:
                setFontAlignment(1, context);
                setSecondaryAlignment(0, context);
                break;
            case 4:
                setFontAlignment(3, context);
                break;
            case 5:
                setFontAlignment(5, context);
                break;
            default:
                break;
        }

        // Each character is drawn alone and then advanced by its dx entry: for "abc" with dx {10,
        // 12}, the characters sit at x offsets 0, 10 and 22. Entries are read as unsigned 32-bit
        // values, and characters past the end of dx stay at the last position.
        if (dx != null && dx.length > 0) {
            float lastX = 0;
            float lastY = 0;
            int offset = 0;

            float totalWidth = 0;
            float totalHeight = 0;

            // fill behind the whole text unless ETO_OPAQUE has already done so
            if (context.getPageRef() == 2 && (options & 2L) != 2L)
            {
                // The box width is the dx sum over all but the last character plus that
                // character's measured width, so "abc" with dx {10, 12, 14} and a last width of 8
                // gives 30; its height is the whole string's height plus any y offsets.
                SizeF expectedSize = measureTextSize(text, font, reference2, stringFormat, context);
                SizeF textSize = measureTextSize(CharHelper.toString(text.charAt(text.length() - 1)), font, reference2, stringFormat, context);
                for (int i = 0; i < text.length() - 1; i++) {
                    if (offset < dx.length) {
                        totalWidth += (float)(dx[offset++] & 0xFFFFFFFFl);
                    }


                    // ETO_PDY: dx holds x and y offsets
                    if ((options & 0x2000L) == 8192L && offset < dx.length) {
                        totalHeight += (float)(dx[offset++] & 0xFFFFFFFFl);
                    }


                }

                totalWidth += textSize.getWidth();
                totalHeight += expectedSize.getHeight();

                fillTextBackground(new SolidBrush(context.getBackgroundColor()), new RectangleF(reference2, new SizeF(totalWidth, totalHeight)), context);
            }

            // The background pass consumed entries, so reading restarts at the first one.
            offset = 0;

            for (int i = 0; i < text.length(); i++) {
                PointF location = new PointF(reference2.getX() + lastX, reference2.getY() + lastY);

                // A zero-size rectangle anchors each character at its computed location.
                drawTextString(CharHelper.toString(text.charAt(i)), font, solidBrush, new RectangleF(location.getX(), location.getY(), 0, 0), stringFormat, quality, textAlign, context);


                if (offset < dx.length) {
                    lastX += (float)(dx[offset++] & 0xFFFFFFFFl);
                }


                if ((options & 0x2000L) == 8192L && offset < dx.length) {
                    lastY += (float)(dx[offset++] & 0xFFFFFFFFl);
                }


            }
        }
        else {
            // Without dx, the background box is the measured size of the whole string at
            // reference2.
            if (context.getPageRef() == 2 && (options & 2L) != 2L) {
                SizeF textSize = measureTextSize(text, font, reference2, stringFormat, context);
                fillTextBackground(new SolidBrush(context.getBackgroundColor()), new RectangleF(reference2, textSize), context);
            }

            // ETO_NO_RECT
            if ((options & 0x100L) == 256L) {
                drawTextString(text, font, solidBrush, new RectangleF(reference2, new SizeF()), stringFormat, quality, textAlign, context);
            }
            else {
                // Otherwise the string is laid out in the record's rectangle rather than at
                // reference2.
                drawTextString(text, font, solidBrush, RectangleF.to_RectangleF(rect.toRectangle()), stringFormat, quality, textAlign, context);
            }
        }

        // move the current position by the reference point
        if ((context.getClipFlags() & 0xFFFFFFFFL & 1L & 0xFFFFFFFFL) == 1L) {
            // Only bit 0 of the clip flags is tested; a start point of (10, 20) with a reference
            // of (5, 3) becomes (15, 23).
            context.setPathStartPoint(new Point(com.aspose.drawing.internal.arrays4.TypeHelper.toInt(context.getPathStartPoint().getX() + xref), com.aspose.drawing.internal.arrays4.TypeHelper.toInt(context.getPathStartPoint().getY() + yref)));
        }


        restoreGraphicsState(previousState, context);
    }

    // Maps a LOGFONT character set to a code page.
    private int codePageFromCharset(byte charset) {
        // The charset is a signed byte, so values above 127 arrive negative (-128 stands for 128),
        // and any charset not listed falls back to the Unicode encoder's code page.
        switch (charset)
        {
            case -128:
                return 932;
            case -127:
                return 1200;
            case -126:
                return 1361;
            case -122:
                return 936;
            case -120:
                return 950;
            case -95:
                return 737;
            case -94:
                return 857;
            case -93:
                return 1258;
            case -79:
                return 862;
            case -78:
                return 864;
            case -70:
                return 775;
            case -52:
                return 866;
            case -34:
                return 874;
            case -18:
                return 852;
            case -1:
                return 1;
            case 0:
                return 0;
            case 1:
                return 1200;
            case 2:
                return 858;
            case 77:
                return 2;
            default:
                return ByteEncoder.getUnicodeEncoder().getCodePage();
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return false;
    }
}

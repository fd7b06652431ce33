/*
 * Holds one font face at one size and derives vertical metrics and text widths from it. Ascent,
 * descent and line gap are scaled from the face once, in the constructor. Kind 1 forwards string
 * widths straight to the face. Other kinds measure token by token in measureRange, and kind 2 also
 * scales lowercase characters and space tokens by a factor taken from the face's x height and cap
 * height. Pixel variants round the float values through UnitConverter.roundThousandths.
 */
package com.aspose.drawing.internal.text;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.FontTableReader;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.palette.UnitConverter;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class FontMetrics
{
    /**
     * Fixed at construction and not copied by copyFrom; the constructor without a kind uses 1.
     */
    private final int kind;
    private FontFaceInfo font;
    private float size;
    private int styleFlags;
    private float ascent;
    private float descent;
    private float lineGap;
    private short extraFlags;
    /**
     * Set only when kind is 2; otherwise it stays 0.
     */
    private float italicSkew;
    
    public FontMetrics(float size, int styleFlags, FontFaceInfo trueTypeFont, int kind) {
        if (trueTypeFont == null) {
            throw new ArgumentNullException("trueTypeFont");
        }
        this.font = trueTypeFont;
        this.size = size;
        this.styleFlags = styleFlags;
        this.ascent = this.font.scaleToSize((float)this.font.getAscender(), this.size);
        this.descent = this.font.scaleToSize((float)this.font.getDescender(), this.size);
        this.lineGap = this.font.scaleToSize((float)this.font.getLineGap(), this.size);
        this.kind = kind;
        if (kind == 2) {
            // Both heights are multiplied by 1000, which cancels in the ratio, so italicSkew = 1.1
            // * xHeight / capHeight. With xHeight 0.5 and capHeight 0.7, that is 0.55 / 0.7, about
            // 0.786. A zero capHeight gives an infinite or NaN result under float division.
            final float capHeight = FontTableReader.getCapHeight(this.font) * 1000.0f;
            final float xHeight = FontTableReader.getXHeight(this.font) * 1000.0f;
            this.italicSkew = (xHeight + xHeight * 0.1f) / capHeight;
        }
    }
    
    public FontMetrics(float size, int styleFlags, FontFaceInfo trueTypeFont) {
        this(size, styleFlags, trueTypeFont, 1);
    }
    
    public static boolean isDefaultFamily(String family) {
        return ByteWriter.equalsString(family, "Microsoft Sans Serif");
    }
    
    public final void copyFrom(FontMetrics metrics) {
        // Leaves kind, extraFlags and italicSkew as they were on this instance.
        this.font = metrics.font;
        this.size = metrics.size;
        this.styleFlags = metrics.styleFlags;
        this.ascent = metrics.ascent;
        this.descent = metrics.descent;
        this.lineGap = metrics.lineGap;
    }
    
    public final FontFaceInfo getFont() {
        return this.font;
    }
    
    public final int getStyleFlags() {
        return this.styleFlags;
    }
    
    public final boolean isBold() {
        return (this.styleFlags & 0x1) != 0x0;
    }
    
    public final boolean isItalic() {
        return (this.styleFlags & 0x2) != 0x0;
    }
    
    public final int getKind() {
        return this.kind;
    }
    
    public final float getItalicSkew() {
        return this.italicSkew;
    }
    
    public final String getFamilyName() {
        return this.font.getFamilyName();
    }
    
    public final float getSize() {
        return this.size;
    }
    
    public final void setSize(float size) {
        // Only size changes. Ascent, descent and lineGap keep the values scaled for the earlier
        // size, while width queries use the new one.
        this.size = size;
    }
    
    public final float getAscent() {
        return this.ascent;
    }
    
    public final float getDescent() {
        return this.descent;
    }
    
    public final float getHeight() {
        // The sum of the scaled ascent and descent; lineGap is not included.
        return this.ascent + this.descent;
    }
    
    public final int getAscentPx() {
        return UnitConverter.roundThousandths(this.ascent);
    }
    
    public final int getDescentPx() {
        return UnitConverter.roundThousandths(this.descent);
    }
    
    public final int getHeightPx() {
        // Each part is rounded before they are added, so the result can differ from rounding
        // getHeight directly.
        return this.getAscentPx() + this.getDescentPx();
    }
    
    public final int getExternalLeading() {
        // The line gap already holds the extra inter-line space beyond ascent plus
        // descent.
        return this.getLineGapPx();
    }
    
    public final int getLineGapPx() {
        return UnitConverter.roundThousandths(this.lineGap);
    }
    
    public final float getLineGap() {
        return this.lineGap;
    }
    
    public final short getExtraFlags() {
        return this.extraFlags;
    }
    
    public final void setExtraFlags(short extraFlags) {
        this.extraFlags = extraFlags;
    }
    
    public final float measureChar(char c) {
        // Kind 2 measures lowercase letters as scaled uppercase ones.
        if (this.kind == 2 && CharacterUtils.isLowercase(c)) {
            c = CharacterUtils.toUpperInvariant(c);
            // The factor of 1000 is applied and then removed, so the result is the uppercase width
            // times italicSkew.
            final float w = this.font.measureChar(c, this.size) * 1000.0f * this.italicSkew;
            return w / 1000.0f;
        }
        return this.font.measureChar(c, this.size);
    }
    
    public final float measureString(String text) {
        if (this.kind == 1) {
            return this.font.measureString(text, this.size);
        }
        // Kinds other than 1 measure the whole string through measureRange.
        return this.measureRange(text, 0, text.length());
    }
    
    public final float measureRange(String text, int charOffset, int count) {
        if (this.kind == 1) {
            return this.font.measureString(text, charOffset, count, this.size);
        }
        float width = 0.0f;
        // Only the substring taken with charOffset and count is split into tokens. Word tokens add
        // their plain width, and space tokens add their width via charToString times italicSkew,
        // all summed in thousandths and scaled back at the end. With italicSkew at 0, as for kinds
        // other than 2, spaces add nothing.
        final WordEnumerator s = new WordEnumerator(StringFormatter.substring(text, charOffset, count));
        while (s.hasNext()) {
            if (!s.getCurrent().getSpace()) {
                width += this.font.measureString(s.getCurrent().getText(), this.size) * 1000.0f;
            }
            else {
                width += this.font.measureString(StringFormatter.charToString(s.getCurrent().getText()), this.size) * 1000.0f * this.italicSkew;
            }
        }
        return width / 1000.0f;
    }
    
    public final SizeF measureSize(String text) {
        // The width comes from measureString and the height from getHeight, which leaves out the
        // line gap.
        return new SizeF(this.measureString(text), this.getHeight());
    }
    
    public final int measureCharPx(char c) {
        return UnitConverter.roundThousandths(this.measureChar(c));
    }
    
    public final int measureStringPx(String text) {
        return UnitConverter.roundThousandths(this.measureString(text));
    }
}

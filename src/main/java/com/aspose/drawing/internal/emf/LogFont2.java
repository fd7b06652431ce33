package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.util.ShortUtils;

/**
 * Font description record. Every field is stored exactly as set, and only the revision setter
 * checks its input.
 */
public class LogFont2 extends StyleBase {
    /**
     * A 16-bit signed integer that specifies the height of the font.
     */
    public final short getHeight() {
        return height;
    }

    /**
     * A 16-bit signed integer that specifies the height of the font.
     */
    public final void setHeight(short value) {
        height = value;
    }

    private short height;

    /**
     * A 16-bit integer that specifies the revision of the object. MUST always be 1.
     */
    public final short getRevision() {
        return revision;
    }

    /**
     * A 16-bit integer that specifies the revision of the object. MUST always be 1.
     */
    public final void setRevision(short value) {
        // Any value other than 1 throws before assignment, so the stored revision is left
        // unchanged.
        if (value != 1) {
            throw new ArgumentOutOfRangeException("value");
        }

        revision = value;
    }

    private short revision;

    /**
     * An int that specifies the angle between the escapement vector and the x-axis of the device.
     */
    public final int getAngle() {
        return angle;
    }

    /**
     * An int that specifies the angle between the escapement vector and the x-axis of the device.
     */
    public final void setAngle(int value) {
        angle = value;
    }

    private int angle;

    /**
     * An 8-bit unsigned integer that specifies an italic font if set to a non-zero value.
     */
    public final byte getItalic() {
        return italic;
    }

    /**
     * An 8-bit unsigned integer that specifies an italic font if set to a non-zero value.
     */
    public final void setItalic(byte value) {
        italic = value;
    }

    private byte italic;

    /**
     * An 8-bit unsigned integer that specifies an underlined font if set to a non-zero value.
     */
    public final byte getUnderline() {
        return underline;
    }

    /**
     * An 8-bit unsigned integer that specifies an underlined font if set to a non-zero value.
     */
    public final void setUnderline(byte value) {
        underline = value;
    }

    private byte underline;

    /**
     * An 8-bit unsigned integer that specifies a strikeout font if set to a non-zero value.
     */
    public final byte getStrikeOut() {
        return strikeOut;
    }

    /**
     * An 8-bit unsigned integer that specifies a strikeout font if set to a non-zero value.
     */
    public final void setStrikeOut(byte value) {
        strikeOut = value;
    }

    private byte strikeOut;

    /**
     * An 8-bit unsigned integer that specifies the character set of the font.
     */
    public final byte getCharSet() {
        return charSet;
    }

    /**
     * An 8-bit unsigned integer that specifies the character set of the font.
     */
    public final void setCharSet(byte value) {
        charSet = value;
    }

    private byte charSet;

    /**
     * An 8-bit unsigned integer that specifies the output precision of the font.
     */
    public final byte getOutPrecision() {
        return outPrecision;
    }

    /**
     * An 8-bit unsigned integer that specifies the output precision of the font.
     */
    public final void setOutPrecision(byte value) {
        outPrecision = value;
    }

    private byte outPrecision;

    /**
     * An 8-bit unsigned integer that specifies the clipping precision of the font.
     */
    public final byte getClipPrecision() {
        return clipPrecision;
    }

    /**
     * An 8-bit unsigned integer that specifies the clipping precision of the font.
     */
    public final void setClipPrecision(byte value) {
        clipPrecision = value;
    }

    private byte clipPrecision;

    /**
     * An 8-bit unsigned integer that specifies the quality of the font.
     */
    public final byte getQuality() {
        return quality;
    }

    /**
     * An 8-bit unsigned integer that specifies the quality of the font.
     */
    public final void setQuality(byte value) {
        quality = value;
    }

    private byte quality;

    /**
     * An 8-bit unsigned integer that specifies how PaletteSize is interpreted.
     */
    public final byte getPaletteFlag() {
        return paletteFlag;
    }

    /**
     * An 8-bit unsigned integer that specifies how PaletteSize is interpreted.
     */
    public final void setPaletteFlag(byte value) {
        paletteFlag = value;
    }

    private byte paletteFlag;

    /**
     * An 8-bit unsigned integer that specifies the palette size, interpreted as described by PaletteFlag.
     */
    public final byte getPaletteSize() {
        return paletteSize;
    }

    /**
     * An 8-bit unsigned integer that specifies the palette size, interpreted as described by PaletteFlag.
     */
    public final void setPaletteSize(byte value) {
        paletteSize = value;
    }

    private byte paletteSize;

    /**
     * An 8-bit unsigned integer that specifies what size, if any, the originating application made.
     */
    public final byte getSizeHint() {
        return sizeHint;
    }

    /**
     * An 8-bit unsigned integer that specifies what size, if any, the originating application made.
     */
    public final void setSizeHint(byte value) {
        sizeHint = value;
    }

    private byte sizeHint;

    /**
     * An 8-bit unsigned integer that specifies how FaceSize is interpreted.
     */
    public final byte getFaceFlag() {
        return faceFlag;
    }

    /**
     * An 8-bit unsigned integer that specifies how FaceSize is interpreted.
     */
    public final void setFaceFlag(byte value) {
        faceFlag = value;
    }

    private byte faceFlag;

    /**
     * An 8-bit unsigned integer that specifies the face size, interpreted as described by FaceFlag.
     */
    public final byte getFaceSize() {
        return faceSize;
    }

    /**
     * An 8-bit unsigned integer that specifies the face size, interpreted as described by FaceFlag.
     */
    public final void setFaceSize(byte value) {
        faceSize = value;
    }

    private byte faceSize;

    /**
     * An 8-bit unsigned integer that specifies how KerningSize is interpreted.
     */
    public final byte getKerningFlag() {
        return kerningFlag;
    }

    /**
     * An 8-bit unsigned integer that specifies how KerningSize is interpreted.
     */
    public final void setKerningFlag(byte value) {
        kerningFlag = value;
    }

    private byte kerningFlag;

    /**
     * An 8-bit unsigned integer that specifies the kerning size, interpreted as described by KerningFlag.
     */
    public final byte getKerningSize() {
        return kerningSize;
    }

    /**
     * An 8-bit unsigned integer that specifies the kerning size, interpreted as described by KerningFlag.
     */
    public final void setKerningSize(byte value) {
        kerningSize = value;
    }

    private byte kerningSize;

    /**
     * An 8-bit unsigned integer that specifies how LineSize is interpreted.
     */
    public final byte getLineFlag() {
        return lineFlag;
    }

    /**
     * An 8-bit unsigned integer that specifies how LineSize is interpreted.
     */
    public final void setLineFlag(byte value) {
        lineFlag = value;
    }

    private byte lineFlag;

    /**
     * An 8-bit unsigned integer that specifies the line size, interpreted as described by LineFlag.
     */
    public final byte getLineSize() {
        return lineSize;
    }

    /**
     * An 8-bit unsigned integer that specifies the line size, interpreted as described by LineFlag.
     */
    public final void setLineSize(byte value) {
        lineSize = value;
    }

    private byte lineSize;

    /**
     * An 8-bit unsigned integer that specifies how TagSize is interpreted.
     */
    public final byte getTagFlag() {
        return tagFlag;
    }

    /**
     * An 8-bit unsigned integer that specifies how TagSize is interpreted.
     */
    public final void setTagFlag(byte value) {
        tagFlag = value;
    }

    private byte tagFlag;

    /**
     * An 8-bit unsigned integer that specifies the tag size, interpreted as described by TagFlag.
     */
    public final byte getTagSize() {
        return tagSize;
    }

    /**
     * An 8-bit unsigned integer that specifies the tag size, interpreted as described by TagFlag.
     */
    public final void setTagSize(byte value) {
        tagSize = value;
    }

    private byte tagSize;

    /**
     * An 8-bit unsigned integer that specifies how ExtraSize is interpreted.
     */
    public final byte getExtraFlag() {
        return extraFlag;
    }

    /**
     * An 8-bit unsigned integer that specifies how ExtraSize is interpreted.
     */
    public final void setExtraFlag(byte value) {
        extraFlag = value;
    }

    private byte extraFlag;

    /**
     * An 8-bit unsigned integer that specifies the extra size, interpreted as described by ExtraFlag.
     */
    public final byte getExtraSize() {
        return extraSize;
    }

    /**
     * An 8-bit unsigned integer that specifies the extra size, interpreted as described by ExtraFlag.
     */
    public final void setExtraSize(byte value) {
        extraSize = value;
    }

    private byte extraSize;

    /**
     * A 32-bit signed integer that specifies the horizontal offset of the font.
     */
    public final int getOffsetX() {
        return offsetX;
    }

    /**
     * A 32-bit signed integer that specifies the horizontal offset of the font.
     */
    public final void setOffsetX(int value) {
        offsetX = value;
    }

    private int offsetX;

    /**
     * A 32-bit signed integer that specifies the vertical offset of the font.
     */
    public final int getOffsetY() {
        return offsetY;
    }

    /**
     * A 32-bit signed integer that specifies the vertical offset of the font.
     */
    public final void setOffsetY(int value) {
        offsetY = value;
    }

    private int offsetY;

    /**
     * A 32-bit signed integer that specifies the extent of the font.
     */
    public final int getExtent() {
        return extent;
    }

    /**
     * A 32-bit signed integer that specifies the extent of the font.
     */
    public final void setExtent(int value) {
        extent = value;
    }

    private int extent;

    /**
     * Compares all 26 fields raw. An instance whose revision was never set (0) differs from one
     * set to 1, even if every other field matches.
     */
    protected final boolean isEqualTo(LogFont2 other) {
        return height == other.height &&
               revision == other.revision &&
               angle == other.angle &&
               italic == other.italic &&
               underline == other.underline &&
               strikeOut == other.strikeOut &&
               charSet == other.charSet &&
               outPrecision == other.outPrecision &&
               clipPrecision == other.clipPrecision &&
               quality == other.quality &&
               paletteFlag == other.paletteFlag &&
               paletteSize == other.paletteSize &&
               sizeHint == other.sizeHint &&
               faceFlag == other.faceFlag &&
               faceSize == other.faceSize &&
               kerningFlag == other.kerningFlag &&
               kerningSize == other.kerningSize &&
               lineFlag == other.lineFlag &&
               lineSize == other.lineSize &&
               tagFlag == other.tagFlag &&
               tagSize == other.tagSize &&
               extraFlag == other.extraFlag &&
               extraSize == other.extraSize &&
               offsetX == other.offsetX &&
               offsetY == other.offsetY &&
               extent == other.extent;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // LogFont2.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isEqualTo((LogFont2) obj);
    }

    @Override
    public int hashCode() {
        // Folds every field in declaration order with the multiplier 397. Short and byte fields go
        // through the toUnsignedInt helpers, while int fields go in unchanged. Int overflow wraps
        // silently, which is harmless for a hash.
        return ((((((((((((((((((((((((ShortUtils.toUnsignedInt(height) * 397 ^ ShortUtils.toUnsignedInt(revision)) * 397
                ^ angle) * 397 ^ ByteUtils.toUnsignedInt(italic)) * 397 ^ ByteUtils.toUnsignedInt(underline)) * 397
                ^ ByteUtils.toUnsignedInt(strikeOut)) * 397 ^ ByteUtils.toUnsignedInt(charSet)) * 397
                ^ ByteUtils.toUnsignedInt(outPrecision)) * 397 ^ ByteUtils.toUnsignedInt(clipPrecision)) * 397
                ^ ByteUtils.toUnsignedInt(quality)) * 397 ^ ByteUtils.toUnsignedInt(paletteFlag)) * 397
                ^ ByteUtils.toUnsignedInt(paletteSize)) * 397 ^ ByteUtils.toUnsignedInt(sizeHint)) * 397
                ^ ByteUtils.toUnsignedInt(faceFlag)) * 397 ^ ByteUtils.toUnsignedInt(faceSize)) * 397
                ^ ByteUtils.toUnsignedInt(kerningFlag)) * 397 ^ ByteUtils.toUnsignedInt(kerningSize)) * 397
                ^ ByteUtils.toUnsignedInt(lineFlag)) * 397 ^ ByteUtils.toUnsignedInt(lineSize)) * 397
                ^ ByteUtils.toUnsignedInt(tagFlag)) * 397 ^ ByteUtils.toUnsignedInt(tagSize)) * 397
                ^ ByteUtils.toUnsignedInt(extraFlag)) * 397 ^ ByteUtils.toUnsignedInt(extraSize)) * 397 ^ offsetX) * 397
                ^ offsetY) * 397 ^ extent;
    }
}

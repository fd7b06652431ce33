package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Ten one-byte classification values. Java bytes are signed, so stored values 128 to 255 read back
 * negative; for example, 200 reads as -56. Mask with 0xff to get the unsigned value.
 */
public class Panose extends StyleBase {
    /**
     * An 8-bit unsigned integer that specifies the family type of the font.
     */
    public final byte getFamilyType() {
        return familyType;
    }

    /**
     * An 8-bit unsigned integer that specifies the family type of the font.
     */
    public final void setFamilyType(byte value) {
        familyType = value;
    }

    private byte familyType;

    /**
     * An 8-bit unsigned integer that specifies the serif style classification of the font.
     */
    public final byte getSerifStyle() {
        return serifStyle;
    }

    /**
     * An 8-bit unsigned integer that specifies the serif style classification of the font.
     */
    public final void setSerifStyle(byte value) {
        serifStyle = value;
    }

    private byte serifStyle;

    /**
     * An 8-bit unsigned integer that specifies the weight of the font.
     */
    public final byte getWeight() {
        return weight;
    }

    /**
     * An 8-bit unsigned integer that specifies the weight of the font.
     */
    public final void setWeight(byte value) {
        weight = value;
    }

    private byte weight;

    /**
     * An 8-bit unsigned integer that specifies the proportion of the font.
     */
    public final byte getProportion() {
        return proportion;
    }

    /**
     * An 8-bit unsigned integer that specifies the proportion of the font.
     */
    public final void setProportion(byte value) {
        proportion = value;
    }

    private byte proportion;

    /**
     * An 8-bit unsigned integer that specifies the contrast classification of the font.
     */
    public final byte getContrast() {
        return contrast;
    }

    /**
     * An 8-bit unsigned integer that specifies the contrast classification of the font.
     */
    public final void setContrast(byte value) {
        contrast = value;
    }

    private byte contrast;

    /**
     * An 8-bit unsigned integer that specifies the stroke variation classification of the font.
     */
    public final byte getStrokeVariation() {
        return strokeVariation;
    }

    /**
     * An 8-bit unsigned integer that specifies the stroke variation classification of the font.
     */
    public final void setStrokeVariation(byte value) {
        strokeVariation = value;
    }

    private byte strokeVariation;

    /**
     * An 8-bit unsigned integer that specifies the arm style classification of the font.
     */
    public final byte getArmStyle() {
        return armStyle;
    }

    /**
     * An 8-bit unsigned integer that specifies the arm style classification of the font.
     */
    public final void setArmStyle(byte value) {
        armStyle = value;
    }

    private byte armStyle;

    /**
     * An 8-bit unsigned integer that specifies the letterform classification of the font.
     */
    public final byte getLetterform() {
        return letterform;
    }

    /**
     * An 8-bit unsigned integer that specifies the letterform classification of the font.
     */
    public final void setLetterform(byte value) {
        letterform = value;
    }

    private byte letterform;

    /**
     * An 8-bit unsigned integer that specifies the midline classification of the font.
     */
    public final byte getMidline() {
        return midline;
    }

    /**
     * An 8-bit unsigned integer that specifies the midline classification of the font.
     */
    public final void setMidline(byte value) {
        midline = value;
    }

    private byte midline;

    /**
     * An 8-bit unsigned integer that specifies the x-height of the font.
     */
    public final byte getXHeight() {
        return xHeight;
    }

    /**
     * An 8-bit unsigned integer that specifies the x-height of the font.
     */
    public final void setXHeight(byte value) {
        xHeight = value;
    }

    private byte xHeight;


    /**
     * Comparing the raw signed bytes gives the same result as comparing the unsigned values,
     * because the bits are identical.
     */
    protected final boolean isEqualTo(Panose other) {
        return familyType == other.familyType &&
               serifStyle == other.serifStyle &&
               weight == other.weight &&
               proportion == other.proportion &&
               contrast == other.contrast &&
               strokeVariation == other.strokeVariation &&
               armStyle == other.armStyle &&
               letterform == other.letterform &&
               midline == other.midline &&
               xHeight == other.xHeight;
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
        // Panose.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isEqualTo((Panose) obj);
    }

    @Override
    public int hashCode() {
        // Each byte is masked with 0xff first, so 200 contributes 200 rather than -56. The fields
        // are folded in declaration order with the multiplier 397, so swapping two values usually
        // changes the hash.
        return ((((((((((((((((((familyType & 0xff) * 397) ^ (serifStyle & 0xff)) * 397) ^ (weight & 0xff)) * 397) ^ (proportion & 0xff)) * 397) ^ (contrast & 0xff)) * 397) ^ (strokeVariation & 0xff)) * 397) ^ (armStyle & 0xff)) * 397) ^ (letterform & 0xff)) * 397) ^ (midline & 0xff)) * 397) ^ (xHeight & 0xff);
    }
}

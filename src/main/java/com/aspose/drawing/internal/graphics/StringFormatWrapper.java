/*
 * Holds a StringFormat plus values this wrapper tracks itself: whether it follows the
 * generic-default or typographic preset, the language passed at construction, and the last
 * measurable character ranges set. Most getters and setters forward to the StringFormat, while the
 * margin and tracking getters answer only from the preset flag. The static factories start from
 * the generic default or generic typographic format, and equality and hashing cover the format
 * together with the tracked values.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class StringFormatWrapper
{
    private StringFormat format;
    /**
     * True after every constructor here; only createTypographic sets it false.
     */
    private boolean genericDefault = true;
    /**
     * Holds only the language given to the two-int constructor and is 0 otherwise;
     * setDigitSubstitution does not change it, so it can differ from getDigitSubstitutionLanguage.
     */
    private int digitSubstitution;
    private CharacterRange[] measurableRanges;

    public StringFormatWrapper()
    {
        format = new StringFormat();
    }

    public StringFormatWrapper(StringFormatWrapper format)
    {
        // A new StringFormat is built from the source's format, while the measurable ranges array
        // is shared with the source.
        this.format = new StringFormat(format.format);
        this.genericDefault = format.genericDefault;
        this.digitSubstitution = format.digitSubstitution;
        this.measurableRanges = format.measurableRanges;
    }

    public StringFormatWrapper(int formatFlags)
    {
        format = new StringFormat(formatFlags);
    }

    public StringFormatWrapper(int options, int language)
    {
        format = new StringFormat(options, language);
        digitSubstitution = language;
    }

    public static StringFormatWrapper createDefault()
    {
        StringFormatWrapper r = new StringFormatWrapper();
        // The no-arg constructor's StringFormat is replaced by a deep clone of the generic
        // default, so edits through this wrapper go to the clone and not to the object
        // getGenericDefault returned.
        r.format = StringFormat.getGenericDefault().deepClone();
        r.genericDefault = true;
        return r;
    }

    public static StringFormatWrapper createTypographic()
    {
        StringFormatWrapper r = new StringFormatWrapper();
        r.format = StringFormat.getGenericTypographic().deepClone();
        // Marking the wrapper typographic switches the margin getters to 0 and tracking to 1.
        r.genericDefault = false;
        return r;
    }

    public final StringFormat getStringFormat()
    {
        return format;
    }

    public final int getDigitSubstitution()
    {
        return digitSubstitution;
    }

    public final int getAlignment()
    {
        return format.getAlignment();
    }

    public final void setAlignment(int alignment)
    {
        format.setAlignment(alignment);
    }

    public final int getDigitSubstitutionLanguage()
    {
        return format.getDigitSubstitutionLanguage();
    }

    public final int getDigitSubstitutionMethod()
    {
        return format.getDigitSubstitutionMethod();
    }

    public final int getFormatFlags()
    {
        return format.getFormatFlags();
    }

    public final void setFormatFlags(int value)
    {
        format.setFormatFlags(value);
    }

    public final int getHotkeyPrefix()
    {
        return format.getHotkeyPrefix();
    }

    public final void setHotkeyPrefix(int value)
    {
        format.setHotkeyPrefix(value);
    }

    public final int getLineAlignment()
    {
        return format.getLineAlignment();
    }

    public final void setLineAlignment(int value)
    {
        format.setLineAlignment(value);
    }

    public final int getTrimming()
    {
        return format.getTrimming();
    }

    public final void setTrimming(int value)
    {
        format.setTrimming(value);
    }

    public final float getLeadingMargin()
    {
        // Answered from the preset flag alone, not from the StringFormat; the trailing margin
        // follows the same rule.
        return genericDefault ? 0.166666672f : 0f;
    }

    public final float getTrailingMargin()
    {
        return genericDefault ? 0.166666672f : 0f;
    }

    public final float getTracking()
    {
        return genericDefault ? 1.03f : 1f;
    }

    public final CharacterRange[] getMeasurableCharacterRanges()
    {
        return measurableRanges;
    }

    public final float[] getTabStops(float[] positions)
    {
        return format.getTabStops(positions);
    }

    public final void setDigitSubstitution(int language, int substituteLanguage)
    {
        format.setDigitSubstitution(language, substituteLanguage);
    }

    public final void setMeasurableCharacterRanges(CharacterRange[] ranges)
    {
        format.setMeasurableCharacterRanges(ranges);
        // Stored by reference after the format accepts it, so getMeasurableCharacterRanges returns
        // the caller's own array.
        measurableRanges = ranges;
    }

    public final void setTabStops(float firstTabOffset, float[] tabStops)
    {
        format.setTabStops(firstTabOffset, tabStops);
    }

    @Override
    public String toString()
    {
        return format.toString();
    }

    protected final boolean isEqualTo(StringFormatWrapper other)
    {
        return ObjectUtils.areEqual(this.format, other.format) && BooleanUtils.equalBooleans(this.genericDefault, other.genericDefault)
                && this.digitSubstitution == other.digitSubstitution && ObjectUtils.areEqual(this.measurableRanges, other.measurableRanges);
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectUtils.referenceEquals(null, other))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, other))
        {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // StringFormatWrapper even with equal fields.
        if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
        {
            return false;
        }
        return isEqualTo((StringFormatWrapper) other);
    }

    @Override
    public int hashCode()
    {
        // Same 397 multiply-and-XOR folding as the other wrappers, over format, preset flag,
        // digitSubstitution and the ranges array, with nulls counting as 0.
        return (((((this.format != null ? this.format.hashCode() : 0) * 397) ^ BooleanUtils.toInt32(this.genericDefault)) * 397) ^ this.digitSubstitution) * 397 ^ (this.measurableRanges != null ? this.measurableRanges.hashCode() : 0);
    }
}

/*
 * Copies a public StringFormat field by field into a new instance, returning null for null input.
 * The copy is built from the source's format flags and then receives alignment, digit
 * substitution, flags, hotkey prefix, line alignment, trimming and tab stops.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.StringFormat;

public final class StringFormatCopier
{
    StringFormatCopier()
    {
    }

    public static StringFormat copyFormat(StringFormat format)
    {
        StringFormat stringFormatWrapper = null;
        if (format != null)
        {
            stringFormatWrapper = new StringFormat(format.getFormatFlags());
            stringFormatWrapper.setAlignment(format.getAlignment());
            // Digit substitution and tab stops are set through paired setters, so each takes both
            // values at once: language with method, first tab offset with the stop array.
            stringFormatWrapper.setDigitSubstitution(format.getDigitSubstitutionLanguage(), format.getDigitSubstitutionMethod());
            stringFormatWrapper.setFormatFlags(format.getFormatFlags());
            stringFormatWrapper.setHotkeyPrefix(format.getHotkeyPrefix());
            stringFormatWrapper.setLineAlignment(format.getLineAlignment());
            stringFormatWrapper.setTrimming(format.getTrimming());
            stringFormatWrapper.setTabStops(format.getFirstTabOffset(), format.getTabStops());
        }
        return stringFormatWrapper;
    }
}

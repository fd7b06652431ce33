/*
 * Reads a font cache XML document with one forward pass of a single reader. The constructor scans
 * to the first "changed" element and stores its timestamp. readFamilies then continues from where
 * that scan stopped and turns each Family element, with its font children, into a
 * FontFamilyDefinition. dispose closes the reader.
 */
package com.aspose.drawing.internal.fontcache;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.FontFamilyDefinition;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.FontFormat;
import com.aspose.drawing.internal.fonts4.FontStyle2;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GC;
import com.aspose.drawing.internal.uri.LongParser;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.xml.XmlReader;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Date;

/**
 * Collects font families from stored font cache.
 */
public class FontCacheReader implements Disposable {

    /**
     * Shared cursor: every method advances it, so the order of calls decides what each one sees.
     */
    private final XmlReader reader;
    private final DateTimeValue changedTime = new DateTimeValue();

    /**
     * Initializes a new instance of the {@link FontCacheReader} class.
     *
     * @param path Path to font cache.
     */
    public FontCacheReader(final String path) {
        // If reading the timestamp fails, the reader is closed before rethrowing, because the
        // caller never receives an object it could dispose.
        this.reader = XmlReader.create(path);
        try {
            this.readChangedTime().copyTo(this.changedTime);
        }
        catch (final RuntimeException e) {
            this.reader.close();
            throw e;
        }
    }

    /**
     * Gets the stored time of last changes in the search directory.
     */
    public final Date getChangedDate() {
        return DateTimeValue.toDate(this.getChangedTime());
    }

    /**
     * Gets the stored time of last changes in the search directory.
     */
    public final DateTimeValue getChangedTime() {
        return this.changedTime;
    }

    /**
     * Keys use an ordinal ignore-case comparer, so family names that differ only in case map to
     * the same entry.
     */
    public final Dictionary<String, FontFamilyDefinition> readFamilies() {
        final Dictionary<String, FontFamilyDefinition> families = new Dictionary<String, FontFamilyDefinition>(StringComparer.getOrdinalIgnoreCase());

        while (this.reader.read()) {
            // node type 1: start of an element
            if (this.reader.getNodeType() == 1
                    && StringFormatter.areEqual(this.reader.getName(), "Family", (short) 1)) {
                final String familyName = this.reader.getAttribute("name");
                // readFamily consumes nodes up to the family's end element, so this loop resumes
                // after that family.
                families.addItem(familyName, this.readFamily(familyName));
            }
        }

        return families;
    }

    @Override
    public final void dispose()
    {
        this.release(true);
        GC.suppressFinalize(this);
    }

    /**
     * Closes the reader only when called with disposing true; dispose always passes true.
     */
    protected void release(final boolean disposing) {
        if (disposing) {
            this.reader.close();
        }
    }

    /**
     * Reads until the end element of the family or the end of input. Each font start element
     * becomes a FontDefinitionExt, added under its parsed style.
     */
    private FontFamilyDefinition readFamily(final String familyName) {
        final FontFamilyDefinition definition = new FontFamilyDefinition();
        while (this.reader.read() && !this.atFamilyEnd()) {
            if (this.reader.getNodeType() == 1
                    && StringFormatter.areEqual(this.reader.getName(), "font", (short) 1)) {
                // Used as the style when the style attribute fails to parse.
                final int fontStyleValue = 1;

                int fontStyle = fontStyleValue;
                // Spaces become ", ", so a value such as "Bold Italic" reaches Enum.parse as
                // "Bold, Italic".
                final String fontStyleString = StringFormatter.replace(this.reader.getAttribute("style"), " ", ", ");
                try {
                    fontStyle = (int) Enum.parse(TypeHelper.typeOf(FontStyle2.class),
                        fontStyleString, true);
                }
                catch (final ArgumentException ae) {

                }

                final String fontFormatString = this.reader.getAttribute("type");
                // Stays 0 when the type attribute throws ArgumentException in Enum.parse.
                int fontFormat = 0;
                try {
                    fontFormat = (int) Enum.parse(TypeHelper.typeOf(FontFormat.class),
                            fontFormatString, true);
                }
                catch (final ArgumentException fe) {
                }

                final String fontName = this.reader.getAttribute("name");

                final String localizedFamilyNames = (this.reader.getAttribute("localizedFamilyNames") != null)
                        ? this.reader.getAttribute("localizedFamilyNames") : null;
                // A missing attribute yields an empty list, and "A;B" yields [A, B].
                final List<String> familyNames = new List<String>();
                // split option 1 drops empty entries
                familyNames.addRange(SystemArray.asEnumerable(StringFormatter.split(
                        (localizedFamilyNames != null) ? localizedFamilyNames : "", new char[]{ ';' }, (short) 1)));

                final String path = this.reader.getAttribute("path");

                // an unparsable offset leaves 0
                final long[] fontOffsetHolder = { 0L };
                LongParser.tryParse(this.reader.getAttribute("offset"), fontOffsetHolder);
                final long fontOffset = fontOffsetHolder[0];

                definition.addFontDefinition(fontStyle,
                        new FontDefinitionExt(fontName, familyName, familyNames, fontFormat, path, fontOffset));
            }
        }

        return definition;
    }

    /**
     * readFamily checks this after each read, so the end element stops the loop before it is
     * examined as a font.
     */
    private boolean atFamilyEnd() {
        // node type 15: end of an element
        return (this.reader.getNodeType() == 15
                && StringFormatter.areEqual(this.reader.getName(), "family", (short) 1));
    }

    /**
     * Returns the content of the first "changed" element. If there is none, the scan consumes the
     * whole document, leaving nothing for readFamilies.
     */
    private DateTimeValue readChangedTime() {
        while (this.reader.read()) {
            if (this.reader.getNodeType() == 1
                    && StringFormatter.areEqual(this.reader.getName(), "changed", (short) 1)) {
                return this.reader.readElementContentAsDateTime();
            }
        }

        // Fallback timestamp of 1970-01-01 00:00:00 used when no "changed" element exists.
        return new DateTimeValue(1970, 1, 1, 0, 0, 0, 0, 1L);
    }

}

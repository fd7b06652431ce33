package com.aspose.drawing.internal.fontcache;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GC;
import com.aspose.drawing.internal.xml.XmlWriter;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.util.Date;
import java.util.Iterator;

/**
 * Stores font families in an xml cache file.
 */
public class FontCacheWriter implements Disposable {

    /**
     * The root element opened in writeHeader stays open until dispose. All writes must happen
     * between construction and dispose.
     */
    private final XmlWriter writer;

    /**
     * Initializes a new instance of the {@link FontCacheWriter} class.
     *
     * @param path Path to cache file.
     */
    public FontCacheWriter(final String path) {
        this.writer = XmlWriter.create(path);

        // Opens the document and the "FontFamilies" root element, which writeFooter ends.
        this.writeHeader();
    }

    /**
     * Surrounds the specified family groups and stores it into xml file.
     *
     * @param family    The font family name.
     * @param entries   All entries grouped by font family name.
     */
    public final void writeFamily(final String family, final IGenericList<FontEntry> entries) {
        // Indentation and line breaks are written by hand so the file stays readable line by line.
        this.writer.writeRaw("    ");
        this.writer.writeStartElement("Family");
        this.writer.writeAttributeString("name", family);
        this.writer.writeRaw("\n");

        // The iterator is disposed in finally, so an exception from an entry still releases it.
        final Iterator<FontEntry> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                final FontEntry entry = iterator.next();
                this.writer.writeRaw("        ");
                this.writer.writeStartElement("Font");
                // Attribute names must match those FontCacheReader reads: style, type, name,
                // localizedFamilyNames, path and offset.
                this.writer.writeAttributeString("style", entry.getStyle());
                this.writer.writeAttributeString("type", entry.getType());
                this.writer.writeAttributeString("name", entry.getName());
                this.writer.writeAttributeString("localizedFamilyNames", entry.getLocalizedNames());
                this.writer.writeAttributeString("path", entry.getPath());
                this.writer.writeAttributeString("offset", entry.getOffset());
                this.writer.writeEndElement();
                this.writer.writeRaw("\n");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        this.writer.writeRaw("    ");
        this.writer.writeEndElement();
        this.writer.writeRaw("\n");
    }

    /**
     * Writes the current date and time that is stored in xml file as time of last changes in the search directory.
     *
     * @param creationDate The date of last changes in the search directory.
     */
    public final void writeChangedDate(final Date creationDate) {
        this.writeChangedTime(DateTimeValue.fromDate(creationDate));
    }

    /**
     * Writes the current date and time that is stored in xml file as time of last changes in the search directory.
     *
     * @param creationTime The date of last changes in the search directory.
     */
    public final void writeChangedTime(final DateTimeValue creationTime) {
        // FontCacheReader reads families only after the first "changed" element. Call this before
        // writeFamily, or the earlier families are not read back.
        this.writer.writeRaw("\n    ");
        this.writer.writeStartElement("changed");
        this.writer.writeValue(creationTime);
        this.writer.writeEndElement();
        this.writer.writeRaw("\n");
    }

    @Override
    public final void dispose() {
        this.release(true);
        GC.suppressFinalize(this);
    }

    /**
     * Ends the document and closes the writer only when disposing is true, so the file is complete
     * only after dispose.
     */
    protected void release(final boolean disposing) {

        if (disposing) {
            this.writeFooter();
        }
    }


    private void writeHeader() {
        this.writer.writeStartDocument();
        this.writer.writeRaw("\n");
        this.writer.writeStartElement("FontFamilies");
    }

    private void writeFooter() {
        // Ends the document that writeHeader started and closes the file.
        this.writer.writeEndDocument();
        this.writer.close();
    }
}

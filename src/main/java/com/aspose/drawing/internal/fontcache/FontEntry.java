package com.aspose.drawing.internal.fontcache;

/**
 * Stores properties of a font to an external file.
 */
public class FontEntry {

    /**
     * Initializes a new instance of the {@link FontEntry} class.
     *
     * @param style           The font style.
     * @param name            The font name.
     * @param localizedNames  The localized family names.
     * @param format          The font format.
     * @param path            The font path.
     * @param offset          The byte offset of the font data within the specified font file; otherwise, 0 if the font is a complete file.
     */
    public FontEntry(final String style, final String name, final String localizedNames, final String format, final String path, final String offset) {
        // Every value is stored as the string written to the cache. The reader parses style, type
        // and offset back, so an offset that does not parse is read as 0.
        this.setStyle(style);
        this.setName(name);
        this.setLocalizedNames(localizedNames);
        // The font format is exposed through getType and written as the "type" attribute.
        this.setType(format);
        this.setPath(path);
        this.setOffset(offset);
    }

    /**
     * Gets the font style.
     */
    public final String getStyle() {
        return this.style;
    }

    /**
     * Setters are private, so an entry cannot change after construction.
     */
    private void setStyle(final String value) {
        this.style = value;
    }

    private String style;


    /**
     * Gets the font name.
     */
    public final String getName() {
        return this.name;
    }

    private void setName(final String value) {
        this.name = value;
    }

    private String name;

    /**
     * Gets the localized family names.
     */
    public final String getLocalizedNames() {
        return this.localizedNames;
    }

    private void setLocalizedNames(final String value) {
        this.localizedNames = value;
    }

    private String localizedNames;

    /**
     * Gets the font format.
     */
    public final String getType() {
        return this.type;
    }

    private void setType(final String value) {
        this.type = value;
    }

    private String type;

    /**
     * Gets the font path.
     */
    public final String getPath() {
        return this.path;
    }

    private void setPath(final String value) {
        this.path = value;
    }

    private String path;

    /**
     * Gets the byte offset of the font data within the specified font file; otherwise, 0 if the font is a complete file.
     */
    public final String getOffset() {
        return this.offset;
    }

    private void setOffset(final String value) {
        this.offset = value;
    }

    private String offset;
}

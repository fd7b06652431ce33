package com.aspose.drawing;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Describes one font face backed by a file, and loads the face lazily on first use.
 */
public class FontDefinitionExt {

    /**
     * The wrapped font.
     */
    private  FontFace font;

    /**
     * The name of the font family.
     */
    private String familyName;

    /**
     * Localized names of font families.
     */
    private List<String> localizedFamilyNames = new List<String>();

    /**
     * The style.
     */
    private String style;

    /**
     * The font name.
     */
    private String fontName;

    /**
     * The postscript name of the font.
     */
    private String postscriptName;

    /**
     * The type of the font.
     */
    private int type;

    /**
     * The font file.
     */
    private FontFileRef fontFile;

    /**
     * The file name of the font.
     */
    private String fileName;

    /**
     * Initializes a new instance of the {@link com.aspose.drawing.FontDefinitionExt} class.
     *
     * @param fontName           Name of the font.
     * @param familyName         Name of the family.
     * @param localizedFamilyNames Localized names of the family.
     * @param type               The type.
     * @param fileName           Name of the file.
     * @param offset             The offset.
     */
    public FontDefinitionExt(String fontName, String familyName, java.util.List<String> localizedFamilyNames, int type,
                             String fileName, long offset) {
        // Converts the Java list into the internal list type before delegating.
        this(fontName, familyName, List.fromJava(localizedFamilyNames), type, fileName, offset);
    }

    FontDefinitionExt(String fontName, String familyName, List<String> localizedFamilyNames, int type,
                      String fileName, long offset) {
        // The PostScript name starts out equal to the font name.
        setFontName(fontName);
        this.setFamilyName(familyName);
        this.localizedFamilyNames = localizedFamilyNames;
        this.setType(type);
        this.setPostscriptName(fontName);
        this.setFileName(fileName);

        String extension = StringFormatter.Empty;
        int idx = StringFormatter.lastIndexOf(fileName,'.');

        // The extension is the text after the last '.'. For "arial.ttf", idx is 5, giving start 6
        // and length 9 - 5 - 1 = 3, which is "ttf". A trailing '.' leaves the extension empty.
        if (idx < fileName.length() - 1) {
            extension = StringFormatter.substring(fileName, idx + 1, fileName.length() - idx - 1);
        }

        FileFontSource dataSource = new FileFontSource(fileName);
        // The same offset is stored on the data source and on the file reference.
        dataSource.setOffset(offset);

        this.setFontFile(new FontFileRef(extension, dataSource, offset));
    }

    FontDefinitionExt() {
    }

    /**
     * Returns an empty definition for callers to fill through the setters.
     */
    public static FontDefinitionExt create() {
        return new FontDefinitionExt();
    }

    /**
     * Gets family name.
     *
     * @return The string.
     */
    public final String getFamilyName() {
        return familyName;
    }

    /**
     * Sets family name.
     *
     * @param value The value.
     */
    public final void setFamilyName(String value) {
        familyName = value;
    }

    /**
     * Gets Localized names of font families.
     *
     * @return The list of names.
     */
    public final List<String> getLocalizedFamilyNames() {
        return localizedFamilyNames;
    }

    /**
     * Gets style.
     *
     * @return The string.
     */
    public final String getStyle() {
        return style;
    }

    /**
     * Sets style.
     *
     * @param value The value.
     */
    public final void setStyle(String value) {
        style = value;
    }

    /**
     * Gets Name of the font.
     *
     * @return The string.
     */
    public final String getFontName() {
        return fontName;
    }

    /**
     * Sets Name of the font.
     *
     * @param value The value.
     */
    public final void setFontName(String value) {
        fontName = value;
    }

    /**
     * Gets PostScript name.
     *
     * @return The string.
     */
    public final String getPostscriptName() {
        return postscriptName;
    }

    /**
     * Sets PostScript name.
     *
     * @param value The value.
     */
    public final void setPostscriptName(String value) {
        postscriptName = value;
    }

    /**
     * Gets font type.
     *
     * @return the type.
     */
    public final int getType() {
        return type;
    }

    /**
     * Sets font type.
     *
     * @param value the value.
     */
    public final void setType(int value) {
        type = value;
    }

    /**
     * Gets the font file.
     *
     * @return the font file.
     */
    public final FontFileRef getFontFile() {
        return fontFile;
    }

    /**
     * Sets the font file.
     *
     * @param value the value.
     */
    public final void setFontFile(FontFileRef value) {
        fontFile = value;
    }

    /**
     * Gets file name.
     *
     * @return the file name.
     */
    public final String getFileName() {
        return fileName;
    }

    /**
     * Sets file name.
     *
     * @param value the value.
     */
    public final void setFileName(String value) {
        fileName = value;
    }

    /**
     * Gets the font.
     *
     * @return the font.
     */
    public final FontFace getFont() {
        // The face is built once from the name, PostScript name, type and file current at that
        // moment. Later setter calls do not rebuild it.
        if (font == null) {
            font = Font2.fromDefinition(toFontDescriptor());
        }

        return font;
    }

    /**
     * Converts to fontdescriptor.
     *
     * @return the result.
     */
    private FontRecord toFontDescriptor() {
        return new FontRecord(this.getFontName(), this.getPostscriptName(), this.getType(), this.getFontFile());
    }

}

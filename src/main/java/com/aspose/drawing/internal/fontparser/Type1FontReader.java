package com.aspose.drawing.internal.fontparser;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonts4.FontDefinitionProvider;

/**
 * Reads the definition of a Type 1 font file (PFA or PFB). The font's PostScript name serves as
 * its family, font and PostScript name, so a "-Bold" or "-Italic" suffix gives its style.
 */
public class Type1FontReader implements FontDefinitionProvider {

    private final String fileName;

    /**
     * Initializes a new instance of the {@link Type1FontReader} class.
     *
     * @param fileName The path of the font file.
     */
    public Type1FontReader(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Reads the single font of the file.
     *
     * @return A one-element array with the font definition.
     */
    @Override
    public final FontDefinitionExt[] getFontDefinitions() {
        FileFontSource source = new FileFontSource(fileName);
        FontRecord record = new Type1FontParser().parse(source);

        FontDefinitionExt fontDef = FontDefinitionExt.create();
        fontDef.setFamilyName(record.getFamily());
        fontDef.setFontName(record.getFamily());
        fontDef.setPostscriptName(record.getFamily());
        // Type 1 fonts are type 1, as their records' index is.
        fontDef.setType(1);
        fontDef.setFontFile(new FontFileRef(null, source, 0));
        fontDef.setFileName(fileName);
        return new FontDefinitionExt[]{fontDef};
    }
}

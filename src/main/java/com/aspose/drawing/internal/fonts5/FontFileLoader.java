/*
 * Builds a case-insensitive map from font family name to FontFamilyDefinition by reading font
 * files, directories or raw bytes. A file is first routed by its extension to a TrueType,
 * collection or Type1 reader. When the extension is unknown, the whole file is read and its bytes
 * are checked for a collection header instead. The definitions from every reader pass through
 * registerFamilies, which groups them by family and files each one under a style taken from its
 * style name or its family-name suffix. The map grows across calls and is returned directly, so
 * callers see every later load.
 */
package com.aspose.drawing.internal.fonts5;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.FontFamilyDefinition;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.diagnostics.ErrorReporter;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.fontparser.FontFileExtensions;
import com.aspose.drawing.internal.fontparser.Type1FontReader;
import com.aspose.drawing.internal.fontdata.BytesFontSource;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.fonts4.FontStyle2;
import com.aspose.drawing.internal.exceptions.LimitException;
import com.aspose.drawing.internal.truetype.TrueTypeCollectionParser;
import com.aspose.drawing.internal.truetype.FontExtensions;
import com.aspose.drawing.internal.fontio.TrueTypeFontReader;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public class FontFileLoader {
    /**
     * Keys compare ordinal and ignore case, so "Arial" and "ARIAL" share one family entry.
     */
    private final Dictionary<String, FontFamilyDefinition> fontFamilies = new Dictionary<String, FontFamilyDefinition>(
            StringComparer.getOrdinalIgnoreCase());

    /**
     * Creates fonts loader.
     */
    public FontFileLoader() {
    }

    /**
     * Creates fonts loader and loads the fonts found at the specified path.
     *
     * @param path font directory or font file path
     */
    public FontFileLoader(String path) {
        // An empty path is rejected up front rather than treated as a missing file.
        if (StringExtensions.isNullOrEmpty(path)) {
            throw new ArgumentNullException("Path should not be null or empty.");
        }

        String[] files = null;
        if (Directory.exists(path)) {
            files = Directory.getFiles(path, "*.*", 1);
        } else if (FileHelper.fileExists(path)) {
            // A single file is wrapped in a one-element array so both cases share the loop below.
            files = new String[]{path};
        }

        // A path that is neither a directory nor a file leaves the loader empty without an error.
        if (files == null) {
            return;
        }
        for (String file : files) {
            // Only RuntimeException is caught, and it is logged at debug level and skipped, so one
            // unreadable file does not stop the remaining files from loading.
            try {
                loadFile(file);
            } catch (RuntimeException ex) {
                ErrorReporter errReport = new ErrorReporter();
                errReport.logDebug(StringExtensions.concat(new String[]{"Error adding font file ", file, " - ", ex.getMessage()}));
            }
        }
    }

    /**
     * Determines whether a specified font file is a font collection.
     *
     * @param data A font file encoded as a byte array.
     * @return true if the specified font file is a font collection, otherwise
     * false.
     */
    private static boolean isFontCollection(byte[] data) {
        // Decides from the byte content alone, independent of any file name.
        return TrueTypeCollectionParser.isTtc(data);
    }

    /**
     * Adds the font to the family under the style parsed from its style name.
     */
    private static void addDefinition(FontFamilyDefinition family, FontDefinitionExt item) {
        // A missing style becomes the name of FontStyle2 value 1. Otherwise spaces become ", ", so
        // "Bold Italic" reaches the parser as "Bold, Italic".
        String fontStyle = StringExtensions.isNullOrEmpty(item.getStyle()) ? EnumExtensions.toString(FontStyle2.class, 1L)
                : StringExtensions.replace(item.getStyle(), " ", ", ");
        int style;

        try {
            style = (int) com.aspose.drawing.system.Enum.parse(TypeHelper.typeOf(FontStyle2.class), fontStyle, true);
        } catch (ArgumentException e) {
            // A style name the parser does not recognise is treated as value 1 instead of failing
            // the whole registration.
            style = 1;
        }

        // without an explicit style, derive it from the family name suffix
        if (style == 1) {
            if (StringExtensions.endsWith(StringExtensions.toLower(item.getFamilyName()), "-bold")) {
                // For example, family "Foo-Bold" gives 2.
                style = 2;
            }
            if (StringExtensions.endsWith(StringExtensions.toLower(item.getFamilyName()), "-italic")) {
                // For example, family "Foo-Italic" reaches here with style 1 and gives 4.
                style = (style == 1 ? 4 : 6);
            }
        }

        family.addFontDefinition(style, item);
    }

    /**
     * Loads specified file.
     *
     * @param fileName Name of the file.
     */
    public final void loadFile(String fileName) {
        if (StringExtensions.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException("File name should not be null or empty.");
        }

        // Returns null only for extensions it does not handle; that null selects the byte-sniffing
        // path below.
        FontDefinitionExt[] fonts = parseFontFile(fileName);

        if (fonts != null) {
            registerFamilies(fonts);
        } else {
            byte[] bytes = FileHelper.readAllBytes(fileName);
            // The whole file is read into memory so loadBytes can inspect its header.
            loadBytes(bytes);
        }
    }

    public final void loadBytes(byte[] fileBytes) {
        BytesFontSource fontStream = new BytesFontSource(fileBytes);
        // A collection header decides the reader; anything else is handed to the single TrueType
        // reader, which may throw on non-font data.
        boolean isFontCollection = isFontCollection(fileBytes);

        if (isFontCollection) {
            // No file name is known for raw bytes, so the empty string is passed on.
            loadFontCollection(fontStream, StringExtensions.Empty);
        } else {
            loadTrueTypeFont(fontStream, StringExtensions.Empty);
        }
    }

    public final Dictionary<String, FontFamilyDefinition> getFontFamilies() {
        // The live map is returned, so callers can see and change what later loads add.
        return fontFamilies;
    }

    private void loadTrueTypeFont(FontStreamSource fontStream, String fileName) {
        // regular TrueType font
        TrueTypeFontReader ttfReader = new TrueTypeFontReader(fontStream, fileName);
        registerFamilies(ttfReader.getFontDefinitions());
    }

    private void loadFontCollection(FontStreamSource fontStream, String fileName) {
        TrueTypeCollectionParser fontCollectionReader = new TrueTypeCollectionParser(fontStream, fileName);
        registerFamilies(fontCollectionReader.getFontDefinitions());
    }

    /**
     * Parses the file by its extension; returns null for unknown extensions.
     */
    private FontDefinitionExt[] parseFontFile(String filePath) {
        boolean isType1Font = false;
        boolean isTrueTypeFont = false;
        boolean isOpenTypeFont = false;
        boolean isTypeCollection = false;

        String extension = StringExtensions.Empty;
        // Worked example: for "fonts/a.ttf" (length 11) pos is 7, and substring(8, 3) yields
        // "ttf". The third argument is a length, not an end index. A dot in the last position
        // leaves the extension empty.
        int pos = StringExtensions.lastIndexOf(filePath, '.');
        if (pos < filePath.length() - 1) {
            extension = StringExtensions.substring(filePath, pos + 1, filePath.length() - pos - 1);
        }

        // Extension matching ignores case, so "TTF" and "ttf" are treated alike.
        if (StringExtensions.compare(extension, FontExtensions.ttfExtension(), true) == 0) {
            isTrueTypeFont = true;
        } else if (StringExtensions.compare(extension, FontExtensions.otfExtension(), true) == 0) {
            isOpenTypeFont = true;
        } else if (StringExtensions.compare(extension, FontExtensions.ttcExtension(), true) == 0) {
            isTypeCollection = true;
        } else if (StringExtensions.compare(extension, FontFileExtensions.getPfaExtension(), true) == 0
                || StringExtensions.compare(extension, FontFileExtensions.getPfbExtension(), true) == 0) {
            isType1Font = true;
        }

        if (isTrueTypeFont || isOpenTypeFont) {
            try {

                TrueTypeFontReader ttfReader = new TrueTypeFontReader(filePath);
                return ttfReader.getFontDefinitions();
            } catch (LimitException limitException) {   // maybe it will work as type collection
                // Only a LimitException triggers this retry as a collection. Any other failure
                // propagates to loadFile's caller.
                TrueTypeCollectionParser fontCollectionReader = new TrueTypeCollectionParser(filePath);
                return fontCollectionReader.getFontDefinitions();
            }
        } else if (isTypeCollection) {
            TrueTypeCollectionParser fontCollectionReader = new TrueTypeCollectionParser(filePath);
            return fontCollectionReader.getFontDefinitions();
        } else if (isType1Font) {
            Type1FontReader type1Font = new Type1FontReader(filePath);
            return type1Font.getFontDefinitions();
        } else {
            // Files that are not .ttf, .otf, .ttc, .pfa or .pfb return null here.
            return null;
        }
    }

    private void registerFamilies(FontDefinitionExt[] fonts) {
        for (FontDefinitionExt item : fonts) {
            FontFamilyDefinition tosstore = null;
            // Null entries and entries with an empty family name are skipped entirely.
            String familyName = item != null ? item.getFamilyName() : null;
            if (!StringExtensions.isNullOrEmpty(familyName)) {
                // The first definition of a family creates its entry. Later ones whose names
                // differ only in case join that same entry through the map's comparer.
                if (fontFamilies.containsKey(familyName)) {
                    tosstore = fontFamilies.get_Item(familyName);
                } else {
                    tosstore = new FontFamilyDefinition();
                    fontFamilies.addItem(familyName, tosstore);
                }
                addDefinition(tosstore, item);
            }
        }
    }
}

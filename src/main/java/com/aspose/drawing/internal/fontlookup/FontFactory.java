/*
 * Turns LogFont records into Font objects. buildFont looks up a face through FontNameMapper, wraps
 * it in a FontFamily with createFontFamily, and then derives an em size from the LogFont height.
 * createFontFamily loads font files or in-memory font data into PrivateFontCollection instances
 * held in static fields, so every later call in the process shares each collection and each loaded
 * family. toStyleFlags turns the italic, strikeout, underline and weight fields into the style bit
 * set that this class, FontNameMapper, FontKeyComparer and FontResolver all use.
 */
package com.aspose.drawing.internal.fontlookup;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.LogFont;
import com.aspose.drawing.internal.cff.FontConverter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.font2.FileFontSource;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.FontFileSource;
import com.aspose.drawing.internal.font2.MemoryFontFile;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.text.PrivateFontCollection;

/**
 * This class helps to create Font.
 */
public class FontFactory {

    /**
     * Default collection, used when no collection is registered for a face's file name or path.
     */
    private static final PrivateFontCollection privateCollection = new PrivateFontCollection();
    /**
     * Collections keyed by font file path, and also looked up by a face's file name, so that a
     * file that has loaded is reused instead of being added again.
     */
    private static final Dictionary<String, PrivateFontCollection> collectionsByPath = new Dictionary<String, PrivateFontCollection>();
    /**
     * Normalized full names of faces already processed. A name is added even when no font was
     * actually added, as long as no ArgumentException escaped, so that name is never tried again.
     */
    private static final List<String> loadedFamilies = new List<String>();

    public static Font createFont(String familyName, float emSize, int style) {

        return new Font(familyName, emSize, style);
    }

    public static Font createStyledFont(String familyName, float emSize, int style, int unit) {

        return new Font(familyName, emSize, style, unit);
    }

    /**
     * Returns null when an ArgumentException is thrown anywhere in the lookup. buildFont then
     * replaces the null with the generic sans-serif family.
     */
    private static FontFamily createFontFamily(FontFaceInfo faceInfo) {
        FontFamily family;

        try {
            String familyName = StringFormatter.normalize(faceInfo.getFullName());

            PrivateFontCollection collection;

            // Sets the starting collection: the one registered for the face's file name, or else
            // the shared default. This collection is kept when the family is already loaded or
            // when its source reports that it doesn't exist.
            if (collectionsByPath.containsKey(faceInfo.getFileName())) {
                collection = collectionsByPath.get_Item(faceInfo.getFileName());
            } else {
                collection = privateCollection;
            }

            // Loads each normalized full name at most once, and only when the font source reports
            // that it exists.
            if (!loadedFamilies.containsItem(familyName) && faceInfo.getFontFile().exists()) {
                FontFileSource fileInfo = faceInfo.getFontFile();
                FileFontSource fsi = TypeHelper.as(fileInfo, FileFontSource.class);
                if (fsi != null) {
                    if (collectionsByPath.containsKey(fsi.getPath())) {
                        collection = collectionsByPath.get_Item(fsi.getPath());
                    } else {
                        try {
                            // The new collection is assigned before addFontFile runs. If that call
                            // throws FileNotFoundException, the fallback below adds the converted
                            // data to this same fresh collection and registers it under the path.
                            collection = new PrivateFontCollection();
                            collection.addFontFile(fsi.getPath());
                            collectionsByPath.addItem(fsi.getPath(), collection);
                        } catch (FileNotFoundException ex) {

                            // The fallback reads the whole file into one array, sized from the
                            // stream length cast to int.
                            if (FileHelper.fileExists(fsi.getPath())) {
                                FileStream fs = FileHelper.openRead(fsi.getPath());
                                byte[] bytes;
                                try {
                                    bytes = new byte[(int) fs.getLength()];
                                    fs.read(bytes, 0, bytes.length);
                                    fs.close();
                                } finally {
                                    if (fs != null) {
                                        fs.dispose();
                                    }
                                }

                                // Only data that begins with the OpenType "OTTO" tag is converted
                                // by FontConverter and added as a memory font. Any other data
                                // leaves the path unregistered in collectionsByPath.
                                if (bytes != null && "OTTO".equals(ByteEncoder.getAsciiEncoding().getString(bytes, 0, 4))) {
                                    byte[] convertedBytes = FontConverter.convert(bytes);
                                    try {
                                        collection.addMemoryFont(convertedBytes, convertedBytes.length);
                                        collectionsByPath.addItem(fsi.getPath(), collection);
                                    } catch (FileNotFoundException ignored) {
                                    }
                                }
                            }
                        }
                    }
                } else {
                    MemoryFontFile dfi = TypeHelper.as(fileInfo, MemoryFontFile.class);

                    if (dfi != null) {
                        byte[] data = dfi.getData();
                        // Copies the bytes into a fresh array before handing them to the
                        // collection, so later writes to the array returned by getData cannot
                        // change the loaded font.
                        byte[] holdData = new byte[data.length];
                        System.arraycopy(data, 0, holdData, 0, data.length);

                        collection.addMemoryFont(holdData, data.length);
                    }
                }

                loadedFamilies.addItem(familyName);
            }

            // Builds the family from faceInfo's family name, not from the normalized full name
            // used as the loaded key.
            family = new FontFamily(faceInfo.getFamilyName(), collection);
        } catch (ArgumentException ex) {
            family = null;
        }

        return family;
    }

    public static FontFaceInfo findFontInfo(LogFont logFont) {
        FontFaceInfo faceInfo = FontNameMapper.findFont(logFont);
        return faceInfo;
    }

    /**
     * Substitutes the generic sans-serif family when createFontFamily yields null.
     */
    public static Font buildFont(LogFont logFont) {
        Font font;
        int style = toStyleFlags(logFont);

        FontFaceInfo fontInfo = FontNameMapper.findFont(logFont);
        FontFamily family = createFontFamily(fontInfo);

        if (family == null) {
            family = FontFamily.getGenericSansSerif();
        }

        float emSize = 0;

        // A positive height is scaled by em units over line spacing. The family's em height and
        // line spacing are used unless fontInfo is present, in which case its getWeight and
        // getLineHeight values take their place. Example: height 20, 2048 units and spacing 2355
        // give 20 * 2048 / 2355 ≈ 17.39.
        if (logFont.height > 0) {
            // em-size = (pixels * unitsPerEm)/(ascent - descent)
            int pixels = logFont.height;
            int unitsPerEm = family.getEmHeight(style);
            int ascent_minus_descent = family.getLineSpacing(style);
            if (fontInfo != null) {
                unitsPerEm = fontInfo.getWeight();
                ascent_minus_descent = fontInfo.getLineHeight();
            }

            emSize = (float) (pixels * unitsPerEm) / ascent_minus_descent;

        } else if (logFont.height < 0) {
            // A negative height is used directly as the em size, so -12 gives 12. A zero height
            // falls to the default of 16.
            emSize = MathUtil.abs(logFont.height);
        } else {
            emSize = 16.0F;
        }

        font = null;
        // When the family does not offer the requested style, the Font is built from the family
        // name instead of from the family object.
        if (family.isStyleAvailable(style)) {
            font = new Font(family, emSize, style, 0, logFont.charSet);
        } else {
            font = new Font(family.getName(), emSize, style, 0, logFont.charSet);
        }

        return font;
    }


    /**
     * Produces the bits 1 bold, 2 italic, 4 underline and 8 strikeout. Any nonzero byte sets the
     * italic, strikeout and underline bits, while bold needs a weight of 600 or more. Example:
     * italic set, underline 0 and weight 700 give 2 | 1 = 3, whereas weight 599 would not be bold.
     */
    public static int toStyleFlags(LogFont logFont) {
        int style = 0;

        // italic
        if ((logFont.italic & 0xff) != 0) {
            style |= 2;
        }
        // strikeout
        if ((logFont.strikeOut & 0xff) != 0) {
            style |= 8;
        }
        // underline
        if ((logFont.underline & 0xff) != 0) {
            style |= 4;
        }
        // bold
        if (logFont.weight >= 600) {
            style |= 1;
        }

        return style;
    }
}

/*
 * Maps the library's integer codes to PDF name tokens for page boxes, page modes, page layouts and
 * form field types. Each table is a Hashtable2 filled once in the static initializer from
 * alternating key and name pairs. The static getters look a code up through
 * ConverterHelper.convert. The class cannot be instantiated; it offers only these lookups.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.encoding2.ConverterHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;

final class PdfNameTables {
    private PdfNameTables() {
    }

    private static final Hashtable2 boxNames = new Hashtable2();

    /**
     * Returns the name stored for the code, cast to String; for example, 0 gives "/MediaBox" and 4
     * gives "/ArtBox".
     */
    static String getBoxName(int page) {
        return (String) ConverterHelper.convert(boxNames, page);
    }

    private static final Hashtable2 pageModeNames = new Hashtable2();

    static String getPageModeName(int mode) {
        return (String) ConverterHelper.convert(pageModeNames, mode);
    }

    private static final Hashtable2 pageLayoutNames = new Hashtable2();

    static String getPageLayoutName(int layout) {
        return (String) ConverterHelper.convert(pageLayoutNames, layout);
    }

    private static final Hashtable2 fieldTypeNames = new Hashtable2();

    static String getFieldTypeName(int type) {
        return (String) ConverterHelper.convert(fieldTypeNames, type);
    }

    /**
     * The array alternates an Integer key with its name. Lookup is by key, so the pairs may appear
     * in any order; for example, 3 maps to "/TrimBox" even though it is listed after 4.
     */
    private static void initBoxNames() {
        ConverterHelper.fillPairs(
            new Object[] { Integer.valueOf(0), "/MediaBox", Integer.valueOf(1), "/CropBox", Integer.valueOf(2), 
                "/BleedBox", Integer.valueOf(4), "/ArtBox", Integer.valueOf(3), "/TrimBox" }, boxNames, null);
    }

    /**
     * 0 maps to "/UseNone", and 4 maps to "/UseOC".
     */
    private static void initPageModeNames() {
        ConverterHelper.fillPairs(
            new Object[] { Integer.valueOf(3), "/FullScreen", Integer.valueOf(0), "/UseNone", Integer.valueOf(4), "/UseOC", Integer.valueOf(1), 
                "/UseOutlines", Integer.valueOf(2), "/UseThumbs" }, pageModeNames, null);
    }

    /**
     * 0 maps to "/SinglePage", and 1 maps to "/OneColumn"; the two-page layouts take 2 to 5.
     */
    private static void initPageLayoutNames() {
        ConverterHelper.fillPairs(
            new Object[] { Integer.valueOf(1), "/OneColumn", Integer.valueOf(0), "/SinglePage", Integer.valueOf(2), "/TwoColumnLeft", Integer.valueOf(3), 
                "/TwoColumnRight", Integer.valueOf(4), "/TwoPageLeft", Integer.valueOf(5), "/TwoPageRight" }, pageLayoutNames, null);
    }

    /**
     * 0 maps to "/Btn", 1 to "/Tx", 2 to "/Ch" and 3 to "/Sig".
     */
    private static void initFieldTypeNames() {
        ConverterHelper.fillPairs(
            new Object[] { Integer.valueOf(0), "/Btn", Integer.valueOf(2), "/Ch", Integer.valueOf(3), "/Sig", Integer.valueOf(1), 
                "/Tx" }, fieldTypeNames, null);
    }

    static  {
        // The static block comes after the table fields, so each Hashtable2 exists before it is
        // filled. The first call to any getter triggers class initialization, so the tables are
        // already populated when it runs.
        initBoxNames();
        initPageModeNames();
        initPageLayoutNames();
        initFieldTypeNames();
    }
}

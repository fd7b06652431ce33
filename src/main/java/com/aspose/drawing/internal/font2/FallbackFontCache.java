/*
 * Font source over caller-supplied font files and raw font data that also turns them into font
 * families and can create Font objects from them. Loading goes through the base class: while its
 * index is built, loadFontFile and loadFontData turn each file or byte array into families. Each
 * family is registered under the name it reports for every id in localeIds. createFont first asks
 * the face index for a face and its family, and only then falls back to this name table.
 * resetIndex drops the index and the name table together so both are rebuilt on the next build.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

public class FallbackFontCache extends FontSourceBase {
    /**
     * Ids passed to FontFamily.getName in registerFamily; each one yields a key in familiesByName,
     * so one family can be reachable under several names.
     */
    private static final int[] localeIds = new int[] { 1078, 1052, 1025, 2049, 3073, 4097, 5121, 6145, 7169, 8193,
            9217, 10241, 11265, 12289, 13313, 14337, 15361, 16385, 1067, 1101, 1068, 2092, 1069, 1059, 1093, 1026,
            1109, 1027, 1028, 2052, 3076, 4100, 5124, 1050, 1029, 1030, 1043, 2067, 1033, 2057, 3081, 4105, 5129,
            6153, 7177, 8201, 9225, 10249, 11273, 12297, 13321, 1061, 1080, 1065, 1035, 1036, 2060, 3084, 4108, 5132,
            6156, 1079, 1031, 2055, 3079, 4103, 5127, 1032, 1095, 1037, 1081, 1038, 1039, 1057, 1040, 2064, 1041, 1099,
            2144, 1087, 1111, 1042, 2066, 1062, 1063, 2087, 1071, 1086, 2110, 1100, 1112, 1102, 2145, 1044, 2068, 1096,
            1045, 1046, 2070, 1094, 1048, 1049, 1103, 3098, 2074, 1113, 1051, 1060, 1034, 2058, 3082, 4106, 5130, 6154,
            7178, 8202, 9226, 10250, 11274, 12298, 13322, 14346, 15370, 16394, 17418, 18442, 19466, 20490, 1072, 1089,
            1053, 2077, 1097, 1092, 1098, 1054, 1055, 1058, 1056, 2080, 1091, 2115, 1066 };

    /**
     * Every name registered by registerFamily mapped to its family; set_Item lets a later family
     * replace an earlier one under the same name.
     */
    private final Dictionary<String, FontFamily> familiesByName = new Dictionary<String, FontFamily>();

    @Override
    public Font createFont(String fontFamily, float emSize, int style) {
        // Building the index also fills familiesByName, because the build calls loadFontFile and
        // loadFontData.
        ensureIndex();

        FontFamily family = null;
        FontFaceInfo face = getIndex().findFamilyFace(fontFamily, style, false);
        if (face != null)
            family = FontFamilyCache2.findFamily(face);

        if (family != null)
            return new Font(family, emSize, style);

        FontFamily[] result = new FontFamily[] { family };
        
        // tryGetValue writes any family it finds into result[0]; a name hit counts only when that
        // family offers the requested style, otherwise createFont returns null.
        boolean exists = familiesByName.tryGetValue(fontFamily, result) && result[0].isStyleAvailable(style);
        family = result[0];

        if (exists)
            return new Font(family, emSize, style);

        return null;
    }

    @Override
    public FontFaceInfo loadFontFace(String fontFamily, int style) {
        // Passing true keeps findFamilyFace from switching on its style-3 adjustment, unlike
        // findExactFace, which passes false.
        return getIndex().findFamilyFace(fontFamily, style, true);
    }

    @Override
    public FontNameEntry[] getFaces() {
        return getIndex().getFaceInfos();
    }

    @Override
    public FontFaceInfo findExactFace(String familyName, int style) {
        return getIndex().findFamilyFace(familyName, style, false);
    }

    @Override
    public FontFaceInfo findFaceByName(String familyName, int style) {
        // findFace also retries with a substitute or parsed family name when the direct lookup
        // finds nothing.
        return getIndex().findFace(familyName, style, false);
    }

    @Override
    public FontFaceInfo findFaceByIndex(int style) {
        // Yields the default family's face, or the generic serif family's face when that one is
        // missing.
        return getIndex().findDefaultFace(style);
    }

    public FallbackFontCache(String[] fontFiles, byte[][] fontData) {
        super(fontFiles, fontData);
    }

    @Override
    protected void resetIndex() {
        // Clearing the name table keeps it in step with the index; the next ensureIndex reloads
        // the families into it.
        super.resetIndex();
        familiesByName.clear();
    }

    @Override
    protected void loadFontFile(String fontFile) {
        List<FontFamily> families = FontFamilyCache2.loadFamiliesFromFile(fontFile);
        // A null result from loadFamiliesFromFile means the file adds no families.
        if (families != null) {
            addFamilies(families);
        }
    }

    @Override
    protected void loadFontData(byte[] fontData) {
        List<FontFamily> families = FontFamilyCache2.loadFamiliesFromBytes(fontData);
        addFamilies(families);
    }

    private void addFamilies(List<FontFamily> families) {
        for (FontFamily family : families)
            registerFamily(family);
    }

    private void registerFamily(FontFamily family) {
        // Null families are skipped; otherwise one name is set per entry in localeIds.
        if (family != null)
            for (int i = 0; i < localeIds.length; i++)
                familiesByName.set_Item(family.getName(localeIds[i]), family);
    }
}

/*
 * Holds three lazily built static tables for known colors, all keyed by the same known-color
 * index: colorTable gives each index an ARGB int, colorNames gives its name, and colorLookup maps
 * an ARGB int back to a name. getKnownColorArgb and getKnownColorName read the first two directly
 * behind upper-bound guards. getKnownColorDescriptor uses the reverse map to turn an ARGB value
 * into a named ArgbColor when one matches. Each table is created on first use and kept in its
 * static field afterwards; the reverse map is derived from the other two, so building it forces
 * both to exist first.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Provides static methods for access known color tables.
 */
public final class SystemColorTables {
    /**
     * ARGB value per known-color index, 176 slots (0 to 175); slots that were never assigned hold
     * 0, which getKnownColorArgb returns as is and createColorLookup skips.
     */
    private static int[] colorTable;
    /**
     * Name per known-color index, 175 slots (0 to 174), one fewer than colorTable; slot 0 is left
     * null.
     */
    private static String[] colorNames;
    /**
     * Reverse map from an ARGB value to the name at the lowest index holding it; null until
     * getKnownColorDescriptor first runs.
     */
    private static Dictionary<Integer, String> colorLookup;


    /**
     * Resolves an ARGB int to a named ArgbColor when some index from 0 to 174 holds that value,
     * otherwise to a plain ArgbColor built from the raw value. Example: passing 0 always takes the
     * fromArgb branch, because 0 is never a key.
     */
    public static ArgbColor getKnownColorDescriptor(int argb) {
        ensureColorLookup();
        // One-element array used as the out parameter of tryGetValue; on a hit the name is written
        // to slot 0.
        String[] name = new String[]{null};
        boolean result = colorLookup.tryGetValue(argb, name);

        return ((result) ? ArgbColor.fromName(name[0]) : ArgbColor.fromArgb(argb));
    }

    /**
     * Returns the ARGB int for a known-color index, or 0 when the index is above 175 or its slot
     * was never filled, such as 1 to 26 and 168 to 174. A negative index is not guarded and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getKnownColorArgb(int knownColorIndex) {
        ensureColorTable();

        // 175 is the last slot of the 176-entry table, so every index up to it is in range.
        return (knownColorIndex <= 175) ? colorTable[knownColorIndex] : 0;
    }

    /**
     * Returns the name for an index from 1 to 174. Index 0 and any index above 174 give null,
     * including 175, which still has an ARGB value. A negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getKnownColorName(int knownColorIndex) {
        ensureColorNames();

        // The guard is one lower than in getKnownColorArgb because colorNames has 175 slots, not
        // 176.
        return (knownColorIndex <= 174) ? colorNames[knownColorIndex] : null;
    }

    /**
     * Builds the table only on the first call; later calls see the non-null field and return at
     * once.
     */
    private static void ensureColorTable() {
        if (colorTable == null) {
            createColorTable();
        }
    }

    /**
     * Fills a local array and stores it in colorTable only at the end, so within one thread the
     * field never refers to a partly filled table.
     */
    private static void createColorTable() {
        int[] table = new int[176];
        // Only indices 27 to 167 and 175 get values; 0 to 26 and 168 to 174 keep the default 0, so
        // they have no ARGB value here even though colorNames names them.
        table[27] = 16777215;
        table[28] = -984833;
        table[29] = -332841;
        table[30] = -16711681;
        table[31] = -8388652;
        table[32] = -983041;
        table[33] = -657956;
        table[34] = -6972;
        table[35] = -16777216;
        table[36] = -5171;
        table[37] = -16776961;
        table[38] = -7722014;
        table[39] = -5952982;
        table[40] = -2180985;
        table[41] = -10510688;
        table[42] = -8388864;
        table[43] = -2987746;
        table[44] = -32944;
        table[45] = -10185235;
        table[46] = -1828;
        table[47] = -2354116;
        table[48] = -16711681;
        table[49] = -16777077;
        table[50] = -16741493;
        table[51] = -4684277;
        table[52] = -5658199;
        table[53] = -16751616;
        table[54] = -4343957;
        table[55] = -7667573;
        table[56] = -11179217;
        table[57] = -29696;
        table[58] = -6737204;
        table[59] = -7667712;
        table[60] = -1468806;
        table[61] = -7357301;
        table[62] = -12042869;
        table[63] = -13676721;
        table[64] = -16724271;
        table[65] = -7077677;
        table[66] = -60269;
        table[67] = -16728065;
        table[68] = -9868951;
        table[69] = -14774017;
        table[70] = -5103070;
        table[71] = -1296;
        table[72] = -14513374;
        table[73] = -65281;
        table[74] = -2302756;
        table[75] = -460545;
        table[76] = -10496;
        table[77] = -2448096;
        table[78] = -8355712;
        table[79] = -16744448;
        table[80] = -5374161;
        table[81] = -983056;
        table[82] = -38476;
        table[83] = -3318692;
        table[84] = -11861886;
        table[85] = -16;
        table[86] = -989556;
        table[87] = -1644806;
        table[88] = -3851;
        table[89] = -8586240;
        table[90] = -1331;
        table[91] = -5383962;
        table[92] = -1015680;
        table[93] = -2031617;
        table[94] = -329006;
        table[95] = -2894893;
        table[96] = -7278960;
        table[97] = -18751;
        table[98] = -24454;
        table[99] = -14634326;
        table[100] = -7876870;
        table[101] = -8943463;
        table[102] = -5192482;
        table[103] = -32;
        table[104] = -16711936;
        table[105] = -13447886;
        table[106] = -331546;
        table[107] = -65281;
        table[108] = -8388608;
        table[109] = -10039894;
        table[110] = -16777011;
        table[111] = -4565549;
        table[112] = -7114533;
        table[113] = -12799119;
        table[114] = -8689426;
        table[115] = -16713062;
        table[116] = -12004916;
        table[117] = -3730043;
        table[118] = -15132304;
        table[119] = -655366;
        table[120] = -6943;
        table[121] = -6987;
        table[122] = -8531;
        table[123] = -16777088;
        table[124] = -133658;
        table[125] = -8355840;
        table[126] = -9728477;
        table[127] = -23296;
        table[128] = -47872;
        table[129] = -2461482;
        table[130] = -1120086;
        table[131] = -6751336;
        table[132] = -5247250;
        table[133] = -2396013;
        table[134] = -4139;
        table[135] = -9543;
        table[136] = -3308225;
        table[137] = -16181;
        table[138] = -2252579;
        table[139] = -5185306;
        table[140] = -8388480;
        table[141] = -65536;
        table[142] = -4419697;
        table[143] = -12490271;
        table[144] = -7650029;
        table[145] = -360334;
        table[146] = -744352;
        table[147] = -13726889;
        table[148] = -2578;
        table[149] = -6270419;
        table[150] = -4144960;
        table[151] = -7876885;
        table[152] = -9807155;
        table[153] = -9404272;
        table[154] = -1286;
        table[155] = -16711809;
        table[156] = -12156236;
        table[157] = -2968436;
        table[158] = -16744320;
        table[159] = -2572328;
        table[160] = -40121;
        table[161] = -12525360;
        table[162] = -1146130;
        table[163] = -663885;
        table[164] = -1;
        table[165] = -657931;
        table[166] = -256;
        table[167] = -6632142;
        // Index 175 is filled although colorNames stops at 174, so this value has no name in
        // colorNames.
        table[175] = -10079335;
        colorTable = table;
    }

    /**
     * Same lazy pattern as ensureColorTable, applied to the name array.
     */
    private static void ensureColorNames() {
        if (colorNames == null) {
            createColorNames();
        }
    }

    /**
     * Fills a local array and publishes it to colorNames once every slot from 1 to 174 has its
     * name.
     */
    private static void createColorNames() {
        String[] names = new String[175];
        names[1] = "ActiveBorder";
        names[2] = "ActiveCaption";
        names[3] = "ActiveCaptionText";
        names[4] = "AppWorkspace";
        // Names are assigned out of numeric order, with 168 to 174 placed among the lower indices;
        // only the index matters for lookups.
        names[168] = "ButtonFace";
        names[169] = "ButtonHighlight";
        names[170] = "ButtonShadow";
        names[5] = "Control";
        names[6] = "ControlDark";
        names[7] = "ControlDarkDark";
        names[8] = "ControlLight";
        names[9] = "ControlLightLight";
        names[10] = "ControlText";
        names[11] = "Desktop";
        names[171] = "GradientActiveCaption";
        names[172] = "GradientInactiveCaption";
        names[12] = "GrayText";
        names[13] = "Highlight";
        names[14] = "HighlightText";
        names[15] = "HotTrack";
        names[16] = "InactiveBorder";
        names[17] = "InactiveCaption";
        names[18] = "InactiveCaptionText";
        names[19] = "Info";
        names[20] = "InfoText";
        names[21] = "Menu";
        names[173] = "MenuBar";
        names[174] = "MenuHighlight";
        names[22] = "MenuText";
        names[23] = "ScrollBar";
        names[24] = "Window";
        names[25] = "WindowFrame";
        names[26] = "WindowText";
        names[27] = "Transparent";
        names[28] = "AliceBlue";
        names[29] = "AntiqueWhite";
        names[30] = "Aqua";
        names[31] = "Aquamarine";
        names[32] = "Azure";
        names[33] = "Beige";
        names[34] = "Bisque";
        names[35] = "Black";
        names[36] = "BlanchedAlmond";
        names[37] = "Blue";
        names[38] = "BlueViolet";
        names[39] = "Brown";
        names[40] = "BurlyWood";
        names[41] = "CadetBlue";
        names[42] = "Chartreuse";
        names[43] = "Chocolate";
        names[44] = "Coral";
        names[45] = "CornflowerBlue";
        names[46] = "Cornsilk";
        names[47] = "Crimson";
        names[48] = "Cyan";
        names[49] = "DarkBlue";
        names[50] = "DarkCyan";
        names[51] = "DarkGoldenrod";
        names[52] = "DarkGray";
        names[53] = "DarkGreen";
        names[54] = "DarkKhaki";
        names[55] = "DarkMagenta";
        names[56] = "DarkOliveGreen";
        names[57] = "DarkOrange";
        names[58] = "DarkOrchid";
        names[59] = "DarkRed";
        names[60] = "DarkSalmon";
        names[61] = "DarkSeaGreen";
        names[62] = "DarkSlateBlue";
        names[63] = "DarkSlateGray";
        names[64] = "DarkTurquoise";
        names[65] = "DarkViolet";
        names[66] = "DeepPink";
        names[67] = "DeepSkyBlue";
        names[68] = "DimGray";
        names[69] = "DodgerBlue";
        names[70] = "Firebrick";
        names[71] = "FloralWhite";
        names[72] = "ForestGreen";
        names[73] = "Fuchsia";
        names[74] = "Gainsboro";
        names[75] = "GhostWhite";
        names[76] = "Gold";
        names[77] = "Goldenrod";
        names[78] = "Gray";
        names[79] = "Green";
        names[80] = "GreenYellow";
        names[81] = "Honeydew";
        names[82] = "HotPink";
        names[83] = "IndianRed";
        names[84] = "Indigo";
        names[85] = "Ivory";
        names[86] = "Khaki";
        names[87] = "Lavender";
        names[88] = "LavenderBlush";
        names[89] = "LawnGreen";
        names[90] = "LemonChiffon";
        names[91] = "LightBlue";
        names[92] = "LightCoral";
        names[93] = "LightCyan";
        names[94] = "LightGoldenrodYellow";
        names[95] = "LightGray";
        names[96] = "LightGreen";
        names[97] = "LightPink";
        names[98] = "LightSalmon";
        names[99] = "LightSeaGreen";
        names[100] = "LightSkyBlue";
        names[101] = "LightSlateGray";
        names[102] = "LightSteelBlue";
        names[103] = "LightYellow";
        names[104] = "Lime";
        names[105] = "LimeGreen";
        names[106] = "Linen";
        names[107] = "Magenta";
        names[108] = "Maroon";
        names[109] = "MediumAquamarine";
        names[110] = "MediumBlue";
        names[111] = "MediumOrchid";
        names[112] = "MediumPurple";
        names[113] = "MediumSeaGreen";
        names[114] = "MediumSlateBlue";
        names[115] = "MediumSpringGreen";
        names[116] = "MediumTurquoise";
        names[117] = "MediumVioletRed";
        names[118] = "MidnightBlue";
        names[119] = "MintCream";
        names[120] = "MistyRose";
        names[121] = "Moccasin";
        names[122] = "NavajoWhite";
        names[123] = "Navy";
        names[124] = "OldLace";
        names[125] = "Olive";
        names[126] = "OliveDrab";
        names[127] = "Orange";
        names[128] = "OrangeRed";
        names[129] = "Orchid";
        names[130] = "PaleGoldenrod";
        names[131] = "PaleGreen";
        names[132] = "PaleTurquoise";
        names[133] = "PaleVioletRed";
        names[134] = "PapayaWhip";
        names[135] = "PeachPuff";
        names[136] = "Peru";
        names[137] = "Pink";
        names[138] = "Plum";
        names[139] = "PowderBlue";
        names[140] = "Purple";
        names[141] = "Red";
        names[142] = "RosyBrown";
        names[143] = "RoyalBlue";
        names[144] = "SaddleBrown";
        names[145] = "Salmon";
        names[146] = "SandyBrown";
        names[147] = "SeaGreen";
        names[148] = "SeaShell";
        names[149] = "Sienna";
        names[150] = "Silver";
        names[151] = "SkyBlue";
        names[152] = "SlateBlue";
        names[153] = "SlateGray";
        names[154] = "Snow";
        names[155] = "SpringGreen";
        names[156] = "SteelBlue";
        names[157] = "Tan";
        names[158] = "Teal";
        names[159] = "Thistle";
        names[160] = "Tomato";
        names[161] = "Turquoise";
        names[162] = "Violet";
        names[163] = "Wheat";
        names[164] = "White";
        names[165] = "WhiteSmoke";
        names[166] = "Yellow";
        names[167] = "YellowGreen";
        colorNames = names;
    }

    /**
     * Same lazy pattern; the first call also builds colorTable and colorNames through
     * createColorLookup.
     */
    private static void ensureColorLookup() {
        if (colorLookup == null) {
            createColorLookup();
        }
    }

    /**
     * Builds the reverse map from colorTable and colorNames, which must both exist before either
     * is read, hence the two ensure calls first.
     */
    private static void createColorLookup() {
        ensureColorTable();
        ensureColorNames();

        // The initial capacity equals the number of indices scanned, so it covers every entry even
        // before zeros and duplicates are dropped.
        Dictionary<Integer, String> lookup = new Dictionary<>(175);

        // Maps ARGB values to the first known color name that uses them.
        for (int i = 0; i < 175; i++) {
            // For duplicate values the first index wins: Aqua (30) shadows Cyan (48), and Fuchsia
            // (73) shadows Magenta (107). Indices holding 0 have no ARGB value and are skipped,
            // so key 0 is never in the lookup.
            if (colorTable[i] != 0 && !lookup.containsKey(colorTable[i])) {
                // Scanning stops before index 175 because colorNames has no slot for it, so index
                // 175 is never added and its value resolves to a name only if an earlier index
                // shares it.
                lookup.addItem(Integer.valueOf(colorTable[i]), colorNames[i]);
            }
        }

        // The map is published only after every entry has been added.
        colorLookup = lookup;
    }
}

/*
 * Picks a system face for a LogFont from its pitch-and-family byte and style flags, used when no
 * name-based match exists. resolveFont tries a fixed Arial or Times New Roman choice first, then
 * scans the FontRegistry faces, then the SystemFontCache faces, and returns the first hit.
 * searchFontList filters each face entry by bytes of its data array against the high and low parts
 * of the pitch-and-family value. When no entry passes, it falls back to findFaceByIndex.
 */
package com.aspose.drawing.internal.fontlookup;

import com.aspose.drawing.internal.bmp2.LogFont;
import com.aspose.drawing.internal.bmp2.PackedFlags;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.FontNameEntry;
import com.aspose.drawing.internal.font2.FontRegistry;
import com.aspose.drawing.internal.font2.FontSourceBase;
import com.aspose.drawing.internal.font2.SystemFontCache;
import com.aspose.drawing.internal.font2.SystemFontSource;

public final class FontResolver {

    /**
     * The result is null only when the basic lookup misses and both list searches, including their
     * index fallbacks, return null.
     */
    public static FontFaceInfo resolveFont(SystemFontSource fontSource, LogFont logFont) {
        FontFaceInfo fontInfo;

        // check for "basic" font
        if ((fontInfo = findBasicFont(logFont)) != null) {
            return fontInfo;
        }

        // Registry faces are searched before the full system cache, so a registry entry wins when
        // both lists hold a matching face.
        FontSourceBase fontList = FontRegistry.getInstance();
        if ((fontInfo = searchFontList(fontList, logFont)) != null) {
            return fontInfo;
        }

        // try searching all system fonts
        fontList = SystemFontCache.getInstance();
        fontInfo = searchFontList(fontList, logFont);

        return fontInfo;
    }

    private static FontFaceInfo findBasicFont(LogFont logFont) {

        FontFaceInfo fontInfo = null;

        // get style parameters
        int style = FontFactory.toStyleFlags(logFont);

        // get font list
        FontSourceBase fontList = SystemFontCache.getInstance();

        // Here the low part is treated as the family and the high part as the pitch.
        PackedFlags packPitchAndFamily = new PackedFlags(logFont.pitchAndFamily);
        byte family = packPitchAndFamily.getLow();
        byte pitch = packPitchAndFamily.getHigh();

        // Pairs select as follows: family 2 with pitch 0 or 2, or family 0 with pitch 0, asks for
        // Arial. Family 0 or 2 with pitch 1 asks for Times New Roman. Every other pair, and a face
        // that isn't found, returns null so the list searches run. Example: low 2 with high 1
        // selects Times New Roman.
        if (((family == 2) && (pitch == 0 || pitch ==
                2)) || ((family == 0) && (pitch == 0))) {
            // find Arial name
            fontInfo = fontList.findFaceByName("Arial", style);

            if (fontInfo != null) {
                return fontInfo;
            }
        } else if (((family == 2) || (family == 0)) && (pitch == 1)) {
            // find Times New Roman name
            fontInfo = fontList.findFaceByName("Times New Roman", style);
            if (fontInfo != null) {
                return fontInfo;
            }
        }
        return null;
    }

    /**
     * Walks the faces in the list's own order and returns the first whose data passes the filter
     * for the pitch-and-family value. In this method the high part selects the switch case and the
     * low part is the one named family.
     */
    private static FontFaceInfo searchFontList(FontSourceBase fontList, LogFont logFont) {
        FontFaceInfo fontInfo = null;

        // get style parameters
        int style = FontFactory.toStyleFlags(logFont);

        PackedFlags packPitchAndFamily = new PackedFlags(logFont.pitchAndFamily);
        byte family = packPitchAndFamily.getLow();

        // parse through faces info to match font
        for (FontNameEntry entry : fontList.getFaces()) {
            // Each data array must hold at least four bytes. data[3] decides isSymbol, data[1]
            // decides isMicrosoft and isNotMacintosh, and data[0] is tested in cases 4 and 5.
            boolean isSymbol, isMicrosoft, isNotMacintosh;
            byte[] data = entry.getData();
            isSymbol = ((data[3] & 0xFF) == 9);

            isMicrosoft = (((data[1] & 0xFF) == 11) ||
                    ((data[1] & 0xFF) == 12) ||
                    ((data[1] & 0xFF) == 13));

            // isNotMacintosh is false both for the three isMicrosoft values and for the value 1.
            isNotMacintosh = !(isMicrosoft || ((data[1] & 0xFF) == 1));

            // Each case first gates on a property of the entry, and then the low part chooses: 0
            // accepts any entry, 1 only symbol entries, 2 only non-symbol entries, and any other
            // value accepts none. Case 3 ignores the low part and accepts any symbol entry. A high
            // part outside 0 to 5 matches nothing. Example: high 2 with low 1 tries only entries
            // whose data[1] is 11, 12 or 13 and whose data[3] is 9.
            switch (packPitchAndFamily.getHigh()) {
                case 0:
                    switch (family) {
                        case 0:
                            fontInfo = fontList.findExactFace(entry.getFamilyName(), style);
                            break;
                        case 1:
                            if (isSymbol) {
                                fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                        style);
                            }
                            break;
                        case 2:
                            if (!isSymbol) {
                                fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                        style);
                            }
                            break;
                    }
                    break;

                // Case 1 requires isNotMacintosh; case 2 below requires isMicrosoft.
                case 1:
                    if (isNotMacintosh) {
                        switch (family) {
                            case 0:
                                fontInfo = fontList.findExactFace(entry.getFamilyName(), style);
                                break;
                            case 1:
                                if (isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                            case 2:
                                if (!isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                        }
                    }
                    break;

                case 2:
                    if (isMicrosoft) {
                        switch (family) {
                            case 0:
                                fontInfo = fontList.findExactFace(entry.getFamilyName(), style);
                                break;
                            case 1:
                                if (isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                            case 2:
                                if (!isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                        }
                    }
                    break;

                case 3:
                    if (isSymbol) {
                        fontInfo = fontList.findExactFace(entry.getFamilyName(), style);
                    }
                    break;

                // Cases 4 and 5 require data[0] to be 3 and 4 respectively.
                case 4:
                    if ((data[0] & 0xFF) == 3) {
                        switch (family) {
                            case 0:
                                fontInfo = fontList.findExactFace(entry.getFamilyName(), style);
                                break;
                            case 1:
                                if (isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                            case 2:
                                if (!isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                        }
                    }
                    break;

                case 5:
                    if ((data[0] & 0xFF) == 4) {
                        switch (family) {
                            case 0:
                                fontInfo = fontList.findExactFace(entry.getFamilyName(), style);
                                break;
                            case 1:
                                if (isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                            case 2:
                                if (!isSymbol) {
                                    fontInfo = fontList.findExactFace(entry.getFamilyName(),
                                            style);
                                }
                                break;
                        }
                    }
                    break;
            }
            // fontInfo is null at the start of each pass, because any non-null hit returns at
            // once.
            if (fontInfo != null) {
                return fontInfo;
            }
        }

        // When no entry passes, the style flags are handed to findFaceByIndex and its result is
        // returned unchanged.
        fontInfo = fontList.findFaceByIndex(style);

        return fontInfo;
    }
}

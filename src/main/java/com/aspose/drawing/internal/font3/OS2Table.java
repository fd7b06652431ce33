/*
 * Parses an OS/2 table field by field in file order, with signed values in shorts and unsigned
 * ones widened into int or long. The version decides how far it reads. Version 0 stops after
 * usWinDescent, version 1 adds the two code page ranges, and version 2 or higher also reads
 * sxHeight through usMaxContext. Fields that are not read keep their zero defaults. getStyleFlags
 * turns fsSelection into a compact style mask.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.encoding2.BinaryReader;

class OS2Table
{
    int version;
    short xAvgCharWidth;
    int usWeightClass;
    int usWidthClass;
    int fsType;
    short ySubscriptXSize;
    short ySubscriptYSize;
    short ySubscriptXOffset;
    short ySubscriptYOffset;
    short ySuperscriptXSize;
    short ySuperscriptYSize;
    short ySuperscriptXOffset;
    short ySuperscriptYOffset;
    short yStrikeoutSize;
    short yStrikeoutPosition;
    short sFamilyClass;
    byte panose[] ;
    long ulUnicodeRange1;
    long ulUnicodeRange2;
    long ulUnicodeRange3;
    long ulUnicodeRange4;
    byte achVendID[] ;
    int fsSelection;
    int usFirstCharIndex;
    int usLastCharIndex;
    short sTypoAscender;
    short sTypoDescender;
    short sTypoLineGap;
    int usWinAscent;
    int usWinDescent;
    long ulCodePageRange1;
    long ulCodePageRange2;
    short sxHeight;
    short sCapHeight;
    int usDefaultChar;
    int usBreakChar;
    int usMaxContext;

    OS2Table(BinaryReader reader) {
        version = reader.readUInt16();
        xAvgCharWidth = reader.readInt16();
        usWeightClass = reader.readUInt16();
        usWidthClass = reader.readUInt16();
        fsType = reader.readUInt16();
        ySubscriptXSize = reader.readInt16();
        ySubscriptYSize = reader.readInt16();
        ySubscriptXOffset = reader.readInt16();
        ySubscriptYOffset = reader.readInt16();
        ySuperscriptXSize = reader.readInt16();
        ySuperscriptYSize = reader.readInt16();
        ySuperscriptXOffset = reader.readInt16();
        ySuperscriptYOffset = reader.readInt16();
        yStrikeoutSize = reader.readInt16();
        yStrikeoutPosition = reader.readInt16();
        sFamilyClass = reader.readInt16();
        // panose is 10 bytes and achVendID 4 bytes, both kept as raw bytes.
        panose = reader.readBytes(10);
        ulUnicodeRange1 = reader.readUInt32();

        ulUnicodeRange2 = reader.readUInt32();
        ulUnicodeRange3 = reader.readUInt32();
        ulUnicodeRange4 = reader.readUInt32();

        achVendID = reader.readBytes(4);
        fsSelection = reader.readUInt16();
        usFirstCharIndex = reader.readUInt16();
        usLastCharIndex = reader.readUInt16();
        sTypoAscender = reader.readInt16();
        sTypoDescender = reader.readInt16();
        sTypoLineGap = reader.readInt16();
        usWinAscent = reader.readUInt16();
        usWinDescent = reader.readUInt16();

        // The version is compared as unsigned, and each later block is read only for a version
        // that carries it.
        if ((version & '\uffff') > 0) {
            ulCodePageRange1 = reader.readUInt32();
            ulCodePageRange2 = reader.readUInt32();

            if ((version & '\uffff') > 1) {
                sxHeight = reader.readInt16();
                sCapHeight = reader.readInt16();
                usDefaultChar = reader.readUInt16();
                usBreakChar = reader.readUInt16();
                usMaxContext = reader.readUInt16();
            }
        }
    }

    /**
     * Maps fsSelection italic (bit 0) to 2, underscore (bit 1) to 4, strikeout (bit 4) to 8 and
     * bold (bit 5) to 1, dropping every other bit. Example: fsSelection 0x21 gives 2 | 1 = 3.
     */
    final int getStyleFlags() {
        return 0 | ((fsSelection & '\uffff' & 1) != 0 ? 2 : 0) | ((fsSelection & '\uffff' & 2) != 0 ? 4 : 0) | ((fsSelection & '\uffff' & 16) != 0 ? 8 : 0) | ((fsSelection & '\uffff' & 32) != 0 ? 1 : 0);
    }
}

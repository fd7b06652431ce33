package com.aspose.drawing.internal.fontdata;

import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.interpreter.InterpreterOptions;
import com.aspose.drawing.internal.postscript.NamedBytes;

/**
 * The font dictionary of a Type 1 font program as the loader reads it: the FontInfo and Private
 * dictionaries, the CharStrings, the font matrix and bounding box, and the top-level entries.
 */
public class FontData
{
    /**
     * The FontInfo dictionary: names and the values that describe the font's design.
     */
    public static class FontInfo
    {
        private String familyName;
        private String subfamilyName;
        private String fullName;
        private String weight;
        private String version;
        private String notice;
        private double italicAngle;
        private double underlinePosition;
        private double underlineThickness;
        private boolean fixedPitch;

        public final String getFamilyName()
        {
            return familyName;
        }

        public final void setFamilyName(String value)
        {
            familyName = value;
        }

        /** The style part of the name, as the font program names its subfamily. */
        public final String getSubfamilyName()
        {
            return subfamilyName;
        }

        public final void setSubfamilyName(String value)
        {
            subfamilyName = value;
        }

        public final void setFullName(String value)
        {
            fullName = value;
        }

        public final void setWeight(String value)
        {
            weight = value;
        }

        public final void setVersion(String value)
        {
            version = value;
        }

        public final void setNotice(String value)
        {
            notice = value;
        }

        public final double getItalicAngle()
        {
            return italicAngle;
        }

        public final void setItalicAngle(double value)
        {
            italicAngle = value;
        }

        public final void setUnderlinePosition(double value)
        {
            underlinePosition = value;
        }

        public final void setUnderlineThickness(double value)
        {
            underlineThickness = value;
        }

        public final void setFixedPitch(boolean value)
        {
            fixedPitch = value;
        }
    }

    /**
     * The Private dictionary: hinting values, the charstring subroutines and the number of random
     * bytes (lenIV) that start each encrypted charstring.
     */
    public static class PrivateDict
    {
        private InterpreterOptions subroutines = new InterpreterOptions();
        private int lenIV = 4;
        private String stdHW;
        private String stdVW;
        private String stemSnapH;
        private String stemSnapV;
        private String readProcedure;
        private String defProcedure;
        private String putProcedure;
        private String minFeature;
        private double[] blueValues;
        private double[] otherBlues;
        private double[] familyBlues;
        private double[] familyOtherBlues;
        private double blueScale = 0.039625;
        private int blueShift = 7;
        private int blueFuzz = 1;
        private boolean forceBold;
        private int languageGroup;
        private int password;

        /** The Subrs, that callsubr runs by index. */
        public final InterpreterOptions getSubroutines()
        {
            return subroutines;
        }

        public final void setSubroutines(InterpreterOptions value)
        {
            subroutines = value;
        }

        public final int getLenIV()
        {
            return lenIV;
        }

        public final void setLenIV(int value)
        {
            lenIV = value;
        }

        public final void setStdHW(String value)
        {
            stdHW = value;
        }

        public final void setStdVW(String value)
        {
            stdVW = value;
        }

        public final void setStemSnapH(String value)
        {
            stemSnapH = value;
        }

        public final void setStemSnapV(String value)
        {
            stemSnapV = value;
        }

        /** The name the font program gives its procedure for reading binary charstrings (RD or -|). */
        public final void setReadProcedure(String value)
        {
            readProcedure = value;
        }

        /** The name of the procedure that ends a definition (ND or |-). */
        public final void setDefProcedure(String value)
        {
            defProcedure = value;
        }

        /** The name of the procedure that ends a subroutine's entry (NP or |). */
        public final void setPutProcedure(String value)
        {
            putProcedure = value;
        }

        public final void setMinFeature(String value)
        {
            minFeature = value;
        }

        public final void setBlueValues(double[] value)
        {
            blueValues = value;
        }

        public final void setOtherBlues(double[] value)
        {
            otherBlues = value;
        }

        public final void setFamilyBlues(double[] value)
        {
            familyBlues = value;
        }

        public final void setFamilyOtherBlues(double[] value)
        {
            familyOtherBlues = value;
        }

        public final void setBlueScale(double value)
        {
            blueScale = value;
        }

        public final void setBlueShift(int value)
        {
            blueShift = value;
        }

        public final void setBlueFuzz(int value)
        {
            blueFuzz = value;
        }

        public final void setForceBold(boolean value)
        {
            forceBold = value;
        }

        public final void setLanguageGroup(int value)
        {
            languageGroup = value;
        }

        public final void setPassword(int value)
        {
            password = value;
        }
    }

    /**
     * The CharStrings dictionary: the glyphs' charstrings in file order, and each glyph name's
     * position among them.
     */
    public static class CharStrings
    {
        public NamedBytes[] glyphs;
        public Hashtable2 indexByName;
    }

    /**
     * A numeric array of the font dictionary: the FontMatrix, or the FontBBox (left, bottom,
     * right, top).
     */
    public static class Values
    {
        private double[] values;

        Values(double[] initial)
        {
            values = initial;
        }

        public final double[] getValues()
        {
            return values;
        }

        public final void setValues(double[] value)
        {
            values = value;
        }

        public final double getLeft()
        {
            return values[0];
        }

        public final double getBottom()
        {
            return values[1];
        }

        public final double getRight()
        {
            return values[2];
        }

        public final double getTop()
        {
            return values[3];
        }
    }

    /**
     * The Metrics dictionary entry of the font dictionary, kept as its text.
     */
    public static class Metrics
    {
        private String value;

        public final void setValue(String text)
        {
            value = text;
        }
    }

    private final FontInfo fontInfo = new FontInfo();
    private final PrivateDict privateDict = new PrivateDict();
    private final CharStrings charStrings = new CharStrings();
    private final Values fontMatrix = new Values(new double[] { 0.001, 0, 0, 0.001, 0, 0 });
    private final Values fontBBox = new Values(new double[] { 0, 0, 0, 0 });
    private final Metrics metrics = new Metrics();
    private String fontName;
    private String fullName;
    private int paintType;
    private int fontType = 1;
    private int uniqueId;
    private double strokeWidth;
    private byte[] privateData;

    public final FontInfo getFontInfo()
    {
        return fontInfo;
    }

    public final PrivateDict getPrivateDict()
    {
        return privateDict;
    }

    public final CharStrings getCharStrings()
    {
        return charStrings;
    }

    /** The FontMatrix, from glyph space to text space; 0.001 scale by default. */
    public final Values getFontMatrix()
    {
        return fontMatrix;
    }

    /** The FontBBox: left, bottom, right and top in glyph space. */
    public final Values getFontBBox()
    {
        return fontBBox;
    }

    public final Metrics getMetrics()
    {
        return metrics;
    }

    /** The PostScript name of the font dictionary's FontName entry. */
    public final String getFontName()
    {
        return fontName;
    }

    public final void setFontName(String value)
    {
        fontName = value;
    }

    public final String getFullName()
    {
        return fullName;
    }

    public final void setFullName(String value)
    {
        fullName = value;
    }

    public final void setPaintType(int value)
    {
        paintType = value;
    }

    public final void setFontType(int value)
    {
        fontType = value;
    }

    public final void setUniqueId(int value)
    {
        uniqueId = value;
    }

    public final void setStrokeWidth(double value)
    {
        strokeWidth = value;
    }

    /** The decrypted eexec part of the font file, that the private dictionary is read from. */
    public final byte[] getPrivateData()
    {
        return privateData;
    }

    public final void setPrivateData(byte[] value)
    {
        privateData = value;
    }
}

/*
 * Static helpers for symbol fonts: detecting them by name, replacing a few legacy font names, and
 * moving characters between the 0xF020–0xF0FF range and single-byte codes by adding or removing
 * 0xF000.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.StringFormatter;

/** Helper for translating legacy symbol-font code points and font names. */
public final class SymbolFontHelper
{
    /** Prevent instantiation. */
    private SymbolFontHelper()
    {
    }

    public static boolean isSymbolFont(String fontName)
    {
        // True when any of the four names is found at some position in fontName (index 0 or
        // later), not only on an exact match.
        return 0 <= StringFormatter.indexOf(fontName, "Symbol")
            || 0 <= StringFormatter.indexOf(fontName, "Webdings")
            || 0 <= StringFormatter.indexOf(fontName, "Wingdings")
            || 0 <= StringFormatter.indexOf(fontName, "Dingbats");
    }

    public static String mapFontName(String fontName)
    {
        // Exact, case-sensitive comparisons via String.equals; a null or unlisted name is returned
        // unchanged.
        if ("Helv".equals(fontName))
        {
            return "Arial";
        }
        else if ("Tms Rmn".equals(fontName))
        {
            return "Times New Roman";
        }
        else if ("MS Serif".equals(fontName))
        {
            return "Times New Roman";
        }
        else if ("MS Sans Serif".equals(fontName))
        {
            return "Microsoft Sans Serif";
        }
        else if ("Courier".equals(fontName))
        {
            return "Courier New";
        }
        else
        {
            return fontName;
        }
    }

    public static char decodeSymbolChar(char value)
    {
        if (isSymbolRange(value))
        {
            // Only 0xF020–0xF0FF is shifted: 0xF041 becomes 0x41, while 0xF010 or plain ASCII pass
            // through.
            return (char)(value - 0xf000);
        }

        return value;
    }

    public static String decodeSymbolString(String value)
    {
        int length = value.length();
        TextBuilder stringBuilder = new TextBuilder(length);

        for (int i = 0; i < length; ++i)
        {
            stringBuilder.append(decodeSymbolChar(value.charAt(i)));
        }

        return stringBuilder.toString();
    }

    public static boolean isSymbolRange(char value)
    {
        return value >= 0xf020 && value <= 0xf0ff;
    }

    public static char encodeSymbolChar(char value)
    {
        // Adds 0xF000 with no range check, so decodeSymbolChar restores the input only for
        // 0x20–0xFF; 0x41 becomes 0xF041.
        return (char)(value + 0xf000);
    }
}

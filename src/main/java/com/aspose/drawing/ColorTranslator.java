/*
 * Converts Color values to and from HTML text and the integer forms used by OLE and Win32.
 * fromHtml tries, in order, #RRGGBB or #RGB hex, the spelling LightGrey, a lazily built table of
 * lowercase system-colour names, and finally ColorConverter.convertValue. toHtml goes the other
 * way, giving a system-colour keyword, a colour name or #RRGGBB. fromOle reads an integer with top
 * byte 0x80 and a low part up to 24 as a system-colour code mapped through known-colour indices,
 * and any other integer as 0x00BBGGRR. toOle maps the same indices back to those codes and falls
 * back to toWin32.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.colors.ColorFactory;
import com.aspose.drawing.internal.geometry2.ColorHelper;
import com.aspose.drawing.internal.geometry2.SystemColorTables;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Locale;
import java.util.Objects;

/**
 * Translates colors to and from HTML, OLE and Win32 color representations.
 */
public final class ColorTranslator
{
    /**
     * Null until fromHtml first needs a name lookup. Volatile, so the table assigned by
     * initHtmlColorNames is seen fully filled.
     */
    private static volatile Dictionary<String, Color> htmlColorNames;

    /**
     * ColorTranslator.fromHtml() translates an HTML color representation to a Color
     * object.
     * 
     * @param htmlColor The string representation of an HTML color.
     * @return The Color structure that represents the HTML color.
     */
    public static Color fromHtml(String htmlColor)
    {
        // Stays a default Color when no step matches. Null or empty input returns it as is; other
        // text that no earlier step matches reaches ColorConverter.
        Color backColor = new Color();
        if (htmlColor != null && htmlColor.length() != 0)
        {
            // Only '#' followed by exactly three or six characters is read here; "#12345" and the
            // like fall through to the later steps.
            if (htmlColor.charAt(0) == '#' && (htmlColor.length() == 7 || htmlColor.length() == 4))
            {
                // StringFormatter.substring takes start and length, so the pairs start at 1, 3 and
                // 5: "#1A2B3C" gives red 26, green 43 and blue 60.
                if (htmlColor.length() == 7)
                    Color.fromArgb(Base64Encoder.toInt32(StringFormatter.substring(htmlColor, 1, 2), 16), Base64Encoder.toInt32(StringFormatter.substring(htmlColor, 3, 2), 16), Base64Encoder.toInt32(StringFormatter.substring(htmlColor, 5, 2), 16)).CloneTo(backColor);
                else
                {
                    // Short form: each digit is doubled, so "#F80" becomes "FF", "88" and "00",
                    // that is 255, 136 and 0.
                    String r = CharacterUtils.toStringChar(htmlColor.charAt(1));
                    String g = CharacterUtils.toStringChar(htmlColor.charAt(2));
                    String b = CharacterUtils.toStringChar(htmlColor.charAt(3));
                    r = StringFormatter.concat(new String[] { r, r });
                    g = StringFormatter.concat(new String[] { g, g });
                    b = StringFormatter.concat(new String[] { b, b });
                    Color.fromArgb(Base64Encoder.toInt32(r, 16), Base64Encoder.toInt32(g, 16), Base64Encoder.toInt32(b, 16)).CloneTo(backColor);
                }
            }
            // The spelling LightGrey is mapped to Color.getLightGray before the name table is
            // consulted; toHtml gives the same spelling back.
            if (backColor.isEmpty() && StringFormatter.equals(htmlColor, "LightGrey", (short)5))
                Color.getLightGray().CloneTo(backColor);
            if (backColor.isEmpty())
            {
                // Unsynchronized check; initHtmlColorNames re-checks under its lock, so racing
                // callers build the table only once.
                if (htmlColorNames == null)
                    initHtmlColorNames();
                // tryGetValue writes into slot 0 of this array, which serves as an out parameter.
                Color[] tempOut = new Color[] {Color.EMPTY};
                Color tmpColor = new Color();
                // The table's keys are all lowercase, so the text is lowercased with Locale.ROOT
                // first; "ButtonFace" then finds "buttonface" whatever the default locale.
                boolean chr = htmlColorNames.tryGetValue(StringFormatter.toLower(htmlColor, Culture.fromLocale(Locale.ROOT)), tempOut);
                tempOut[0].CloneTo(tmpColor);
                if (chr)
                    tmpColor.CloneTo(backColor);
            }
            if (backColor.isEmpty())
            {
                // Last resort: named colours, number lists and prefixed hex, split on the current
                // culture's list separator. Text it cannot read raises ArgumentException, and
                // convertValue returns null only for non-String input.
                Object colorObj = Objects.requireNonNull(ColorConverter.convertValue(null, htmlColor));
                backColor = TypeHelper.castTo(colorObj, Color.class);
            }
        }
        return backColor;
    }

    /**
     * ColorTranslator.toHtml() translates a Color to an HTML value.
     * 
     * @param c The Color to be translated.
     * @return The string that represents the HTML color.
     */
    public static String toHtml(Color c)
    {
        String s = StringFormatter.EMPTY;
        // An empty Color gives the empty string.
        if (c.isEmpty())
            return s;
        // System colours become CSS system-colour keywords through their known-colour index; an
        // index not listed below gives the empty string.
        if (ColorHelper.isSystemColor(c))
        {
            int knownColor = ColorHelper.toKnownColorIndex(c);
            // Several indices share a keyword: 5 and 8 give buttonface, 13 and 15 give highlight,
            // and 2 and 171 give activecaption. The keyword alone therefore does not identify the
            // index.
            switch (knownColor)
            {
                case 1:
                    return "activeborder";
                case 2:
                    return "activecaption";
                case 3:
                    return "captiontext";
                case 4:
                    return "appworkspace";
                case 5:
                    return "buttonface";
                case 6:
                    return "buttonshadow";
                case 7:
                    return "threeddarkshadow";
                case 8:
                    return "buttonface";
                case 9:
                    return "buttonhighlight";
                case 10:
                    return "buttontext";
                case 11:
                    return "background";
                case 12:
                    return "graytext";
                case 13:
                case 15:
                    return "highlight";
                case 14:
                    return "highlighttext";
                case 16:
                    return "inactiveborder";
                case 17:
                    return "inactivecaption";
                case 18:
                    return "inactivecaptiontext";
                case 19:
                    return "infobackground";
                case 20:
                    return "infotext";
                case 21:
                    return "menu";
                case 22:
                    return "menutext";
                case 23:
                    return "scrollbar";
                case 24:
                    return "window";
                case 25:
                    return "windowframe";
                case 26:
                    return "windowtext";
                case 171:
                    return "activecaption";
                case 172:
                    return "inactivecaption";
                case 173:
                    return "menu";
                case 174:
                    return "highlighttext";
                default:
                    return s;
            }
        }
        // Named, non-system colours give their name, with LightGray spelled LightGrey to match
        // fromHtml.
        if (c.isNamedColor())
        {
            if (Color.op_Equality(c, Color.getLightGray()))
            {
                s = "LightGrey";
            }
            else
            {
                s = c.getName();
            }
        }
        else
        {
            // Unnamed colours become #RRGGBB with two uppercase hex digits each and alpha dropped:
            // red 26, green 43 and blue 60 give "#1A2B3C".
            s = StringFormatter.concat(new String[] { "#", NumberFormatter.format(c.getR(), "X2", null), NumberFormatter.format(c.getG(), "X2", null), NumberFormatter.format(c.getB(), "X2", null) });
        }
        return s;
    }

    /**
     * ColorTranslator.fromWin32() translates a Windows color value to a Color
     * object.
     * 
     * @param win32Color The int that represents the Windows color to be
     *            translated.
     * @return The Color structure that represents the translated Windows color.
     */
    public static Color fromWin32(int win32Color)
    {
        // Win32 and OLE values are read the same way.
        return ColorTranslator.fromOle(win32Color);
    }

    /**
     * ColorTranslator.fromOle() translates an OLE color value to a Color object.
     * 
     * @param oleColor The int that represents the OLE color to be translated.
     * @return The Color structure that represents the translated OLE color.
     */
    public static Color fromOle(int oleColor)
    {
        // Sign-extending to long and masking off the low 24 bits leaves only the top byte. The
        // test passes when that byte is 0x80 and the low part is at most 24 (0x18): 0x8000000F
        // passes, while 0x00FF0000 and 0x80000019 do not.
        if ((int)(oleColor & ~0xFFFFFFL) == 0x80000000 && (oleColor & 0xFFFFFF) <= 24)
        {
            // Each code from 0x80000000 to 0x80000018 maps to one known-colour index, and toOle
            // maps each of those indices back to the same code.
            switch (oleColor)
            {
                case 0x80000000:
                    return ColorHelper.fromKnownColorIndex(23);
                case 0x80000001:
                    return ColorHelper.fromKnownColorIndex(11);
                case 0x80000002:
                    return ColorHelper.fromKnownColorIndex(2);
                case 0x80000003:
                    return ColorHelper.fromKnownColorIndex(17);
                case 0x80000004:
                    return ColorHelper.fromKnownColorIndex(21);
                case 0x80000005:
                    return ColorHelper.fromKnownColorIndex(24);
                case 0x80000006:
                    return ColorHelper.fromKnownColorIndex(25);
                case 0x80000007:
                    return ColorHelper.fromKnownColorIndex(22);
                case 0x80000008:
                    return ColorHelper.fromKnownColorIndex(26);
                case 0x80000009:
                    return ColorHelper.fromKnownColorIndex(3);
                case 0x8000000A:
                    return ColorHelper.fromKnownColorIndex(1);
                case 0x8000000B:
                    return ColorHelper.fromKnownColorIndex(16);
                case 0x8000000C:
                    return ColorHelper.fromKnownColorIndex(4);
                case 0x8000000D:
                    return ColorHelper.fromKnownColorIndex(13);
                case 0x8000000E:
                    return ColorHelper.fromKnownColorIndex(14);
                case 0x8000000F:
                    return ColorHelper.fromKnownColorIndex(5);
                case 0x80000010:
                    return ColorHelper.fromKnownColorIndex(6);
                case 0x80000011:
                    return ColorHelper.fromKnownColorIndex(12);
                case 0x80000012:
                    return ColorHelper.fromKnownColorIndex(10);
                case 0x80000013:
                    return ColorHelper.fromKnownColorIndex(18);
                case 0x80000014:
                    return ColorHelper.fromKnownColorIndex(9);
                case 0x80000015:
                    return ColorHelper.fromKnownColorIndex(7);
                case 0x80000016:
                    return ColorHelper.fromKnownColorIndex(8);
                case 0x80000017:
                    return ColorHelper.fromKnownColorIndex(20);
                case 0x80000018:
                    return ColorHelper.fromKnownColorIndex(19);
                case 0x8000001B:
                    return ColorHelper.fromKnownColorIndex(171);
                case 0x8000001C:
                    return ColorHelper.fromKnownColorIndex(172);
                case 0x8000001D:
                    return ColorHelper.fromKnownColorIndex(174);
                case 0x8000001E:
                    return ColorHelper.fromKnownColorIndex(173);
            }
        }
        // Any other value is read as 0x00BBGGRR with the top byte ignored: 0x00332211 gives red
        // 0x11, green 0x22 and blue 0x33, each masked to 0 through 255. The resulting ARGB value
        // passes through the known-colour descriptor lookup and ColorFactory to build the returned
        // Color.
        return ColorFactory.toColor(SystemColorTables.getKnownColorDescriptor(Color.fromArgb((byte)(oleColor & 0xFF) & 0xFF, (byte)(oleColor >> 8 & 0xFF) & 0xFF, (byte)(oleColor >> 16 & 0xFF) & 0xFF).toArgb()));
    }
    
    /**
     * Translates the specified Color structure to a GDI color.
     * 
     * @param c The Color structure to be translated.
     * @return The GDI color that this Color structure translates to.
     */
    public static int toWin32(Color c)
    {
        // Packs red into the low byte, then green and blue, dropping alpha: red 0x11, green 0x22
        // and blue 0x33 give 0x00332211, the layout fromOle reads.
        return c.getR() & 0xFF | (c.getG() & 0xFF) << 8 | (c.getB() & 0xFF) << 16;
    }

    /**
     * Translates the specified Color structure to an OLE color.
     * 
     * @param c The Color structure to be translated.
     * @return The OLE color that this Color translates to.
     */
    public static int toOle(Color c)
    {
        // Colours whose known-colour index is listed get their system-colour code; indices 168,
        // 169 and 170 share the codes of 5, 9 and 6. Any other colour falls back to its Win32
        // value.
        switch (ColorHelper.toKnownColorIndex(c))
        {
            case 1:
                return 0x8000000A;
            case 2:
                return 0x80000002;
            case 3:
                return 0x80000009;
            case 4:
                return 0x8000000C;
            case 5:
                return 0x8000000F;
            case 6:
                return 0x80000010;
            case 7:
                return 0x80000015;
            case 8:
                return 0x80000016;
            case 9:
                return 0x80000014;
            case 10:
                return 0x80000012;
            case 11:
                return 0x80000001;
            case 12:
                return 0x80000011;
            case 13:
                return 0x8000000D;
            case 14:
                return 0x8000000E;
            case 15:
                return 0x8000001A;
            case 16:
                return 0x8000000B;
            case 17:
                return 0x80000003;
            case 18:
                return 0x80000013;
            case 19:
                return 0x80000018;
            case 20:
                return 0x80000017;
            case 21:
                return 0x80000004;
            case 22:
                return 0x80000007;
            case 23:
                return (int)0x80000000;
            case 24:
                return 0x80000005;
            case 25:
                return 0x80000006;
            case 26:
                return 0x80000008;
            case 168:
                return 0x8000000F;
            case 169:
                return 0x80000014;
            case 170:
                return 0x80000010;
            case 171:
                return 0x8000001B;
            case 172:
                return 0x8000001C;
            case 173:
                return 0x8000001E;
            case 174:
                return 0x8000001D;
        }
        return ColorTranslator.toWin32(c);
    }

    /**
     * Synchronized, and it re-checks the field, so only the first caller builds the table. The
     * table is filled in a local and assigned last, so the unsynchronized reads in fromHtml see it
     * complete.
     */
    private static synchronized void initHtmlColorNames()
    {
        if (ColorTranslator.htmlColorNames != null)
            return;
        // Holds 27 lowercase keys; threedface shares index 5 with buttonface, and
        // threedlightshadow shares index 9 with buttonhighlight.
        Dictionary<String, Color> htmlColorNames = new Dictionary<String, Color>(27);
        htmlColorNames.addItem("activeborder", ColorHelper.fromKnownColorIndex(1));
        htmlColorNames.addItem("activecaption", ColorHelper.fromKnownColorIndex(2));
        htmlColorNames.addItem("appworkspace", ColorHelper.fromKnownColorIndex(4));
        htmlColorNames.addItem("background", ColorHelper.fromKnownColorIndex(11));
        htmlColorNames.addItem("buttonface", ColorHelper.fromKnownColorIndex(5));
        htmlColorNames.addItem("buttonhighlight", ColorHelper.fromKnownColorIndex(9));
        htmlColorNames.addItem("buttonshadow", ColorHelper.fromKnownColorIndex(6));
        htmlColorNames.addItem("buttontext", ColorHelper.fromKnownColorIndex(10));
        htmlColorNames.addItem("captiontext", ColorHelper.fromKnownColorIndex(3));
        htmlColorNames.addItem("graytext", ColorHelper.fromKnownColorIndex(12));
        htmlColorNames.addItem("highlight", ColorHelper.fromKnownColorIndex(13));
        htmlColorNames.addItem("highlighttext", ColorHelper.fromKnownColorIndex(14));
        htmlColorNames.addItem("inactiveborder", ColorHelper.fromKnownColorIndex(16));
        htmlColorNames.addItem("inactivecaption", ColorHelper.fromKnownColorIndex(17));
        htmlColorNames.addItem("inactivecaptiontext", ColorHelper.fromKnownColorIndex(18));
        htmlColorNames.addItem("infobackground", ColorHelper.fromKnownColorIndex(19));
        htmlColorNames.addItem("infotext", ColorHelper.fromKnownColorIndex(20));
        htmlColorNames.addItem("menu", ColorHelper.fromKnownColorIndex(21));
        htmlColorNames.addItem("menutext", ColorHelper.fromKnownColorIndex(22));
        htmlColorNames.addItem("scrollbar", ColorHelper.fromKnownColorIndex(23));
        htmlColorNames.addItem("threeddarkshadow", ColorHelper.fromKnownColorIndex(7));
        htmlColorNames.addItem("threedface", ColorHelper.fromKnownColorIndex(5));
        htmlColorNames.addItem("threedhighlight", ColorHelper.fromKnownColorIndex(8));
        htmlColorNames.addItem("threedlightshadow", ColorHelper.fromKnownColorIndex(9));
        htmlColorNames.addItem("window", ColorHelper.fromKnownColorIndex(24));
        htmlColorNames.addItem("windowframe", ColorHelper.fromKnownColorIndex(25));
        htmlColorNames.addItem("windowtext", ColorHelper.fromKnownColorIndex(26));
        ColorTranslator.htmlColorNames = htmlColorNames;
    }
}

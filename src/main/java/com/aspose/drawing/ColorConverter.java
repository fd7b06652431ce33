/*
 * Turns a text value into a Color: first by a case-insensitive lookup among the named constants of
 * Color and then of SystemColors, then by quoted-name, prefixed-hex or separator-split numeric
 * parsing. The two lookup tables are built once by reflection, each under its own lock, and are
 * shared by all callers. convertValue reads them through findNamedColor. It reads the Color table
 * again after numeric parsing, when a parsed colour equal to a Color constant is overwritten in
 * place by that constant. ColorTranslator.fromHtml calls convertValue with a null culture as its
 * last resort.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.io.PropertyMember;
import com.aspose.drawing.internal.io.MethodMember;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;
import java.util.Locale;

public class ColorConverter
{
    //#region Private Members
    
    private static final String systemColorConstantsLock = "systemColorConstants";
    /**
     * Separate lock objects for the two caches, so either table can be built without waiting on
     * the other.
     */
    private static final String colorConstantsLock = "colorConstants";
    
    /**
     * Null until first use. Volatile, so a thread that reads a non-null reference also sees the
     * table fully filled, since the table is filled in a local before it is assigned.
     */
    private static volatile Dictionary<String, Color> colorConstantsCache;
    private static volatile Dictionary<String, Color> systemColorConstantsCache;
    
    /**
     * Double-checked lazy build: the unsynchronized read serves every call after the first, and
     * the second null test inside the lock stops two racing threads from each building a table.
     */
    private static Dictionary<String, Color> getColorConstants()
    {
        if (colorConstantsCache == null)
        {
            synchronized (colorConstantsLock)
            {
                if (colorConstantsCache == null)
                {
                    // The comparer from StringComparer.getOrdinalIgnoreCase makes any casing of a
                    // property name find its entry.
                    Dictionary<String, Color> cache = new Dictionary<String, Color>(StringComparer.getOrdinalIgnoreCase());
                    populateColorDictionary(cache, TypeHelper.getRuntimeType(Color.class));
                    // Assigned only after population, so readers outside the lock never see a
                    // partly filled table.
                    colorConstantsCache = cache;
                }
            }
        }
        return colorConstantsCache;
    }
    /**
     * Same lazy scheme as getColorConstants, here over the Color-typed properties of SystemColors.
     */
    private static Dictionary<String, Color> getSystemColorConstants()
    {
        if (systemColorConstantsCache == null)
        {
            synchronized (systemColorConstantsLock)
            {
                if (systemColorConstantsCache == null)
                {
                    Dictionary<String, Color> cache = new Dictionary<String, Color>(StringComparer.getOrdinalIgnoreCase());
                    populateColorDictionary(cache, TypeHelper.getRuntimeType(SystemColors.class));
                    systemColorConstantsCache = cache;
                }
            }
        }
        return systemColorConstantsCache;
    }
    
    //#endregion
    //#region Public Methods
    
    public static Object convertFrom(Locale culture, Object value)
    {
        // Adapts the Locale to the library's Culture and parses through convertValue.
        return convertValue(Culture.fromLocale(culture), value);
    }
    
    /**
     * Returns null for any non-String value, and throws ArgumentException("InvalidColor") for text
     * that no rule turns into a colour; surrounding whitespace is trimmed before any rule runs.
     */
    public static Object convertValue(Culture culture, Object value)
    {
        String valStr = TypeHelper.safeCast(value, String.class);
        if (valStr != null)
        {
            Object result = null;
            valStr = StringFormatter.trim(valStr);
            if (valStr.isEmpty())
            {
                // Blank or all-whitespace text gives a copy of Color.getEmpty rather than an
                // error.
                Color color = new Color();
                Color.getEmpty().CloneTo(color);
                result = color;
            }
            else
            {
                // Names are tried before any numeric form.
                result = findNamedColor(valStr);
                if (result == null)
                {
                    boolean shouldParseNumber = true;
                    if (culture == null)
                    {
                        // A null culture falls back to Culture.getCurrentCulture, so the split
                        // character follows that culture's list separator.
                        culture = Culture.getCurrentCulture();
                    }
                    // Only the first character of the list separator is used; with "," the text
                    // "10,20,30" splits into three pieces.
                    char sep = culture.getTextInfo().getListSeparator().charAt(0);
                    if (StringFormatter.indexOf(valStr, sep) == -1)
                    {
                        // Text wrapped in matching single or double quotes is taken as a name for
                        // Color.fromName and skips the known-colour matching below.
                        if (valStr.length() >= 2 && (valStr.charAt(0) == '\'' || valStr.charAt(0) == '\"') && valStr.charAt(0) == valStr.charAt(valStr.length() - 1))
                        {
                            // Start and length arguments: for "'abc'" (length 5) this takes 3
                            // characters from index 1, giving "abc".
                            String colorName = StringFormatter.substring(valStr, 1, valStr.length() - 2);
                            Color color = new Color();
                            Color.fromName(colorName).CloneTo(color);
                            result = color;
                            shouldParseNumber = false;
                        }
                        else if ((valStr.length() == 7 && valStr.charAt(0) == '#')
                            || (valStr.length() == 8 && (StringFormatter.startsWith(valStr, "0x") || StringFormatter.startsWith(valStr, "0X")))
                            || (valStr.length() == 8 && (StringFormatter.startsWith(valStr, "&h") || StringFormatter.startsWith(valStr, "&H"))))
                        {
                            // The six hex digits after the prefix give the colour, made opaque.
                            try
                            {
                                // The prefix is skipped by taking the last six characters:
                                // "#102030" gives 0x102030 | 0xFF000000 = 0xFF102030.
                                result = Color.fromArgb(0xFF000000 | Integer.parseInt(valStr.substring(valStr.length() - 6), 16));
                            }
                            catch (NumberFormatException nfe)
                            {
                                throw new ArgumentException("InvalidColor");
                            }
                        }
                    }
                    // Reached when the separator occurs in the text or no single-token form
                    // matched, e.g. "FF0000" with no prefix.
                    if (result == null)
                    {
                        // attempt basic hex/int/etc. parsing
                        String[] values = StringFormatter.split(valStr, new char[] { sep });
                        int[] components = new int[values.length];
                        for (int i = 0; i < components.length; i++)
                        {
                            // Spaces around a piece, as in "10, 20, 30", are dropped.
                            values[i] = values[i].trim();
                            try
                            {
                                // All-digit pieces are decimal, so "12" is twelve, not eighteen;
                                // digit strings beyond int range throw NumberFormatException and
                                // so end as ArgumentException.
                                if (values[i].matches("\\d+"))
                                {
                                    components[i] = Integer.parseInt(values[i]);
                                }
                                else
                                {
                                    if (values[i].startsWith("&h"))
                                    {
                                        values[i] = values[i].substring(2);
                                    }
                                    if (values[i].startsWith("#"))
                                    {
                                        values[i] = values[i].substring(1);
                                    }
                                    // Hex is read unsigned, so "FF000000" gives an opaque packed
                                    // colour.
                                    components[i] = Integer.parseUnsignedInt(values[i], 16);
                                }
                            }
                            catch (NumberFormatException nfe)
                            {
                                // An unparsable piece makes the text no colour.
                                throw new ArgumentException("InvalidColor");
                            }
                        }
                        // One piece goes to the packed-ARGB fromArgb, three to fromArgb(red,
                        // green, blue), and four to the four-argument fromArgb in order. Any other
                        // count leaves result null and ends in the exception below; "255, 0, 0"
                        // gives components {255, 0, 0} and fromArgb(255, 0, 0).
                        switch (components.length)
                        {
                            case 1:
                                result = Color.fromArgb(components[0]);
                                break;
                            case 3:
                                result = Color.fromArgb(components[0], components[1], components[2]);
                                break;
                            case 4:
                                result = Color.fromArgb(components[0], components[1], components[2], components[3]);
                                break;
                        }
                        shouldParseNumber = true;
                    }
                    // Quoted names skip this step, since only that path sets shouldParseNumber to
                    // false.
                    if (result != null && shouldParseNumber)
                    {
                        // see if this happens to be a "known" color
                        int argb = TypeHelper.castTo(result, Color.class).toArgb();
                        Iterator en = getColorConstants().getValues().iterator();
                        try
                        {
                            while (en.hasNext())
                            {
                                Color c = (Color)en.next();
                                if (c.toArgb() == argb)
                                {
                                    c.CloneTo((Color)result);
                                    break;
                                }
                            }
                        }
                        finally
                        {
                            // The iterator is disposed only when it implements Disposable.
                            if (TypeHelper.isInstance(en, Disposable.class))
                            {
                                ((Disposable)en).dispose();
                            }
                        }
                    }
                }
                if (result == null)
                {
                    throw new ArgumentException("InvalidColor");
                }
            }
            return result;
        }
        return null;
    }
    
    /**
     * Checks Color constants before SystemColors, so a name in both resolves to the Color
     * constant; an unknown name gives null.
     */
    public static Object findNamedColor(String name)
    {
        // check to see if it's a known color
        Color color = Color.getEmpty();
        // One-element array used as an out parameter: tryGetValue stores the found colour in slot
        // 0, which is then cloned into color.
        Color[] tempOut = new Color[] { color };
        boolean result = getColorConstants().tryGetValue(name, tempOut);
        tempOut[0].CloneTo(color);
        if (result) { return color; }
        else
        {
            // check to see if it's a known system color
            tempOut[0] = color;
            result = getSystemColorConstants().tryGetValue(name, tempOut);
            tempOut[0].CloneTo(color);
            if (result) { return color; }
        }
        return null;
    }
    
    //#endregion
    //#region Private Methods
    
    private static void populateColorDictionary(Dictionary<String, Color> target, RuntimeType colorType)
    {
        // A getter qualifies only when its attribute flags contain every bit of this mask.
        int c = 0x16;
        for (PropertyMember prop : colorType.getProperties())
        {
            // Only properties whose type is exactly Color are read.
            if (prop.getPropertyType() == TypeHelper.getRuntimeType(Color.class))
            {
                MethodMember getter = prop.getGetMethod();
                if (getter != null && (getter.getAttributes() & c) == c)
                {
                    Object[] mobObj = null;
                    String propName = prop.getName();
                    // Read with a null target and null arguments.
                    Color currentColor = TypeHelper.castTo(prop.invoke(null, mobObj), Color.class);
                    // A name seen twice overwrites the earlier value instead of failing on a
                    // duplicate key.
                    if (target.containsKey(propName)) {
                        target.set_Item(propName, currentColor);
                    } else {
                        target.addItem(propName, currentColor);
                    }
                }
            }
        }
    }
    
    //#endregion
}

/*
 * Holds a font's naming strings and a style bit set derived from them. The NameTable constructor
 * copies the full, PostScript, family and subfamily names, then picks the style from the
 * subfamily. A subfamily listed in the parser's style map uses that entry; a single word is parsed
 * as an enum name; otherwise each space-separated word adds its style. If the subfamily is empty,
 * or the single word is not an enum name, the style comes from the part after the first hyphen of
 * the PostScript name, or is 0.
 */
package com.aspose.drawing.internal.fonts3;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.fontstyles.FontStyleParser;
import com.aspose.drawing.internal.fontfiles.NameTable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

import java.util.HashMap;

/// <summary>
/// Contains font descriptor
/// </summary>
@SerializableAttribute()
public final class FontDescriptor implements java.io.Serializable
{
    private String fullName;
    public final String getFullName() {
        return fullName;
    }
    public final void setFullName(String value) {
        fullName = value;
    }

    private String postScriptName;
    public final String getPostScriptName() {
        return postScriptName;
    }
    public final void setPostScriptName(String value) {
        postScriptName = value;
    }

    private String familyName;
    public final String getFamilyName() {
        return familyName;
    }
    public final void setFamilyName(String value) {
        familyName = value;
    }

    private String subfamilyName;
    public final String getSubfamilyName() {
        return subfamilyName;
    }
    public final void setSubfamilyName(String value) {
        subfamilyName = value;
    }

    /**
     * A bit set of FontStyle values, combined with OR when several words are given. 0 is the
     * fallback when nothing matches and is also the value the empty constructor leaves.
     */
    private int style;
    public final int getStyle() {
        return style;
    }
    public final void setStyle(int value) {
        style = value;
    }

    /// <summary>
    /// Create empty descriptor
    /// </summary>
    public FontDescriptor()
    {

    }

    /// <summary>
    /// Create Descriptor using data from name table
    /// </summary>
    public FontDescriptor(NameTable table)
    {
        this.fullName = table.getFullName();
        this.postScriptName = table.getPostScriptName();
        this.familyName = table.getFamily();
        this.subfamilyName = table.getSubfamily();
        if (!StringFormatter.isNullOrEmpty(this.subfamilyName))
        {
            String key = this.subfamilyName;
            HashMap<String,Integer> styleValues = FontStyleParser.getStyleValues();

            if (styleValues.containsKey(key))
            {
                // The map lookup takes precedence, so a listed subfamily is never split or parsed
                // as an enum name.
                this.style = styleValues.get(key);
            }
                // Если не содержит пробела, значит в поле указан только один стиль
            else if (!this.subfamilyName.contains(" "))
            {
                try
                {
                    // The whole subfamily must parse as one FontStyle name; any RuntimeException
                    // from the parse leads to the fallbacks below.
                    this.style = (int)com.aspose.drawing.system.Enum.parse(FontStyle.class, this.subfamilyName);
                }
                catch (RuntimeException ex)
                {
                    // Попытаться выпрямить стиль по постскрипт-имени
                    if (this.postScriptName != null && this.postScriptName.contains("-"))
                    {
                        // Only the segment after the first hyphen is used: for "Sample-Bold-Wide"
                        // that is "Bold".
                        this.style = FontStyleParser.parseStyles(StringFormatter.split(this.postScriptName, '-')[1]);
                    }
                        // Установить обычный стиль
                    else
                    {
                        this.style = 0;
                    }
                }
            }
            else
            {
                this.parseSubfamilyStyle();
            }
        }
        else
        // Если не удалось получить стиль из поля подсемейства
        if (this.postScriptName != null && StringFormatter.contains(this.postScriptName, "-"))
        {
            // Same fallback as in the failed-parse case, used when the subfamily is null or empty.
            this.style = FontStyleParser.parseStyles(StringFormatter.split(this.postScriptName, '-')[1]);
        }
            // Установить обычный стиль
        else
        {
            this.style = 0;
        }

    }

    /// <summary>
    /// Serialize object to string
    /// </summary>
    @Override 
    public String toString()
    {
        // Lists the four names; the style is not included.
        TextBuilder sb = new TextBuilder();
        sb.append(StringFormatter.concat(new String[] { "FullFontName: ", this.fullName }));
        sb.append(StringFormatter.concat(new String[] { "PostScriptName: ", this.postScriptName }));
        sb.append(StringFormatter.concat(new String[] { "FamilyName: ", this.familyName }));
        sb.append(StringFormatter.concat(new String[] { "SubfamilyName: ", this.subfamilyName }));
        return sb.toString();
    }

    /**
     * Called by the constructor only for a subfamily containing a space. The first word assigns
     * the style and each later word ORs in its value, so "Bold Italic" yields parseStyle("Bold") |
     * parseStyle("Italic").
     */
    private void parseSubfamilyStyle()
    {
        String subfamily = this.subfamilyName;
        if (StringFormatter.contains(subfamily, " "))
        {
            String[] styleValues = StringFormatter.split(subfamily, ' ');
            for (int i = 0; i < styleValues.length; i++)
            {
                if (i == 0)
                {
                    this.style = FontStyleParser.parseStyle(styleValues[i]);
                }
                else
                {
                    // Несколько стилей в одном поле (объединенные логическим OR)
                    this.style = this.style | FontStyleParser.parseStyle(styleValues[i]);
                }
            }
        }
    }
}

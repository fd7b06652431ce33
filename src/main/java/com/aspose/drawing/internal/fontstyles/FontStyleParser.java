package com.aspose.drawing.internal.fontstyles;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.HashMap;

/**
 * FontStyle Parsing Helper class.
 *
 */
public final class FontStyleParser {
    /**
     * Keys are compared exactly, case and spaces included; values are FontStyle bit values.
     */
    private static final HashMap<String, Integer> styleValues = new HashMap<String, Integer>(10);

    static {
        styleValues.put("Extra Bold", 1);
        styleValues.put("Bold Italic", 3);
        styleValues.put("Regular", 0);
        styleValues.put("Bold", 1);
        styleValues.put("Oblique", 2);
        styleValues.put("Italic", 2);
        styleValues.put("Normal", 0);
        styleValues.put("Negreta", 1);
        styleValues.put("Bol", 1);
    }

    private FontStyleParser() {
    }

    /**
     * @return (style name, FontStyle value) pairs.
     */
    public static HashMap<String, Integer> getStyleValues() {
        return styleValues;
    }

    /**
     * Parse string which contains weight and italic properties and return
     * FontStyle enum.
     *
     * @param fontStyleString - String containing font style properties
     * @return FontStyle enum value
     */
    public static int parseStyles(String fontStyleString) {
        // fontStyleString must not be null. A new token starts at each uppercase letter, so
        // "BoldItalic" becomes "Bold" and "Italic", giving 1 | 2 = 3.
        int retStyle = 0;

        StringBuilder builder = new StringBuilder(fontStyleString.length());
        final List<String> tokens = new List<String>();

        for (char currentChar : fontStyleString.toCharArray()) {
            if (CharacterUtils.isUpper(currentChar) && builder.length() > 0) {
                tokens.addItem(builder.toString());
                builder = new StringBuilder(fontStyleString.length());
            }
            builder.append(currentChar);
        }
        // The last token is added here; an empty string gives one empty token.
        tokens.addItem(builder.toString());
        for (int i = 0, tokensSize = tokens.size(); i < tokensSize; i++) {
            if (i == 0) {
                retStyle = parseStyle(tokens.get_Item(i));
            } else {
                // Bits from all tokens are combined, so repeated styles do not add anything.
                retStyle |= parseStyle(tokens.get_Item(i));
            }
        }
        return retStyle;
    }

    /**
     * Get FontStyle enum by string name.
     *
     * @param style - Name of style
     * @return Integer which represents a FontStyle enum value.
     */
    public static int parseStyle(String style) {
        // Known names are looked up first, then FontStyle constant names; anything else gives 0
        // rather than an error.
        if (styleValues.containsKey(style)) {
            return styleValues.get(style);
        } else {
            try {
                return Long.valueOf(com.aspose.drawing.system.Enum.parse(FontStyle.class, style)).intValue();
            } catch (RuntimeException ignored) {
            }
        }
        return 0;
    }
}

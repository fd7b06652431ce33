/*
 * Checks the Enum helpers on the flag type FontStyle and the plain type GraphicsUnit. Flag values
 * print as their names joined by ", ". They parse back by OR-ing names or numbers, with case
 * ignored only when the extra argument is true. Plain values print one name, print unknown values
 * as digits, and reject combined names.
 */
package com.aspose.drawing.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.GraphicsUnit;
import com.aspose.drawing.internal.Exceptions.ArgumentException;

import org.junit.jupiter.api.Test;

class EnumRulesTest {
    @Test
    void flagValuesPrintAsTheirFlagNamesAndParseBackWithOr() {
        // Bold | Italic prints both names in order; 0 prints the name whose value is 0.
        assertEquals("Bold, Italic", Enum.toString(FontStyle.class, FontStyle.Bold | FontStyle.Italic));
        assertEquals("Regular", Enum.toString(FontStyle.class, 0));
        assertEquals("16", Enum.toString(FontStyle.class, 16), "bits no flag covers print as the number");
        assertEquals(FontStyle.Bold | FontStyle.Underline, Enum.parse(FontStyle.class, "Underline, Bold"));
        // With true, spaces around each name are trimmed and case is ignored.
        assertEquals(FontStyle.Italic | FontStyle.Strikeout, Enum.parse(FontStyle.class, " italic ,STRIKEOUT", true));
        // Names and numbers mix: Bold is 1, OR 4 gives 5.
        assertEquals(5, Enum.parse(FontStyle.class, "Bold, 4"));
        assertThrows(ArgumentException.class, () -> Enum.parse(FontStyle.class, "italic"), "case counts unless ignored");
        // The trailing comma leaves an empty name, which is rejected.
        assertThrows(ArgumentException.class, () -> Enum.parse(FontStyle.class, "Bold,"));
    }

    @Test
    void plainValuesHaveOneNameAndUnknownOnesAreNotDefined() {
        assertEquals("Point", Enum.getName(GraphicsUnit.class, GraphicsUnit.Point));
        assertEquals("9", EnumExtensions.toString(GraphicsUnit.class, 9));
        // Only exact values count: 6 is a member and 7 is not.
        assertTrue(Enum.isDefined(GraphicsUnit.class, 6));
        assertFalse(Enum.isDefined(GraphicsUnit.class, 7));
        assertTrue(Enum.isDefined(GraphicsUnit.class, "Inch"));
        assertFalse(Enum.isDefined(GraphicsUnit.class, "inch"), "names compare with case");
        assertEquals(GraphicsUnit.Millimeter, Enum.parse(GraphicsUnit.class, "millimeter", true));
        assertThrows(ArgumentException.class, () -> Enum.parse(GraphicsUnit.class, "Pixel, Inch"),
                "only flag enumerations combine names");
        // A null name throws ArgumentException.
        assertThrows(ArgumentException.class, () -> Enum.parse(GraphicsUnit.class, (String) null));
    }
}

/*
 * Checks that a font program keeps its family and subfamily names apart and takes its style from
 * the subfamily. It also checks that a metric-only program reports the font name set on its
 * metrics.
 */
package com.aspose.drawing.internal.fonts2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Names of a Type 1 font program and the style taken from them.
 */
class FontProgramTest
{
    @Test
    void familyAndSubfamilyNamesAreKeptApartAndTheSubfamilyGivesTheStyle()
    {
        FontProgram program = FontProgram.create(null);
        program.setFamilyName("Nimbus Roman");
        program.setSubfamilyName("Bold Italic");

        assertEquals("Nimbus Roman", program.getFamilyName());
        assertEquals(6, program.getStyle());
    }

    @Test
    void aMetricOnlyProgramTakesItsPostScriptNameFromTheMetrics()
    {
        MetricFontProgram program = MetricFontProgram.create2(null);
        ((FontMetrics) program.getMetrics()).setFontName("Courier-Bold");

        assertEquals("Courier-Bold", program.getFontName());
    }
}

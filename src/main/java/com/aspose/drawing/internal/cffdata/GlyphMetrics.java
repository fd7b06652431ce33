/*
 * Holds top-level font dictionary values as public fields with preset defaults; there is no logic
 * beyond field initialisation.
 */
package com.aspose.drawing.internal.cffdata;

import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.matrix.Matrix2x2;

public class GlyphMetrics
{
    /**
     * Scales both axes by 0.001, so a coordinate of 500 units maps to 0.5; the per-instance matrix
     * field itself starts null.
     */
    public static AffineMatrix defaultMatrix =
        new AffineMatrix(new double[] { (0.001), 0.0, 0.0, (0.001), 0.0, 0.0 });

    public boolean isCidFont;
    public long version;
    public long notice;
    public long dataOffset;
    public long fullName;
    public long familyName;
    public long weight;
    public boolean isFixedPitch;
    public long italicAngle;
    /**
     * Underline position and thickness default to -100 and 50, and charstringType defaults to 2.
     */
    public long underlinePosition = -100L;
    public long underlineThickness = 50L;
    public int paintType;
    public int charstringType = 2;
    public AffineMatrix matrix = null;
    public long uniqueId = Long.MIN_VALUE;
    public Matrix2x2 boundingBox = new Matrix2x2(0.0, 0.0, 0.0, 0.0);
    public long strokeWidth;
    public double[] xuid = new double[0];
    public long charsetOffset;
    public long encodingOffset;
    /**
     * Offsets and identifiers preset to Long.MIN_VALUE let code tell a field that was never
     * assigned from one set to zero.
     */
    public long charStringsOffset = Long.MIN_VALUE;
    public long lastRight = Long.MIN_VALUE;
    public long lastTop = Long.MIN_VALUE;
    public long lastBottom = Long.MIN_VALUE;
    public long baseFontName;
    public long originY;
    public long postScript;
    public long registry;
    public long ordering;
    public long supplement = Long.MIN_VALUE;
    public long cidFontVersion;
    public long cidFontRevision;
    public long cidFontType;
    public long cidCount = 8720L;
    public long uidBase = Long.MIN_VALUE;
    public long fdArrayOffset = Long.MIN_VALUE;
    public long fdSelectOffset = Long.MIN_VALUE;
    public long fontName;
}

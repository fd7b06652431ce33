/*
 * Shared base for the YCbCr converters. A static initializer fills four 256-entry fixed-point
 * tables of chroma contributions, indexed by the unsigned Cb or Cr byte. onInitialize replaces the
 * per-instance lookup with the instance from RangeLimitTables.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.rangelimit.RangeLimitTable;
import com.aspose.drawing.internal.rangelimit.RangeLimitTables;

public abstract class YCbCrConverterBase extends PixelConverter
{
    public static final int fixedPointShift = 16;
    /**
     * Half of one unit in 16-bit fixed point (1 << 15 = 32768), added before the shift so the
     * result rounds.
     */
    private static final int roundingHalf        = 1 << fixedPointShift - 1;

	static
	{
	    initTables();
	}

    private static void initTables()
    {
        int cols = 256;

        crToRed = new int[cols];
        cbToBlue = new int[cols];
        crToGreen = new int[cols];
        cbToGreen = new int[cols];

        // Precompute the conversions from CbCr to RGB

        for (int y1 = 0, cb = -128; y1 < cols; y1++, cb++)
        {
	        crToRed[y1] = (roundingHalf + toFixed(1.402) * cb) >> fixedPointShift;

            cbToBlue[y1] = (roundingHalf + toFixed(1.772) * cb) >> fixedPointShift;

            // Green entries stay unshifted; cbToGreen carries the rounding half, so callers add
            // both entries and then shift right by 16.
            crToGreen[y1] = (-toFixed(0.71414) * cb);

            cbToGreen[y1] = (roundingHalf + (-toFixed(0.34414) * cb));
        }
    }

    protected static int [] cbToBlue;

    protected static int [] cbToGreen;

    protected static int [] crToGreen;

    protected static int [] crToRed;

    protected RangeLimitTable lookup = new RangeLimitTable();

    static int toFixed(double x)
    {
        // Scales by 65536 and adds 0.5 before converting to int.
        return TypeHelper.castToInt(((x * (1 << fixedPointShift)) + 0.5));
    }

    @Override
    protected void onInitialize()
    {
        lookup = RangeLimitTables.getInstance();
    }
}

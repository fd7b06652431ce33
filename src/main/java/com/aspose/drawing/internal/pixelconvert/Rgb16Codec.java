package com.aspose.drawing.internal.pixelconvert;

/**
 * Codec for the 16-bit RGB555 and RGB565 pixel formats.
 * <p>
 * RGB555 format: 1 bit unused (15), 5 bits red (14-10), 5 bits green (9-5), 5 bits blue (4-0)
 */
public final class Rgb16Codec {

    // ========================================================================
    // RGB555 FORMAT CONSTANTS
    // ========================================================================

    /**
     * Scale factor from 8-bit to 5-bit color channel (255/31).
     */
    public static final double SCALE_5BIT = 8.225806451612904;

    /**
     * Maximum 8-bit value.
     */
    public static final int MAX_8BIT = 255;

    /**
     * Maximum 5-bit value (for RGB555 color channels).
     */
    public static final int MAX_5BIT = 31;

    /**
     * Half of maximum 5-bit value (for rounding in 5-bit to 8-bit conversion).
     */
    public static final int HALF_5BIT = 15;

    // ========================================================================
    // RGB565 FORMAT CONSTANTS
    // ========================================================================

    /**
     * Scale factor from 8-bit to 6-bit green channel (255/63 ≈ 4.0476).
     */
    public static final double SCALE_6BIT = 4.0476190476190474;

    /**
     * Maximum 6-bit value (for RGB565 green channel).
     */
    public static final int MAX_6BIT = 63;

    /**
     * Maximum 5-bit value (for RGB565 red/blue channels).
     */
    public static final int MAX_5BIT_BLUE = MAX_5BIT;
    public static final int MAX_5BIT_RED = MAX_5BIT;

    /**
     * Bitmask for extracting green channel from RGB555 pixel (5 bits at positions 5-9).
     */
    public static final int MASK_GREEN_555 = 0x03E0;  // 992 decimal

    /**
     * Bitmask for extracting red channel from RGB555 pixel (5 bits at positions 10-14).
     */
    public static final int MASK_RED_555 = 0x7C00;  // 31744 decimal

    /**
     * Bitmask for extracting blue channel from RGB555 pixel (5 bits at positions 0-4).
     */
    public static final int MASK_BLUE_555 = MAX_5BIT;           // 31 decimal

    /**
     * Bitmask for extracting green channel from RGB565 pixel (6 bits at positions 5-10).
     */
    public static final int MASK_GREEN_565 = 0x07E0;  // 2016 decimal

    /**
     * Bitmask for extracting red channel from RGB565 pixel (5 bits at positions 11-15).
     */
    public static final int MASK_RED_565 = 0xF800;    // 63488 decimal

    /**
     * Bitmask for extracting blue channel from RGB565 pixel (5 bits at positions 0-4).
     */
    private static final int MASK_BLUE_565 = 31;

    /**
     * Private constructor to prevent instantiation.
     */
    private Rgb16Codec() {
        // Utility class
    }

    // ========================================================================
    // DECODE OPERATIONS (RGB555 → RGB888)
    // ========================================================================

    /**
     * Unpacks 16-bit RGB555 pixel into 8-bit RGB components.
     * <p>
     * This is the inverse operation of packRgb555().
     * <p>
     * <strong>Format:</strong> RGB555 (16-bit)
     * <ul>
     *   <li>Bit 15: Unused</li>
     *   <li>Bits 10-14: Red (5 bits, 0-31)</li>
     *   <li>Bits 5-9: Green (5 bits, 0-31)</li>
     *   <li>Bits 0-4: Blue (5 bits, 0-31)</li>
     * </ul>
     *
     * @param rgb16 16-bit RGB555 pixel value (16-bit unsigned)
     * @param outComponents receives the red, green and blue components (0-255 each)
     */
    public static void unpackRgb555(int rgb16, ColorComponents outComponents) {
        // Checked only when assertions are enabled. Otherwise a null holder throws
        // NullPointerException at the first field write below.
        assert outComponents != null;

        // Extract and scale Red channel (bits 10-14)
        int redFive = (rgb16 & MASK_RED_555) >> 10;
        // At most 31 * 255 = 7905, which fits easily in an int.
        int redScaled = redFive * MAX_8BIT;
        // Rounds half up on the 31 divisor. 16 gives 4080 = 131*31 + 19, and 19 > 15, so the
        // result is 132. 0 maps to 0 and 31 maps to 255.
        int red = redScaled / 31 + ((redScaled % 31 > 15) ? 1 : 0);

        // Extract and scale Green channel (bits 5-9)
        int greenFive = (rgb16 & MASK_GREEN_555) >> 5;
        int greenScaled = greenFive * MAX_8BIT;
        // Bit 15 is never read because all three masks leave it out.
        int green = greenScaled / 31 + ((greenScaled % 31 > 15) ? 1 : 0);

        // Extract and scale Blue channel (bits 0-4)
        int blueFive = (rgb16 & MASK_BLUE_555);
        int blueScaled = blueFive * MAX_8BIT;
        int blue = blueScaled / 31 + ((blueScaled % 31 > 15) ? 1 : 0);

        outComponents.blue = blue;
        outComponents.green = green;
        outComponents.red = red;
    }

    /**
     * Unpacks 16-bit RGB565 pixel into 8-bit RGB components.
     * <p>
     * This is the inverse operation of packRgb565().
     * <p>
     * <strong>Format:</strong> RGB565 (16-bit)
     * <ul>
     *   <li>Bits 11-15: Red (5 bits, 0-31)</li>
     *   <li>Bits 5-10: Green (6 bits, 0-63)</li>
     *   <li>Bits 0-4: Blue (5 bits, 0-31)</li>
     * </ul>
     *
     * @param rgb16 16-bit RGB565 pixel value (16-bit unsigned)
     * @param outComponents receives the red, green and blue components (0-255 each)
     */
    public static void unpackRgb565(int rgb16, ColorComponents outComponents) {
        assert outComponents != null;

        // Extract and scale Red channel (bits 11-15, 5 bits)
        int redFive = (rgb16 & MASK_RED_565) >> 11;
        int redScaled = redFive * MAX_8BIT;
        // Red takes bits 11-15 here, so no bit of a 565 pixel is ignored.
        int red = redScaled / 31 + ((redScaled % 31 > 15) ? 1 : 0);

        // Extract and scale Green channel (bits 5-10, 6 bits)
        int greenSix = (rgb16 & MASK_GREEN_565) >> 5;
        int greenScaled = greenSix * MAX_8BIT;
        // The 6-bit channel uses the 63 divisor. 32 gives 8160 = 129*63 + 33, and 33 > 31, so the
        // result is 130. 63 maps to 255.
        int green = greenScaled / 63 + ((greenScaled % 63 > 31) ? 1 : 0);  // Use proper 6-bit rounding

        // Extract and scale Blue channel (bits 0-4, 5 bits)
        int blueFive = (rgb16 & MASK_BLUE_565);
        int blueScaled = blueFive * MAX_8BIT;
        int blue = blueScaled / 31 + ((blueScaled % 31 > 15) ? 1 : 0);

        outComponents.blue = blue;
        outComponents.green = green;
        outComponents.red = red;
    }

    // ========================================================================
    // ENCODE OPERATIONS (RGB888 → RGB555)
    // ========================================================================


    /**
     * Packs RGB components into a 16-bit RGB555 pixel.
     * <p>
     * Converts 8-bit RGB values (0-255) to 5-bit color components (0-31) with rounding.
     * <p>
     * <strong>Format:</strong> RGB555 (16-bit)
     * <ul>
     *   <li>Bit 15: Unused</li>
     *   <li>Bits 10-14: Red (5 bits, 0-31)</li>
     *   <li>Bits 5-9: Green (5 bits, 0-31)</li>
     *   <li>Bits 0-4: Blue (5 bits, 0-31)</li>
     * </ul>
     *
     * @param components the RGB color components as 0-255 values
     * @return Packed 16-bit RGB555 value
     */
    public static int packRgb555(final ColorComponents components) {
        // A null holder throws NullPointerException here.
        return packRgb555(components.red, components.green, components.blue);
    }

    /**
     * Packs separate RGB components into a 16-bit RGB555 pixel.
     * <p>
     * Converts 8-bit RGB values (0-255) to 5-bit color components (0-31) with rounding.
     * <p>
     * <strong>Format:</strong> RGB555 (16-bit)
     * <ul>
     *   <li>Bit 15: Unused</li>
     *   <li>Bits 10-14: Red (5 bits, 0-31)</li>
     *   <li>Bits 5-9: Green (5 bits, 0-31)</li>
     *   <li>Bits 0-4: Blue (5 bits, 0-31)</li>
     * </ul>
     *
     * @param red 8-bit red component (0-255)
     * @param green 8-bit green component (0-255)
     * @param blue 8-bit blue component (0-255)
     * @return Packed 16-bit RGB555 value
     */
    public static int packRgb555(final int red, final int green, final int blue) {
        // Red stops at bit 14, so bit 15 of the result is always 0 and the value is at most
        // 0x7FFF.
        int result = 0;
        result |= scaleChannel5(blue, 0);    // Bits 0-4
        result |= scaleChannel5(green, 5);   // Bits 5-9
        result |= scaleChannel5(red, 10);    // Bits 10-14
        return result;
    }

    /**
     * Packs separate RGB components into a 16-bit RGB555 pixel (byte variant).
     * <p>
     * Converts unsigned 8-bit RGB values (0-255) to 5-bit color components.
     * This is a convenience method that converts bytes to unsigned int and
     * delegates to packRgb555(int, int, int).
     *
     * @param red 8-bit red component (0-255, interpreted as unsigned)
     * @param green 8-bit green component (0-255, interpreted as unsigned)
     * @param blue 8-bit blue component (0-255, interpreted as unsigned)
     * @return Packed 16-bit RGB555 value
     *
     * @see #packRgb555(int, int, int)
     */
    public static int packRgb555(byte red, byte green, byte blue) {
        // The mask reads each byte unsigned, so (byte) 0xFF passes 255 rather than -1.
        return packRgb555(
            red & 0xFF,
            green & 0xFF,
            blue & 0xFF
        );
    }

    /**
     * Scales an 8-bit channel value to 5-bit and positions it in the output.
     * <p>
     * Converts 8-bit (0-255) to 5-bit (0-31) with rounding.
     *
     * @param eightBitValue 8-bit value (0-255)
     * @param bitPosition Output position in 16-bit pixel
     * @return Value placed at correct bit position
     */
    private static int scaleChannel5(int eightBitValue, int bitPosition) {
        // Scale with rounding: value * (31 / 255) with rounding
        int scaled = eightBitValue * MAX_5BIT;
        // Rounds up when the remainder exceeds 127. 128 gives 3968 = 15*255 + 143, so the result
        // is 16, and 255 gives 31. Values outside 0-255 are not clamped; the mask below keeps only
        // their low 5 bits.
        int rounded = scaled / MAX_8BIT + ((scaled % MAX_8BIT > (MAX_8BIT / 2)) ? 1 : 0);

        // Mask to 5 bits and position correctly
        return (rounded & MAX_5BIT) << bitPosition;
    }

    /**
     * Scales an 8-bit channel value to 6-bit and positions it in the output.
     * <p>
     * Used internally by packRgb565(). Converts 8-bit (0-255) to 6-bit (0-63) with rounding.
     *
     * @param value 8-bit value (0-255)
     * @param bitShift Output position in 16-bit pixel
     * @param channelMask Bit mask for this channel's position
     * @return Scaled 6-bit value positioned at correct bit location
     */
    private static int scaleChannel6(int value, int bitShift, int channelMask) {
        // Formula: ((value * 63 + 127) / 255) << bitShift & channelMask
        // Multiply by 63 (max 6-bit value) with rounding
        int scaledValue = ((value * MAX_6BIT + 127) / MAX_8BIT) << bitShift;
        // Adding 127 before dividing rounds the same way as the remainder > 127 test. 128 gives
        // 8191/255 = 32. The mask keeps out-of-range input from spilling into the red bits.
        return scaledValue & channelMask;
    }

    /**
     * Packs RGB components into a 16-bit RGB565 pixel.
     * <p>
     * Converts 8-bit RGB values (0-255) to RGB565 format with rounding:
     * 5 bits red, 6 bits green, 5 bits blue.
     *
     * @param components the RGB color components as 0-255 values
     * @return 16-bit packed RGB565 pixel value
     */
    public static int packRgb565(ColorComponents components) {
        return packRgb565(components.red, components.green, components.blue);
    }
    /**
     * Packs separate RGB components into a 16-bit RGB565 pixel.
     * <p>
     * Converts 8-bit RGB values (0-255) to RGB565 format with rounding:
     * 5 bits red, 6 bits green, 5 bits blue.
     *
     * @param red red component (0-255)
     * @param green green component (0-255)
     * @param blue blue component (0-255)
     * @return 16-bit packed RGB565 pixel value
     */
    public static int packRgb565(final int red, final int green, final int blue) {
        // Scale each 8-bit channel (0-255) to RGB565 format:
        // - Blue: 5 bits (0-31) at bits 0-4
        // - Green: 6 bits (0-63) at bits 5-10
        // - Red: 5 bits (0-31) at bits 11-15
        int scaledBlue = scaleChannel5(blue, 0);
        int scaledGreen = scaleChannel6(green, 5, MASK_GREEN_565);
        // A 5-bit value at bit 11 fills bits 11-15, so a 565 result can reach 0xFFFF.
        int scaledRed = scaleChannel5(red, 11);

        return scaledBlue | scaledGreen | scaledRed;
    }

    /**
     * Packs separate RGB components into a 16-bit RGB565 pixel (byte variant).
     * <p>
     * Converts unsigned 8-bit RGB values (0-255) to 6-bit green, 5-bit red/blue components.
     * This is a convenience method that converts bytes to unsigned int and
     * delegates to packRgb565(int, int, int).
     *
     * @param red 8-bit red component (0-255, interpreted as unsigned)
     * @param green 8-bit green component (0-255, interpreted as unsigned)
     * @param blue 8-bit blue component (0-255, interpreted as unsigned)
     * @return Packed 16-bit RGB565 value
     *
     * @see #packRgb565(int, int, int)
     */
    public static int packRgb565(byte red, byte green, byte blue) {
        // The mask reads each byte unsigned before it is scaled.
        return packRgb565(
            red & 0xFF,
            green & 0xFF,
            blue & 0xFF
        );
    }

    /**
     * Helper: result holder for multiple return values.
     */
    static class ColorComponents {
        /**
         * The unpack methods fill these with values from 0 to 255, and the pack methods read them
         * as 8-bit channels.
         */
        int red;
        int green;
        int blue;
    }
}

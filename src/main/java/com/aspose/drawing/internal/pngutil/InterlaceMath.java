/*
 * Computes the start, step and count of each of the seven interlace passes, numbered 0 to 6. For
 * example, pass 1 starts at column 4 with step 8, and each shift is the base-2 log of its step.
 */
package com.aspose.drawing.internal.pngutil;

/**
 * Start offsets, steps and sample counts of the interlace passes.
 */
public final class InterlaceMath {
    private InterlaceMath() {
    }

    public static int xShift(int pass) {
        return pass > 1 ? (7 - pass) >> 1 : 3;
    }

    public static int countX(int size, int pass) {
        // This rounds up: with size 10, pass 1 covers (7 - 4 + 10) >> 3 = 1 column.
        return ((1 << xShift(pass)) - 1 - xStart(pass) + size) >> xShift(pass);
    }

    public static int yShift(int pass) {
        return pass > 2 ? (8 - pass) >> 1 : 3;
    }

    public static int countY(int size, int pass) {
        return ((1 << yShift(pass)) - 1 - yStart(pass) + size) >> yShift(pass);
    }

    public static int xStart(int pass) {
        return (pass & 1) << (3 - ((pass + 1) >> 1)) & 7;
    }

    public static int yStart(int pass) {
        return (~pass & 1) << (3 - (pass >> 1)) & 7;
    }

    public static int xStep(int pass) {
        return 1 << ((7 - pass) >> 1);
    }

    public static int yStep(int pass) {
        return pass > 2 ? 8 >> ((pass - 1) >> 1) : 8;
    }
}

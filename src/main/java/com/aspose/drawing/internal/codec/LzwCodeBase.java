/*
 * Holds the code-width state shared by LZW encoders and decoders: the clear, end and first free
 * codes derived from the table bit size, the current code width and its mask, and the largest code
 * value allowed at that width. Subclasses call growCodeSize as the table fills and resetCodeSize
 * to return to the starting width. They can override computeMaxCode to adjust the limit.
 */
package com.aspose.drawing.internal.codec;

abstract class LzwCodeBase {
    private static final String PARAM_NAME = "tableBitsSize";
    public static final int maxByte = 0xFF;
    public static final int maxCodeBits = 12;
    private int initialCodeSize;
    private final int firstFreeCode;
    private final int endCode;
    private final int clearCode;
    private final int earlyChange;
    private int maxCode;
    private int currentBits;
    private int currentMask;

    /**
     * Accepts 1 to 8 bits. For 8, clearCode is 256, endCode 257 and firstFreeCode 258, with a
     * starting width of 9 and a mask of 511. A size of 1 raises initialCodeSize to 2, while the
     * starting width stays at 2.
     */
    protected LzwCodeBase(int tableBitsSize, int earlyChange) {
        if (tableBitsSize > 8) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException(PARAM_NAME, "Too big code size. The maximal allowed is 8 bits.");
        }
        if (tableBitsSize < 1) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException(PARAM_NAME, "Too small code size. The minimal allowed is 1 bit.");
        }

        initialCodeSize = tableBitsSize;

        if (initialCodeSize == 1) {
            initialCodeSize++;
        }

        if (tableBitsSize + 1 > maxCodeBits) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException(PARAM_NAME, com.aspose.drawing.internal.uri.StringFormatter.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", maxCodeBits));
        }

        currentBits = tableBitsSize + 1;
        currentMask = (1 << currentBits) - 1;
        clearCode = 1 << tableBitsSize;
        endCode = clearCode + 1;
        firstFreeCode = endCode + 1;
        this.earlyChange = earlyChange;
    }

    public int getEarlyChange() {
        return earlyChange;
    }

    public int getEndCode() {
        return endCode;
    }

    public int getClearCode() {
        return clearCode;
    }

    public int getFirstFreeCode() {
        return firstFreeCode;
    }

    public int getInitialCodeSize() {
        return initialCodeSize;
    }

    protected int getCurrentBits() {
        return currentBits;
    }

    /**
     * Accepts 2 to 12 bits and recomputes the mask only when the width actually changes.
     */
    protected void setCurrentBits(int value) {
        if (value > maxCodeBits) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("value", com.aspose.drawing.internal.uri.StringFormatter.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", maxCodeBits));
        }
        if (value < 2) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("value", "Too small code size. The minimal allowed is 2 bits.");
        }

        if (currentBits != value) {
            currentBits = value;
            currentMask = (1 << currentBits) - 1;
        }
    }

    protected int getCurrentMask() {
        return currentMask;
    }

    protected int getMaxCode() {
        return maxCode;
    }

    /**
     * maxCode is the number of codes left for new entries at the current width, passed through
     * computeMaxCode. For 9 bits and 8-bit tables that is 512 - 258 = 254.
     */
    protected void updateMaxCode() {
        maxCode = computeMaxCode((1 << currentBits) - firstFreeCode);
    }

    /**
     * Returns to the width initialCodeSize + 1, capped at 12, and recomputes maxCode for it.
     */
    protected void resetCodeSize() {
        int value = initialCodeSize + 1;
        if (value > maxCodeBits) {
            value = maxCodeBits;
        }

        setCurrentBits(value);
        maxCode = computeMaxCode((1 << currentBits) - firstFreeCode);
    }

    protected int computeMaxCode(int value) {
        return value;
    }

    /**
     * Widens codes by one bit, staying at 12 once reached, and recomputes maxCode.
     */
    protected void growCodeSize() {
        int value = currentBits + 1;
        if (value > maxCodeBits) {
            value = maxCodeBits;
        }

        setCurrentBits(value);
        maxCode = computeMaxCode((1 << currentBits) - firstFreeCode);
    }
}

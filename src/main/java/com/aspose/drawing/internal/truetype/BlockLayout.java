/*
 * Derives a nesting depth, its capacity and four consecutive header codes from an item count. The
 * other members are plain constants.
 */
package com.aspose.drawing.internal.truetype;

/**
 * Layout of TT compiled subroutines block
 */
public class BlockLayout {
    /**
     * Several mode constants share values: modeTwo and modeTwoB are both 2, while modeThreeAlt,
     * modeThreeB and modeThree are all 3.
     */
    public static final int modeOne = 1;

    public static final int modeTwo = 2;
    public static final int modeThreeAlt = 3;
    public static final int modeTwoB = 2;
    public static final int modeThreeB = 3;

    public static final int modeThree = 3;

    /**
     * Size of one block
     */
    public static final int blockSize = 7 * 1024;

    /**
     * Maximal size of subroutine block
     */
    public static final int maxBlockSize = 512;
    public int headerStart;
    public int headerNext;
    public int headerThird;
    public int headerFourth;

    /**
     * Picks the smallest depth of at least 1 for which capacity, 8^depth, reaches count; the +1 -
     * 1 cancels out. For example, count 100 gives depth 3, capacity 512 and headers 280 to 283. A
     * count of 8 or less stays at depth 1.
     */
    public BlockLayout(int count) {
        depth = 1;
        capacity = (1 << (3 * depth)) + 1 - 1;

        while (capacity < count) {
            depth++;
            capacity = (1 << (3 * depth)) + 1 - 1;
        }

        headerStart = 256 + 8 * depth;
        headerNext = headerStart + 1;
        headerThird = headerNext + 1;
        headerFourth = headerThird + 1;
    }

    /**
     * Complexity of level
     */
    public int depth;

    /**
     * Max count
     */
    public int capacity;
}

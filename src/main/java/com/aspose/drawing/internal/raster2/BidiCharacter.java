package com.aspose.drawing.internal.raster2;

/**
 * BidiCharacter structure.
 */
public class BidiCharacter {
    /**
     * TAB character.
     */
    public static final int TAB = 0x9;

    /**
     * Code points treated as Bidi controls. TAB is counted here alongside the two marks.
     */
    private static final int[] BIDI_CONTROLS =
            new int[]{
                    TAB, // TAB
                    0x200E, // LRM
                    0x200F // RLM
            };
    /**
     * Start, end and level are stored as given. The setters do no range or order checks.
     */
    private int codePoint;
    private int start;
    private int end;
    private int level;

    /**
     * Returns whether the given character is Bidi control or not.
     *
     * @param codePoint Character Unicode code point.
     * @return True if code point can be considered as Bidi control.
     */
    public static boolean isBidiControl(final int codePoint) {
        // A linear search over the three entries, comparing int values. Any other code point,
        // including negative ones, gives false.
        return com.aspose.drawing.internal.uri.SystemArray.exists(com.aspose.drawing.internal.uri.SystemArray.asList(BIDI_CONTROLS), new com.aspose.drawing.internal.uri.Predicate<Integer>() {
            @Override
            public boolean invoke(Integer delegateArg) {
                return (delegateArg.intValue() == codePoint);
            }
        });
    }

    /**
     * Get code point.
     *
     * @return Code point value.
     */
    public final int getCodePoint() {
        return this.codePoint;
    }

    /**
     * Set code point.
     *
     * @param value Code point value.
     */
    public final void setCodePoint(int value) {
        this.codePoint = value;
    }

    /**
     * Get the code point as a string.
     *
     * @return Code point text.
     */
    public final String getCodePointName() {
        return com.aspose.drawing.internal.uri.CharacterUtils.fromCodePoint(this.getCodePoint());
    }

    /**
     * Get start index.
     *
     * @return Start index.
     */
    public final int getStart() {
        return this.start;
    }

    /**
     * Set start index.
     *
     * @param value Start index.
     */
    public final void setStart(int value) {
        this.start = value;
    }

    /**
     * Get end index.
     *
     * @return End index.
     */
    public final int getEnd() {
        return this.end;
    }

    /**
     * Set end index.
     *
     * @param value End index.
     */
    public final void setEnd(int value) {
        this.end = value;
    }

    /**
     * Get level.
     *
     * @return Level value.
     */
    public final int getLevel() {
        return this.level;
    }

    /**
     * Set level.
     *
     * @param value Level value.
     */
    public final void setLevel(int value) {
        this.level = value;
    }
    /**
     * The code point; the layout's name for getCodePoint.
     *
     * @return Code point value.
     */
    public final int getCode() {
        return this.codePoint;
    }

    /**
     * The code point; the layout's name for getCodePoint.
     *
     * @return Code point value.
     */
    public final int getCharCode() {
        return this.codePoint;
    }

    /**
     * The code point as a string, as getCodePointName.
     *
     * @return Code point text.
     */
    public final String getText() {
        return getCodePointName();
    }

    /**
     * The index of the character in the laid-out text, which CharInfoIterable keeps in the level.
     *
     * @return Text index.
     */
    public final int getIndex() {
        return this.level;
    }

    /**
     * The raw character category, which CharInfoIterable keeps in the end.
     *
     * @return Category code.
     */
    public final int getBreakClass() {
        return this.end;
    }

    /**
     * The break group of the category (bit 1: break before, bit 2: break after), which
     * CharInfoIterable keeps in the start.
     *
     * @return Break flags.
     */
    public final int getBreakFlags() {
        return this.start;
    }
}

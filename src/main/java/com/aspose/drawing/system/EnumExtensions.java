package com.aspose.drawing.system;

/**
 * Helpers on enumeration values, which are plain numbers here.
 */
public final class EnumExtensions {
    private EnumExtensions() {
    }

    /**
     * Gives the text of an enumeration value, as {@link Enum#toString(Class, long)} does.
     *
     * @param enumType the enumeration class
     * @param value the value
     * @return the name of the value, or its number
     */
    public static String toString(Class<?> enumType, long value) {
        return Enum.toString(enumType, value);
    }

    /**
     * Gives the hash code of an int-based enumeration value, which is the value itself.
     *
     * @param value the value
     * @return the hash code
     */
    public static int getHashCode_Int32(int value) {
        return value;
    }
}

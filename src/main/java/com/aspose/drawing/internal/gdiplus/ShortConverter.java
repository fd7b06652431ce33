/*
 * Narrows an int to short by keeping its low 16 bits, so 70000 becomes 4464.
 */
package com.aspose.drawing.internal.gdiplus;

public final class ShortConverter
{
	public static short toShort(int value)
    {
        return (short)value;
    }
}

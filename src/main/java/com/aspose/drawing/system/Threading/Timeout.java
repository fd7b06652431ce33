/*
 * Holds -1 as the no-limit value; Timer uses it for a due time that never fires and a period that
 * never repeats.
 */
package com.aspose.drawing.system.Threading;

public final class Timeout
{
    public static int Infinite = -1;

    private Timeout()
    {
    }
}

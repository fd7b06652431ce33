/*
 * Bit-flag thread states: every value except Running is a distinct power of two, so states combine
 * with bitwise OR. The FlaggedEnum registration repeats the same names and values.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.SerializableAttribute;

@FlagsAttribute
@SerializableAttribute
public final class ThreadState
    extends com.aspose.drawing.system.Enum
{
    /**
     * Running is 0, the absence of every other flag, so it can be recognized only by equality with
     * 0, not by masking.
     */
    public final static int Running = 0;
    public final static int StopRequested = 1;
    public final static int SuspendRequested = 2;
    public final static int Background = 4;
    public final static int Unstarted = 8;
    public final static int Stopped = 16;
    /**
     * Example: Background | WaitSleepJoin = 4 + 32 = 36.
     */
    public final static int WaitSleepJoin = 32;
    public final static int Suspended = 64;
    public final static int AbortRequested = 128;
    public final static int Aborted = 256;

    static
    {
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum(ThreadState.class, Integer.class)
            {   {
                addConstant("Running", 0L);
                addConstant("StopRequested", 1L);
                addConstant("SuspendRequested", 2L);
                addConstant("Background", 4L);
                addConstant("Unstarted", 8L);
                addConstant("Stopped", 16L);
                addConstant("WaitSleepJoin", 32L);
                addConstant("Suspended", 64L);
                addConstant("AbortRequested", 128L);
                addConstant("Aborted", 256L);
            }
            });
    }

    private ThreadState()
    {
    }
}

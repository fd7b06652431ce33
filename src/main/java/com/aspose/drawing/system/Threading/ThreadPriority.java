/*
 * Integer priority constants from lowest (0) to highest (4), paired with a SimpleEnum registration
 * that gives each name the same value. The private constructor keeps the class from being
 * instantiated.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class ThreadPriority
    extends com.aspose.drawing.system.Enum
{
    public final static int Lowest = 0;
    public final static int BelowNormal = 1;
    public final static int Normal = 2;
    public final static int AboveNormal = 3;
    public final static int Highest = 4;

    static
    {
        // The registered values must match the int constants above, or the registered names and
        // the constants would disagree.
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(ThreadPriority.class, Integer.class)
            {   {
                addConstant("Lowest", 0L);
                addConstant("BelowNormal", 1L);
                addConstant("Normal", 2L);
                addConstant("AboveNormal", 3L);
                addConstant("Highest", 4L);
            }
            });
    }

    private ThreadPriority()
    {
    }
}

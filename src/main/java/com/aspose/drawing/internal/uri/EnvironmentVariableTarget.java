/*
 * Integer constants for where an environment variable is read or written. The static block
 * registers each name with its value so the Enum base can map between them, and Environment
 * switches on these values.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.Enum;

public final class EnvironmentVariableTarget extends Enum
{
    private EnvironmentVariableTarget()
    {
    }

    public static final int Process = 0;
    public static final int User = 1;
    public static final int Machine = 2;

    static
    {
        register(new SimpleEnum(EnvironmentVariableTarget.class, Integer.class)
        {
            {
                addConstant("Process", Process);
                addConstant("User", User);
                addConstant("Machine", Machine);
            }
        });
    }
}

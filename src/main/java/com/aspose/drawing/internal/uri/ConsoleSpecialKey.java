package com.aspose.drawing.internal.uri;

/// <summary>
/// Specifies combinations of modifier and console keys that can interrupt the current process. 
/// </summary>
public final class ConsoleSpecialKey extends com.aspose.drawing.system.Enum {
    //region Fields

    /// <summary>
    /// Represents the CTRL+C signal. 
    /// </summary>
    public static final long CONTROL_C = 0;

    /// <summary>
    /// Represents the CTRL+BREAK signal. 
    /// </summary>
    public static final long CONTROL_BREAK = 1;

    //endregion

    //region Infrastructure

    static {
        // Registers the constants with the Enum registry as a flagged enum over Long values, under
        // the names ControlC and ControlBreak.
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum(ConsoleSpecialKey.class, Long.class) {
            {
                addConstant("ControlC", CONTROL_C);
                addConstant("ControlBreak", CONTROL_BREAK);
            }
        });
    }

    //endregion
}

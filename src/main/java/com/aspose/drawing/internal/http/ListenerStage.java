/*
 * Integer constants for listener stages from None through Aborted, kept in an enum-like class that
 * cannot be instantiated.
 */
package com.aspose.drawing.internal.http;

final class ListenerStage extends com.aspose.drawing.system.Enum
{
    public static final int
        None = 0,
        Status = 1,
        Headers = 2,
        Content = 3,
        Aborted = 4;

    private ListenerStage() {}

    /**
     * Registers each name with its value so the Enum helpers can map between names and numbers for
     * this class.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(ListenerStage.class, Integer.class) {{
            this.addConstant("None", ListenerStage.None);
            this.addConstant("Status", ListenerStage.Status);
            this.addConstant("Headers", ListenerStage.Headers);
            this.addConstant("Content", ListenerStage.Content);
            this.addConstant("Aborted", ListenerStage.Aborted);
        }});
    }
}

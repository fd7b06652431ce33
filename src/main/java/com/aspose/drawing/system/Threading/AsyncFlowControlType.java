package com.aspose.drawing.system.Threading;

/**
 * Specifies the type of control flow that can be undone with <see cref="AsyncFlowControl" /> objects.
 */
public final class AsyncFlowControlType extends com.aspose.drawing.system.Enum
{
    /**
     * No type.
     */
    public final static int None = 0x0;

    /**
     * Execution Type.
     */
    public final static int Execution = 0x1;

    /**
     * Security Type.
     */
    public final static int Security = 0x2;


    /**
     * Private so the class is never instantiated; only its int constants are used.
     */
    private AsyncFlowControlType()
    {
    }

    /**
     * The numbers must stay equal to None, Execution and Security, which AsyncFlowControl.undo
     * switches on.
     */
    static
    {
        register(new SimpleEnum(AsyncFlowControlType.class, Integer.class) // $NON-NLS-1$
        {
            {
                addConstant("None", 0); // $NON-NLS-1$
                addConstant("Execution", 1); // $NON-NLS-1$
                addConstant("Security", 2); // $NON-NLS-1$
            }
        });
    }
}

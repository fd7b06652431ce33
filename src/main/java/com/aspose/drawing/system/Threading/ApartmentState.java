package com.aspose.drawing.system.Threading;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * Specifies values that represent the apartment state of a <see cref="Thread" />.
 */
@SerializableAttribute
public final class ApartmentState extends com.aspose.drawing.system.Enum
{
    /**
     * The thread will create and enter a single-threaded apartment.
     */
    public final static int STA = 0x0;

    /**
     * The thread will create and enter a multithreaded apartment.
     */
    public final static int MTA = 0x1;

    /**
     * The apartment state of the thread has not been set.
     */
    public final static int Unknown = 0x2;


    /**
     * Private so the class is never instantiated; only its int constants are used.
     */
    private ApartmentState()
    {
    }

    /**
     * Registers display names; each number passed to addConstant must equal the matching constant
     * above, e.g. "MTA" with 1.
     */
    static
    {
        register(new SimpleEnum(ApartmentState.class, Integer.class) // $NON-NLS-1$
        {
            {
                addConstant("STA", 0); // $NON-NLS-1$
                addConstant("MTA", 1); // $NON-NLS-1$
                addConstant("Unknown", 2); // $NON-NLS-1$
            }
        });
    }
}

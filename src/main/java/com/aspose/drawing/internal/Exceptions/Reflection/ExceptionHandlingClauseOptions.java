/*
 * Flag constants for the kind of an exception handling clause, registered with the Enum base as a
 * flagged enum so that names map to values. Clause is zero and sets no bit, while Filter, Finally
 * and Fault each occupy a separate bit.
 */
package com.aspose.drawing.internal.Exceptions.Reflection;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class ExceptionHandlingClauseOptions extends com.aspose.drawing.system.Enum
{

    public final static int Clause = 0x0000;
    public final static int Filter = 0x0001;
    public final static int Finally = 0x0002;
    public final static int Fault = 0x0004;


    static {

        // Registers names with the same values as the int constants above, so the two lists must
        // be changed together.
        register(new FlaggedEnum(ExceptionHandlingClauseOptions.class,                //Enum Type
                Integer.class) {
            {
                addConstant("Clause", 0L);
                addConstant("Filter", 1L);
                addConstant("Finally", 2L);
                addConstant("Fault", 4L);
            }
        });

    }

    /**
     * Private constructor, because only the static constants are used.
     */
    private ExceptionHandlingClauseOptions()
    {
    }
}

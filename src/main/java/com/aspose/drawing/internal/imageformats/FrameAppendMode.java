/*
 * Two integer codes, Replace as 0 and Append as 1, registered with their display names when the
 * class loads; the private constructor leaves the int constants as the only way to use the type.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.system.Enum;

public final class FrameAppendMode extends Enum {
    public final static int replace = 0;
    static { Enum.register(new FrameAppendModeConstants()); }
    public final static int append = 1;

    private FrameAppendMode() { }

    private final static class FrameAppendModeConstants extends Enum.SimpleEnum

    {

        FrameAppendModeConstants()

        {

            super(FrameAppendMode.class, Integer.class);

            addConstant("Replace", (long) replace);

            addConstant("Append", (long) append);

        }

    }



}

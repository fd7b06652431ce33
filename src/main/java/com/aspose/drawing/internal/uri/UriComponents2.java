/*
 * Registers four consecutive int constants, Scheme 0 through Query 3, with the Enum registry when
 * the class loads; because the values are sequential rather than bit values, they cannot be
 * OR-combined.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.Enum;

public final class UriComponents2 extends Enum
{
    public static final int SCHEME = 0x00;
    public static final int AUTHORITY = 0x01;
    public static final int PATH = 0x02;
    public static final int QUERY = 0x03;

    static
    {
        Enum.register(new Enum.SimpleEnum(UriComponents2.class, Integer.class) {
            {
                addConstant("Scheme", SCHEME);
                addConstant("Authority", AUTHORITY);
                addConstant("Path", PATH);
                addConstant("Query", QUERY);
            }
        });
    }
}

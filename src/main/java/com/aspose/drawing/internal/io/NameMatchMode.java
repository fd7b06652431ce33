package com.aspose.drawing.internal.io;

import com.aspose.drawing.system.Enum;

/**
 Defines the type of matching to be applied when searching for types by name
 or namespace
*/
public final class NameMatchMode extends Enum
{
    
	/**
	 Specifies that names of types should be ignored in the search.
	*/
    final public static int All = 0;
    /**
	 Specifies that names of types should match the specified name in determining
	 whether the type is returned, and that the search should be case sensitive
	 with respect to the type name
	*/
    final public static int CaseSensitive = 1;
    /**
	 Specifies that names of types should match the specified name in determining
	 whether the type is returned, and that the search should be case insensitive
	 with respect to the name.
	*/
    final public static int CaseInsensitive = 2;
    /**
	 Specifies that the lookup is done from a handle to the type info.
	*/
    final public static int HandleToInfo = 3;

    /**
     * Private constructor: the class only holds int constants.
     */
    private NameMatchMode()
    {
    }

    static
    {
        // Registered as a SimpleEnum, not a flags enum. The values are exclusive choices and are
        // not meant to be ORed together.
        Enum.register(new SimpleEnum(NameMatchMode.class, Integer.class)

        {
            {
                // All ignores the name entirely. CaseSensitive and CaseInsensitive compare the
                // name, and HandleToInfo does no name lookup.
                addConstant("All", 0);
                addConstant("CaseSensitive", 1);
                addConstant("CaseInsensitive", 2);
                addConstant("HandleToInfo", 3);
            }
        });
    }
}

package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 Describes a local variable defined in a method body.
*/
public class LocalVariableInfo extends Object
{
	/**
	 * Package-private: the fields are set directly by code in this package.
	 */
	LocalVariableInfo()
    {
    }

    /**
	 Gets the type of local variable.
	*/
    RuntimeType localType;

    public RuntimeType getLocalType()
    {
        return localType;
    }

    /**
	 Gets a value indicating whether the local variable is pinned.
	 true if the local variable is pinned; otherwise, false.
	*/
    boolean pinned;

    public boolean isPinned()
    {
        return pinned;
    }

    /**
	 Gets the ordinal number of the local variable. This does not indicate
	 declaration order.
	*/
    int localIndex;

    public int getLocalIndex()
    {
        // Only the low 16 bits are returned, so the result is in 0..65535. For example, 0x10005
        // gives 5.
        return localIndex & 0xFFFF;
    }

    /**
	 Returns information about the local variable as a string.
	 String describing the local variable.
	*/
    @Override
    public String toString()
    {
        // A pinned local gets the extra suffix, for example "{type} (3) (pinned)".
        if (pinned)
        {
            return StringFormatter.format("{0} ({1}) (pinned)", new Object[]{localType, localIndex});
        }
        else
        {
            return StringFormatter.format("{0} ({1})", new Object[]{localType, localIndex});
        }
    }
}

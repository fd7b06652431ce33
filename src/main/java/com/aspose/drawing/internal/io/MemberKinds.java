package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 * Every kind is a single bit, so kinds combine. For example, Field | Method = 0x0C.
 */
@FlagsAttribute
public final class MemberKinds extends Enum
{
    
	/**
	 Specifies a type constructor.
	*/
    final public static int Constructor = 0x01;
    /**
	 Specifies an event.
	*/
    final public static int Event = 0x02;
    /**
	 Specifies a field.
	*/
    final public static int Field = 0x04;
    /**
	 Specifies a method.
	*/
    final public static int Method = 0x08;
    /**
	 Specifies a property.
	*/
    final public static int Property = 0x10;
    /**
	 Specifies a type.
	*/
    final public static int TypeInfo = 0x20;
    /**
	 Specifies a custom member type.
	*/
    final public static int Custom = 0x40;
    /**
	 Specifies a NestedType.
	*/
    final public static int NestedType = 0x80;
    
	/**
	 Specifies all member types except custom ones.
	*/
    final public static int All = Constructor | Event | Field | Method | Property | TypeInfo | NestedType;

    private MemberKinds()
    {
    }

    static
    {
        // Registered as a flags enum. Each name and value must match the field of the same name
        // above.
        Enum.register(new FlaggedEnum(MemberKinds.class, Integer.class)

        {
            {
                addConstant("Constructor", 0x01);
                addConstant("Event", 0x02);
                addConstant("Field", 0x04);
                addConstant("Method", 0x08);
                addConstant("Property", 0x10);
                addConstant("TypeInfo", 0x20);
                addConstant("Custom", 0x40);
                addConstant("NestedType", 0x80);
                // All = 0x01 | 0x02 | 0x04 | 0x08 | 0x10 | 0x20 | 0x80 = 0xBF. It deliberately
                // leaves out Custom (0x40).
                addConstant("All", Constructor | Event | Field | Method | Property | TypeInfo | NestedType);
            }
        });
    }
}

package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 Attributes that can be applied to fields to specify their access level and
 behavior.
*/
@FlagsAttribute
public final class FieldAttributes extends Enum
{
    
	/**
	 Specifies the access level of a given field.
	*/
    final public static int FieldAccessMask = 0x0007;
    /**
	 Specifies that the field cannot be referenced.
	*/
    final public static int PrivateScope = 0x0000;
    /**
	 Specifies that the field is accessible only within its class.
	*/
    final public static int Private = 0x0001;
    /**
	 Specifies that the field is accessible only by inheriting types within the
	 same assembly.
	*/
    final public static int FamANDAssem = 0x0002;
    /**
	 Specifies that the field is accessible by types within the same assembly.
	*/
    final public static int Assembly = 0x0003;
    /**
	 Specifies that the field is accessible by derived classes.
	*/
    final public static int Family = 0x0004;
    /**
	 Specifies that the field is accessible by derived classes or types within the
	 same assembly.
	*/
    final public static int FamORAssem = 0x0005;
    /**
	 Specifies that the field is accessible from anywhere.
	*/
    final public static int Public = 0x0006;
    /**
	 Specifies that the field is defined on the type; otherwise, it is defined per
	 instance.
	*/
    final public static int Static = 0x0010;
    /**
	 Specifies that the field can be only initialized.
	*/
    final public static int InitOnly = 0x0020;
    /**
	 Specifies that the value is a compile-time (static or early bound) constant.
	*/
    final public static int Literal = 0x0040;
    /**
	 Specifies that the field is not serialized.
	*/
    final public static int NotSerialized = 0x0080;
    /**
	 Specifies that the field has an associated relative virtual address (RVA).
	*/
    final public static int HasFieldRVA = 0x0100;
    /**
	 Specifies that the field has a special name.
	*/
    final public static int SpecialName = 0x0200;
    /**
	 Specifies that the field has a runtime special name.
	*/
    final public static int RTSpecialName = 0x0400;
    /**
	 Specifies that the field has marshalling information.
	*/
    final public static int HasFieldMarshal = 0x1000;
    /**
	 Specifies the platform invoke flag.
	*/
    final public static int PinvokeImpl = 0x2000;
    /**
	 Specifies that the field has a default.
	*/
    final public static int HasDefault = 0x8000;
    /**
	 Mask of the reserved flags.
	*/
    final public static int ReservedMask = 0x9500;

    /**
     * Private constructor: the class only holds int constants and is never instantiated.
     */
    private FieldAttributes()
    {
    }

    static
    {
        // Registers the names and values with the Enum registry as a flags enum, so values may be
        // combined with bitwise OR. Each entry must keep the same value as the field of the same
        // name above.
        Enum.register(new FlaggedEnum(FieldAttributes.class, Integer.class)

        {
            {
                // The access levels 0 to 6 are values inside this three-bit mask, not single bits.
                // Test them as (attrs & FieldAccessMask) == level. For example, Public (6) &
                // Family (4) is non-zero, yet a public field is not Family.
                addConstant("FieldAccessMask", 0x0007);
                addConstant("PrivateScope", 0x0000);
                addConstant("Private", 0x0001);
                addConstant("FamANDAssem", 0x0002);
                addConstant("Assembly", 0x0003);
                addConstant("Family", 0x0004);
                addConstant("FamORAssem", 0x0005);
                addConstant("Public", 0x0006);
                addConstant("Static", 0x0010);
                addConstant("InitOnly", 0x0020);
                addConstant("Literal", 0x0040);
                addConstant("NotSerialized", 0x0080);
                addConstant("HasFieldRVA", 0x0100);
                addConstant("SpecialName", 0x0200);
                addConstant("RTSpecialName", 0x0400);
                addConstant("HasFieldMarshal", 0x1000);
                addConstant("PinvokeImpl", 0x2000);
                addConstant("HasDefault", 0x8000);
                // 0x9500 = HasDefault 0x8000 | HasFieldMarshal 0x1000 | RTSpecialName 0x0400 |
                // HasFieldRVA 0x0100.
                addConstant("ReservedMask", 0x9500);
            }
        });
    }
}

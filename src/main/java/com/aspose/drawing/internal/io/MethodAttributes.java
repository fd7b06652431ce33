package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 Attributes that can be applied to methods to specify their access level and
 behavior.
*/
@FlagsAttribute
public final class MethodAttributes extends Enum
{
    
	/**
	 Specifies the access level of a given method.
	*/
    final public static int MemberAccessMask = 0x0007;
    /**
	 Specifies that the function cannot be referenced.
	*/
    final public static int PrivateScope = 0x0000;
    /**
	 Specifies that the members cannot be accessed outside of the type.
	*/
    final public static int Private = 0x0001;
    /**
	 Specifies that the members can be accessed only by derived types inside the
	 current assembly.
	*/
    final public static int FamANDAssem = 0x0002;
    /**
	 Specifies that the member can be accessed from anywhere inside the current
	 assembly.
	*/
    final public static int Assembly = 0x0003;
    /**
	 Specifies that the members can be accessed only from inside the current type
	 family.
	*/
    final public static int Family = 0x0004;
    /**
	 Specifies that the members can be accessed from the current assembly, or from
	 derived types.
	*/
    final public static int FamORAssem = 0x0005;
    /**
	 Specifies that the members can be accessed without restriction from anywhere
	 within or outside the assembly.
	*/
    final public static int Public = 0x0006;
    /**
	 Defined on the type; otherwise, per-instance.
	*/
    final public static int Static = 0x0010;
    /**
	 Method cannot be overridden.
	*/
    final public static int Final = 0x0020;
    /**
	 Method is virtual.
	*/
    final public static int Virtual = 0x0040;
    /**
	 Method hides by name and signature; otherwise, by name only.
	*/
    final public static int HideBySig = 0x0080;
    /**
	 Indicates that access is checked when this method is overridden.
	*/
    final public static int CheckAccessOnOverride = 0x0200;
    /**
	 Information from VtableLayout mask.
	*/
    final public static int VtableLayoutMask = 0x0100;
    /**
	 The slot used by the method is reused; that is, the method overrides an
	 existing vtable slot.
	*/
    final public static int ReuseSlot = 0x0000;
    /**
	 The method always gets a new slot in the vtable.
	*/
    final public static int NewSlot = 0x0100;
    /**
	 Method does not provide an implementation.
	*/
    final public static int Abstract = 0x0400;
    /**
	 The method has a special name.
	*/
    final public static int SpecialName = 0x0800;
    /**
	 A call on this method is implemented with platform invoke.
	*/
    final public static int PinvokeImpl = 0x2000;
    /**
	 Indicates an unmanaged export.
	*/
    final public static int UnmanagedExport = 0x0008;
    /**
	 The method has a runtime special name.
	*/
    final public static int RTSpecialName = 0x1000;
    /**
	 Mask of the reserved flags.
	*/
    final public static int ReservedMask = 0xD000;
    /**
	 Method has security attached to it.
	*/
    final public static int HasSecurity = 0x4000;
    /**
	 Method requires a security object.
	*/
    final public static int RequireSecObject = 0x8000;

    /**
     * Private constructor: the class only holds int constants.
     */
    private MethodAttributes()
    {
    }

    static
    {
        // Registered as a flags enum. Each name and value must match the field of the same name
        // above.
        Enum.register(new FlaggedEnum(MethodAttributes.class, Integer.class)

        {
            {
                // The access levels 0 to 6 are values inside this three-bit mask. Compare (attrs &
                // MemberAccessMask) for equality with a level rather than testing bits.
                addConstant("MemberAccessMask", 0x0007);
                addConstant("PrivateScope", 0x0000);
                addConstant("Private", 0x0001);
                addConstant("FamANDAssem", 0x0002);
                addConstant("Assembly", 0x0003);
                addConstant("Family", 0x0004);
                addConstant("FamORAssem", 0x0005);
                addConstant("Public", 0x0006);
                addConstant("Static", 0x0010);
                addConstant("Final", 0x0020);
                addConstant("Virtual", 0x0040);
                addConstant("HideBySig", 0x0080);
                addConstant("CheckAccessOnOverride", 0x0200);
                // VtableLayoutMask has the same value as NewSlot, and ReuseSlot is 0. So (attrs &
                // VtableLayoutMask) is always either NewSlot or ReuseSlot.
                addConstant("VtableLayoutMask", 0x0100);
                // ReuseSlot shares 0 with PrivateScope. A zero field cannot be told apart by name.
                addConstant("ReuseSlot", 0x0000);
                addConstant("NewSlot", 0x0100);
                addConstant("Abstract", 0x0400);
                addConstant("SpecialName", 0x0800);
                addConstant("PinvokeImpl", 0x2000);
                // UnmanagedExport (0x0008) lies just above the access mask (0x0007), so access
                // tests never see it.
                addConstant("UnmanagedExport", 0x0008);
                addConstant("RTSpecialName", 0x1000);
                // 0xD000 = RequireSecObject 0x8000 | HasSecurity 0x4000 | RTSpecialName 0x1000.
                addConstant("ReservedMask", 0xD000);
                addConstant("HasSecurity", 0x4000);
                addConstant("RequireSecObject", 0x8000);
            }
        });
    }
}

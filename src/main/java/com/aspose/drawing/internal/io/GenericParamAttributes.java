package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 Describes the constraints on a generic type parameter of a generic type or
 method.
*/
@FlagsAttribute
public final class GenericParamAttributes extends Enum
{
    
	/**
	 The generic type parameter is covariant. A covariant type parameter can
	 appear as the result type of a method, the type of a read-only field, a
	 declared base type, or an implemented interface.
	*/
    final public static int Covariant = 0x0001;
    /**
	 The generic type parameter is contravariant. A contravariant type parameter
	 can appear as a parameter type in method signatures.
	*/
    final public static int Contravariant = 0x0002;
    /**
	 Used to retrieve the variance information for the current type parameter. The
	 return value is non-zero only if the current type parameter is contravariant
	 or covariant.
	*/
    final public static int VarianceMask = 0x0003;
    /**
	 There are no special flags.
	*/
    final public static int None = 0x0000;
    /**
	 A type can be substituted for the type parameter only if the type is a
	 reference type.
	*/
    final public static int ReferenceTypeConstraint = 0x0004;
    /**
	 A type can be substituted for the type parameter only if the type is a value
	 type and is not nullable.
	*/
    final public static int NotNullableValueTypeConstraint = 0x0008;
    /**
	 A type can be substituted for the type parameter only if the type has a
	 parameterless constructor.
	*/
    final public static int DefaultConstructorConstraint = 0x0010;
    /**
	 Selects those flags that must be used in a type constraint.
	*/
    final public static int SpecialConstraintMask = 0x001C;

    /**
     * Private constructor: the class only holds int constants.
     */
    private GenericParamAttributes()
    {
    }

    static
    {
        // Registered as a flags enum. Each name and value here must match the field of the same
        // name above.
        Enum.register(new FlaggedEnum(GenericParamAttributes.class, Integer.class)

        {
            {
                addConstant("Covariant", 0x0001);
                addConstant("Contravariant", 0x0002);
                // VarianceMask = Covariant | Contravariant (1 | 2 = 3). (attrs & VarianceMask) is
                // 0 for an invariant parameter.
                addConstant("VarianceMask", 0x0003);
                addConstant("None", 0x0000);
                addConstant("ReferenceTypeConstraint", 0x0004);
                addConstant("NotNullableValueTypeConstraint", 0x0008);
                addConstant("DefaultConstructorConstraint", 0x0010);
                // 0x1C = 0x04 | 0x08 | 0x10, the three constraint bits. The variance bits fall
                // outside this mask.
                addConstant("SpecialConstraintMask", 0x001C);
            }
        });
    }
}

package com.aspose.drawing.internal.uri;

/**
 * Specifies how mathematical rounding methods that round a midpoint value to the nearest integer should behave.
 */
public final class MidpointRounding extends com.aspose.drawing.system.Enum
{
    /**
     * When a number is halfway between two others, it is rounded toward the nearest number that is even. 
     */
    // Specifies that a number that is halfway between two others should be rounded toward the nearest even number.
    public static final short toEven = 0;

    /**
     * When a number is halfway between two others, it is rounded toward the nearest number that is away from zero. 
     */
    // Specifies that a number that is halfway between two others should be rounded toward the nearest number that is
    // away from zero.
    public static final short awayFromZero = 1;

    static
    {
        // Registers each constant with the shared Enum base under these names; the name strings
        // and short values must stay paired with the fields above.
        register(new SimpleEnum(MidpointRounding.class, Short.class)
        {
            {
                addConstant("ToEven", toEven);
                addConstant("AwayFromZero", awayFromZero);
            }
        }
        );
    }
}

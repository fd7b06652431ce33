/*
 * Process priority levels, each with a fixed numeric code that getValue returns and fromValue maps
 * back to the constant; every constant registers itself in a shared map as it is built.
 */
package com.aspose.drawing.internal.contracts;

public enum ProcessPriority
{
    AboveNormal(0x8000),
    BelowNormal(0x4000),
    High(0x80),
    Idle(0x40),
    Normal(0x20),
    RealTime(0x100);


    private int value;
    /**
     * Has no initializer because enum constants are constructed before the static fields declared
     * after them, so an initializer would replace the map the constructors had already filled.
     */
    private static java.util.HashMap<Integer, ProcessPriority> valueMap;

    private synchronized static java.util.HashMap<Integer, ProcessPriority> getValueMap()
    {
        if (valueMap == null)
            valueMap = new java.util.HashMap<Integer, ProcessPriority>();
        return valueMap;
    }

    private ProcessPriority(int value)
    {
        this.value = value;
        getValueMap().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static ProcessPriority fromValue(int value)
    {
        
        // Looks the code up in the map: 0x80 gives High, while a code with no constant, such as
        // 0x10, gives null.
        return (ProcessPriority)getValueMap().get(value);

    }
}

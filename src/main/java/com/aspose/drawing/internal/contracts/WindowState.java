/*
 * Window display states with numeric codes 0 to 3, each registered in a lazily created map as it
 * is built so fromValue can map a code back.
 */
package com.aspose.drawing.internal.contracts;

public enum WindowState
{
    Hidden(1),
    Maximized(3),
    Minimized(2),
    Normal(0);


    private int value;
    private static java.util.HashMap<Integer, WindowState> valueMap;

    private synchronized static java.util.HashMap<Integer, WindowState> getValueMap()
    {
        if (valueMap == null)
            valueMap = new java.util.HashMap<Integer, WindowState>();
        return valueMap;
    }

    private WindowState(int value)
    {
        this.value = value;
        getValueMap().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static WindowState fromValue(int value)
    {
        
        // fromValue(3) gives Maximized; an unknown code such as 4 gives null.
        return (WindowState)getValueMap().get(value);

    }
}

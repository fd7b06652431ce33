package com.aspose.drawing.internal.geometry2;

/**
 * The outcome of one read step of a decoder: whether it succeeded (the flag), the value it read
 * (the number), and on failure the message that tells why (the name).
 */
public class StreamDescriptor
{
    private boolean flag;
    private int number;
    private String name;

    public boolean isFlag()
    {
        return flag;
    }

    public void setFlag(boolean value)
    {
        flag = value;
    }

    public int getNumber()
    {
        return number;
    }

    public void setNumber(int value)
    {
        number = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }
}

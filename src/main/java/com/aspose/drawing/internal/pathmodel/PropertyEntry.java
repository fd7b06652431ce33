package com.aspose.drawing.internal.pathmodel;

/**
 * One name and value pair of a NamedValueCollection. The value can change; the name keeps the
 * spelling it was added with.
 */
public class PropertyEntry
{
    private final String name;
    private String value;

    public PropertyEntry(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The same as getName.
     */
    public String getKey()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}

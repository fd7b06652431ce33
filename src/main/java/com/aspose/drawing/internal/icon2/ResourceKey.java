/*
 * Identifies a resource either by a string name or by an integer id; a non-null name takes
 * precedence in hasName and toString.
 */
package com.aspose.drawing.internal.icon2;

class ResourceKey 
{
    private String name;
    private int id;

    public ResourceKey(String name) 
    {
        this.name = name;
    }

    /**
     * Leaves name null, so hasName reports false and toString prints the id.
     */
    public ResourceKey(int id) 
    {
        this.id = id;
    }

    public boolean hasName() 
    {
        return name != null;
    }

    public String getName() 
    {
        return name;
    }

    public int getId() 
    {
        return id;
    }

    @Override
    public String toString() 
    {
        if (name != null)
        {
            return "Name(" + name + ")";
        }
        else
        {
            return "Id(" + id + ")";
        }
    }
}

/*
 * Process-wide singleton holding a settable ResourceLoader array and a string-keyed map of values.
 * It is created on the first getInstance call and then shared by every later caller.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.collections.ObjectCollection;
import com.aspose.drawing.internal.io.ResourceLoader;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/// <summary>
/// Shared store of named values
/// </summary>
public final class ConfigStore
{
    private static ConfigStore instance = null;

    private ResourceLoader[] entries;
    private final Dictionary<String, Object> values = new Dictionary<String, Object>();

    private ConfigStore()
    {
    }

    public static ConfigStore getInstance()
    {
        if (instance == null)
        {
            instance = new ConfigStore();
        }
        return instance;
    }

    public ResourceLoader[] getEntries()
    {
        return entries;
    }

    public void setEntries(ResourceLoader[] value)
    {
        entries = value;
    }

    public Object lookup(String name)
    {
        // The one-element array serves as an out-parameter for tryGetValue and is preset to null,
        // so a missing name returns null.
        Object[] value = new Object[1];
        value[0] = null;
        values.tryGetValue(name, value);
        return value[0];
    }

    public void put(String name, Object value)
    {
        values.set_Item(name, value);
    }

    /**
     * Returns a new empty collection on each call; the store keeps no reference to it.
     */
    public ObjectCollection createBuffer()
    {
        return new ObjectCollection();
    }
}

package com.aspose.drawing.internal.markup;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of the names met in markup, each kept once so that equal names are one instance.
 */
public class NameTable
{
    private final Map<String, String> names = new HashMap<>();

    /**
     * @return the instance of the name held in the table, the name itself when it is new.
     */
    public String add(String name)
    {
        String held = names.putIfAbsent(name, name);
        return held == null ? name : held;
    }
}

package com.aspose.drawing.internal.hashing;

import com.aspose.drawing.internal.enums2.Hashtable2;

import java.util.Map;

/**
 * A hash table that starts with the entries of a Java map.
 */
public class MapBackedHashtable extends Hashtable2 {

    public MapBackedHashtable(Map map) {
        super(Math.max(map.size(), 1));
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            add(entry.getKey(), entry.getValue());
        }
    }
}

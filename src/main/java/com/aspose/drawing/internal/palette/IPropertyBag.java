/*
 * Contract for objects that report names, fill a string dictionary and test a value for a match.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.system.collections.Generic.IGenericDictionary;

public interface IPropertyBag
{
    String[] getNames();

    void populate(IGenericDictionary<String, String> dict);

    boolean matches(Object value);
}

/*
 * Holds one ResourceLoader fixed at construction, null included, and returns it from getElement;
 * there is no setter.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.io.ResourceLoader;

public class  ElementHolder
{
    private ResourceLoader element;

    public ElementHolder(ResourceLoader element)
    {
        this.element = element;

    }

    public ResourceLoader getElement()
    { return this.element; }

}

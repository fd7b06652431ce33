/*
 * Event data that carries the name of a changed property, fixed at construction and returned by
 * getPropertyName.
 */
package com.aspose.drawing.system;

import com.aspose.drawing.internal.uri.EventArgs;

public class PropertyChangedEventArgs extends EventArgs
{
    private final String propertyName;

    public PropertyChangedEventArgs(String propertyName)
    {
        this.propertyName = propertyName;
    }

    public String getPropertyName()
    {
        return this.propertyName;
    }
}

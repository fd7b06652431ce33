/*
 * SystemException for a satellite assembly that was not found, optionally recording the name of
 * the culture that was looked for. Only the (message, cultureName) constructor sets the name;
 * every other constructor leaves it null.
 */
package com.aspose.drawing.internal.Exceptions.Resources;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class MissingSatelliteAssemblyException extends SystemException
{
    /**
     * Null unless the (message, cultureName) constructor supplied it.
     */
    private String cultureName;

    public MissingSatelliteAssemblyException()
    {
        super("The satellite assembly was not found for the required culture.");
    }

    public MissingSatelliteAssemblyException(String message)
    {
        super(message);
    }

    public MissingSatelliteAssemblyException(String message, String cultureName)
    {

        super(message);
        this.cultureName = cultureName;
    }


    public MissingSatelliteAssemblyException(String message, com.aspose.drawing.internal.Exceptions.Exception inner)
    {
        super(message, inner);
    }

    public String getCultureName()
    {
        return cultureName;
    }
}

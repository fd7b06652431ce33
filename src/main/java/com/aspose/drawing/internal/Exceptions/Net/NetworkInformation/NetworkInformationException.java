/*
 * Win32-style exception for network information failures, whose error code is the native code held
 * by the Win32Exception base.
 */
package com.aspose.drawing.internal.Exceptions.Net.NetworkInformation;

import com.aspose.drawing.internal.Exceptions.ComponentModel.Win32Exception;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class NetworkInformationException extends Win32Exception
{
    public NetworkInformationException()
    {
    }

    public NetworkInformationException(int errorCode)
    {
        super(errorCode);
    }

    public int getErrorCode()
    {
        // Returns the same value as getNativeErrorCode, under this name.
        return getNativeErrorCode();
    }
}

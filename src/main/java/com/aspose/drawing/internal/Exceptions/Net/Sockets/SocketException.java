/*
 * Socket error exception built on Win32Exception. The error number passed in is stored as the
 * native code and read back through two getters that return the same value.
 */
package com.aspose.drawing.internal.Exceptions.Net.Sockets;

import com.aspose.drawing.internal.Exceptions.ComponentModel.Win32Exception;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class SocketException extends Win32Exception
{
    public SocketException()
    {
        // The no-argument form uses this fixed code, the same value that ExternalException marks
        // as E_FAIL.
        super(-2147467259);
    }

    public SocketException(int error)
    {
        super(error);
    }

    public SocketException(int error, String message)
    {
        super(error, message);
    }

    public int getErrorCode()
    {
        return getNativeErrorCode();
    }

    public int getSocketErrorCode()
    {
        // Returns the same native code as getErrorCode.
        return getNativeErrorCode();
    }

    public String getMessage()
    {
        return super.getMessage();
    }
}

package com.aspose.drawing.internal.win32;

/**
 * The messages of the system error codes that the library raises: success, the file and path
 * errors, and access denied. Any other code gets "Unknown error" with its hexadecimal value.
 */
public final class ErrorMessages
{
    private ErrorMessages()
    {
    }

    /**
     * @return the message template of the system error code.
     */
    public static String lookup(int errorCode)
    {
        switch (errorCode)
        {
            case 0:
                return "The operation completed successfully.";
            case 2:
                return "The system cannot find the file specified.";
            case 3:
                return "The system cannot find the path specified.";
            case 5:
                return "Access is denied.";
            default:
                return "Unknown error (0x" + Integer.toHexString(errorCode) + ")";
        }
    }
}

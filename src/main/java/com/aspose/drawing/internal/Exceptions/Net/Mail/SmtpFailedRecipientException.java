/*
 * Extends SmtpException with the address of the recipient whose delivery failed. The recipient
 * stays null unless a constructor that takes it is used. The three-argument numeric form appends
 * the server's raw response to the standard text for the code.
 */
package com.aspose.drawing.internal.Exceptions.Net.Mail;

public class SmtpFailedRecipientException extends SmtpException
{
    /**
     * Null when the exception is built through a constructor without a recipient argument.
     */
    private String failedRecipient;

    /**
     * The implicit super() gives status code -1 and the default text.
     */
    public SmtpFailedRecipientException()
    {
    }

    public SmtpFailedRecipientException(String message)
    {
        super(message);
    }

    public SmtpFailedRecipientException(int statusCode, String failedRecipient)
    {
        super(statusCode);
        this.failedRecipient = failedRecipient;
    }

    public SmtpFailedRecipientException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
    {
        super(message, innerException);
    }

    public SmtpFailedRecipientException(String message, String failedRecipient, com.aspose.drawing.internal.Exceptions.Exception innerException)
    {
        super(message, innerException);
        this.failedRecipient = failedRecipient;
    }

    public SmtpFailedRecipientException(int statusCode, String failedRecipient, String serverResponse)
    {
        // For example, code 550 with response "no such user" gives "Mailbox unavailable. The
        // server response was: no such user".
        super(statusCode, SmtpException.getMessage(statusCode) + " The server response was: " + serverResponse);
        this.failedRecipient = failedRecipient;
    }

    public String getFailedRecipient()
    {
        return failedRecipient;
    }
}

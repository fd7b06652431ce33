/*
 * Groups several per-recipient failures into one exception and exposes them as an array. Each
 * constructor except the array form fills the array with zero or one element, so callers can
 * iterate over it in those cases without a null check.
 */
package com.aspose.drawing.internal.Exceptions.Net.Mail;

public class SmtpFailedRecipientsException extends SmtpFailedRecipientException
{
    /**
     * The inherited failedRecipient stays null here; the per-recipient details live in this array.
     */
    private SmtpFailedRecipientException[] innerExceptions;

    public SmtpFailedRecipientsException()
    {
        innerExceptions = new SmtpFailedRecipientException[0];
    }

    public SmtpFailedRecipientsException(String message)
    {
        super(message);
        innerExceptions = new SmtpFailedRecipientException[0];
    }

    public SmtpFailedRecipientsException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
    {
        super(message, innerException);
        // A cause that is itself a recipient failure becomes the single element; any other cause,
        // or null, gives an empty array.
        innerExceptions = (innerException instanceof SmtpFailedRecipientException) ?
                new SmtpFailedRecipientException[]{(SmtpFailedRecipientException) innerException} : new SmtpFailedRecipientException[0];
    }

    public SmtpFailedRecipientsException(String message, SmtpFailedRecipientException[] innerExceptions)
    {
        super(message);
        // Stores the caller's array as given, without copying, so later changes to it show through
        // getInnerExceptions.
        this.innerExceptions = innerExceptions;
    }

    public SmtpFailedRecipientException[] getInnerExceptions()
    {
        return innerExceptions;
    }
}

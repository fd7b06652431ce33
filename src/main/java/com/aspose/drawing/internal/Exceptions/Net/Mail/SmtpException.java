/*
 * Exception that carries an SMTP reply status code alongside its message. A constructor given only
 * a code derives the message from getMessage, and one given only a message uses -1 as the code.
 * The code can be changed later through setStatusCode, which leaves the message as it was.
 */
package com.aspose.drawing.internal.Exceptions.Net.Mail;

public class SmtpException extends com.aspose.drawing.internal.Exceptions.Exception
{
    /**
     * Status code of the failure; -1 when no code was supplied.
     */
    private int statusCode;

    public SmtpException()
    {
        // Chains through the int constructor, so the message comes from getMessage(-1), which
        // falls through to the default text.
        this(-1);
    }

    public SmtpException(int statusCode)
    {
        // The message must exist before super runs, hence the static lookup; for example, 550
        // yields "Mailbox unavailable.".
        this(statusCode, getMessage(statusCode));
    }

    public SmtpException(String message)
    {
        this(-1, message);
    }

    public SmtpException(int statusCode, String message)
    {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * Sets the field directly instead of chaining, because the cause has to reach the superclass
     * constructor.
     */
    public SmtpException(String message, RuntimeException innerException)
    {
        super(message, innerException);
        statusCode = -1;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int value)
    {
        // Changes only the code; the message fixed at construction is not recomputed.
        statusCode = value;
    }

    /**
     * Maps a reply code to fixed descriptive text. It is protected and static so subclasses can
     * build a message before calling super, as SmtpFailedRecipientException does.
     */
    protected static String getMessage(int statusCode)
    {
        switch (statusCode)
        {
            case 211:
                return "System status, or system help reply.";
            case 214:
                return "Help message.";
            case 220:
                return "Service ready.";
            case 221:
                return "Service closing transmission channel.";
            case 250:
                return "Completed.:";
            case 251:
                return "User not local; will forward to specified path.";
            case 252:
                return "Syntax error, command unrecognized.";
            case 354:
                return "Start mail input; end with <CRLF>.<CRLF>.";
            case 421:
                return "Service not available, closing transmission channel.";
            case 450:
                return "Mailbox unavailable.";
            case 451:
                return "Error in processing.";
            case 452:
                return "Insufficient system storage.";
            case 454:
                return "Client does not have permission to submit mail to this server.";
            case 500:
                return "Syntax error, command unrecognized.";
            case 501:
                return "Syntax error in parameters or arguments.";
            case 502:
                return "Command not implemented.";
            case 503:
                return "Bad sequence of commands.";
            case 504:
                return "Command parameter not implemented.";
            case 530:
                return "The SMTP server requires a secure connection or the client was not authenticated.";
            case 550:
                return "Mailbox unavailable.";
            case 551:
                return "User not local; please try a different path.";
            case 552:
                return "Exceeded storage allocation.";
            case 553:
                return "Mailbox name not allowed.";
            case 554:
                return "Transaction failed.";
        }

        // Any code not listed above, including -1, gets this fallback text.
        return "Syntax error, command unrecognized.";
    }
}

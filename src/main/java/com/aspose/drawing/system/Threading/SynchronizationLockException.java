package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.SystemException;

/// <summary>
/// The exception that is thrown when a method requires the caller to own
/// the lock on a given <see cref="System.Threading.Monitor"/>, and the
/// method is invoked by a caller that does not own that lock.
/// </summary>
@SuppressWarnings("serial")
public class SynchronizationLockException extends SystemException
{
    /// <summary>
    /// Initializes a new instance of the {@link
    /// SynchronizationLockException} class.
    /// </summary>
    /// <remarks>
    /// This constructor initializes the {@link
    /// SystemException#getMessage} property of the new instance
    /// to a system-supplied message that describes the error, such as
    /// "Object synchronization method was called from an unsynchronized
    /// block of code."
    /// <para>
    /// For a list of initial property values for an instance of {@link
    /// SynchronizationLockException}, see the {@link
    /// Exception#Exception()} constructor.</para>
    /// </remarks>
    public SynchronizationLockException()
    {
        // The no-argument form still carries a fixed descriptive message rather than none.
        super("Object synchronization method was called from an unsynchronized block of code.");
    }

    /// <summary>
    /// Initializes a new instance of the {@link
    /// SynchronizationLockException} class with a specified error
    /// message.
    /// </summary>
    /// <param name="message">
    /// A message that describes the error.
    /// </param>
    /// <remarks>
    /// This constructor initializes the {@link
    /// SystemException#getMessage} property of the new instance using
    /// the <i>message</i> parameter.
    /// <para>
    /// For a list of initial property values for an instance of {@link
    /// SynchronizationLockException}, see the {@link
    /// Exception#Exception(String)} constructor.</para>
    /// </remarks>
    public SynchronizationLockException( String message)
    {
        // The message is passed to SystemException unchanged.
        super(message);
    }

    /// <summary>
    /// Initializes a new instance of the {@link
    /// SynchronizationLockException} class with a specified error
    /// message, and a reference to the inner exception that is the cause
    /// of this exception.
    /// </summary>
    /// <param name="message">
    /// A message that describes the error.
    /// </param>
    /// <param name="inner">
    /// The exception that is the cause of the current exception. If the
    /// <i>inner</i> parameter is not <b>null</b>, the current
    /// exception is raised in a catch block that handles the inner
    /// exception, or <b>null</b> if no inner exception is specified.
    /// </param>
    /// <remarks>
    /// This constructor initializes the {@link
    /// SystemException#getMessage} property of the new instance using
    /// the <i>message</i> parameter.
    /// <para>
    /// For a list of initial property values for an instance of {@link
    /// SynchronizationLockException}, see the {@link Exception#Exception(String,Throwable)} constructor.</para>
    /// </remarks>
    public SynchronizationLockException( String message,  Throwable inner)
    {
        // inner is kept as the cause through the superclass constructor, so the original failure
        // stays attached when this exception is thrown from a catch block.
        super(message, inner);
    }
}

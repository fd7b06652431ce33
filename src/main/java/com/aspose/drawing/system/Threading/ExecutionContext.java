package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.security.SecurityContext;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.internal.serialization.ISerializable;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Provides fields and methods for capturing and managing the logical execution context. 
 * This class cannot be inherited.
 */
@SerializableAttribute
public final class ExecutionContext implements Disposable, ISerializable
{
  /**
   * May stay null until getSecurityContext creates it.
   */
  private SecurityContext securityContext;
  private boolean flowSuppressed;
  /**
   * Set only by the copy constructor, so only contexts built from another context can be copied
   * with createCopy.
   */
  private boolean copyable;

  ExecutionContext()
  {
    return; // no action required
  }
  
  /**
   * Clones this context, usually called when the context has to be saved for
   * later use or when we need to save it before the context is changed.
   * @param ec reference to another ExecutionContext object
   */
  ExecutionContext(ExecutionContext ec)
  {
	  if (ec.securityContext != null)
	  {
		  // The copy gets its own SecurityContext, so disposing the copy disposes that object, not
		  // the source's.
		  this.securityContext = new SecurityContext(ec.securityContext);
	  }
	  this.flowSuppressed = ec.flowSuppressed;
	  copyable = true;
  }

  /**
   * Deserialization, unused.
   * @param info Holds all the data needed to deserialize the object.
   * @param context Describes the source and destination of the serialized stream fragment.
   * @throws NotImplementedException Always when called.
   */
  ExecutionContext(SerializationInfo info, StreamingContext context)
  {
	  throw new NotImplementedException();
  }

  /**
   * Captures the ExecutionContext for the current thread.
   * @return The ExecutionContext object that represents the execution context.
   */
  public static ExecutionContext capture()
  {
     // The thread's context must be non-null. Returns null while flow is suppressed, otherwise a
     // copyable snapshot.
     ExecutionContext context = Thread.getCurrentThread().get_ExecutionContext();
     return (context.getFlowSuppressed()) ? 
        null :
        new ExecutionContext(context);
  }

  /**
   * Creates a copy of a <see cref="ExecutionContext"/> object.
   * @return A copy of the <see cref="ExecutionContext"/> object that this
   * method was called on..
   * @throws InvalidOperationException Attempted to copy an object that cannot be
   * copied. 
   */
  public ExecutionContext createCopy()
  {
	// Throws for contexts made by the no-arg constructor, such as a thread's own context.
	if (!copyable)
	{
		// It is possible to have non-copyable contexts.
		throw new InvalidOperationException();
	}
    return new ExecutionContext(this);
  }

  /**
   * Releases resources associated with this (disposable) object.
   */
  @Override
  public void dispose()
  {
	  // Disposes only an existing security context and never creates one.
	  if (securityContext != null)
		  securityContext.dispose();
  }

  /**
   * Retrieving object data, not implemented.
   * @throws NotImplementedException Always.
   */
  @Override
  public void getObjectData(SerializationInfo info, StreamingContext context)
  {
    if (info == null)
    {
      throw new ArgumentNullException("info");
    }
	throw new NotImplementedException();
  }

  /**
   * Getter for <see cref="SecurityContext"/> context.
   * The context security object is created on first access.
   * @return a reference to the Java-specific security context.
   */
  public SecurityContext getSecurityContext()
  {
	  // Not synchronized; concurrent first calls may each create a context and the last write
	  // wins.
	  if (securityContext == null)
	  {
		  securityContext = new SecurityContext(); 
	  }
	  return securityContext;
  }

  /**
   * Setter for <see cref="SecurityContext"/> context.
   * @param value Another security context instance.
   */
  void setSecurityContext(SecurityContext value)
  {
	this.securityContext = value;
  }
  
  /**
   * Getter for flowSuppressed flag.
   * @return Current suppression flag value.
   */
  boolean getFlowSuppressed()
  {
	  return flowSuppressed;
  }
  
  /**
   * Setter for flow suppression flag.
   * @param value New flow suppression flag value.
   */
  void setFlowSuppressed(boolean value)
  {
	  flowSuppressed = value;
  }

  /**
   * Indicates whether the ExecutionContext has flow suppressed.
   * @return true if flow is suppressed, otherwise, false. 
   */
  public static boolean isFlowSuppressed()
  {
	  return Thread.getCurrentThread().get_ExecutionContext().getFlowSuppressed();
  }

  /**
   * Restores the ExecutionContext for the current Thread which was previously
   * suppressed.
   */
  public static void restoreFlow()
  {
	  // Throws when flow is not suppressed, so restoring twice fails on the second call.
	  ExecutionContext ec = Thread.getCurrentThread().get_ExecutionContext();
	  if (!ec.getFlowSuppressed()) 
		  throw new InvalidOperationException();
	  ec.setFlowSuppressed(false);
  }

  /**
   * Executes a delegate with the specified execution context.
   * @param executionContext An execution context.
   * @param callback Callback object
   * @param state Client state
   */
  public static void run(ExecutionContext executionContext, ContextCallback callback, Object state)
  {
	  // Rejected with InvalidOperationException, not ArgumentNullException.
	  if (executionContext == null) 
		  throw new InvalidOperationException("Null ExecutionContext");
	  // getSecurityContext creates an empty security context if none was set, so
	  // SecurityContext.run never receives null.
	  SecurityContext.run(executionContext.getSecurityContext(), callback, state);
  }
  
  /**
   * Suppresses the ExecutionContext for the current Thread.
   * @return AsyncFlowControlObject that can be used to restore flow.
   */
  public static AsyncFlowControl suppressFlow()
  {
      // Suppressing twice leaves one flag. Undoing both returned controls fails on the second,
      // because restoreFlow finds flow already restored.
      Thread thread = Thread.getCurrentThread();
      ExecutionContext ec = thread.get_ExecutionContext();
      ec.setFlowSuppressed(true);
      return new AsyncFlowControl(thread, AsyncFlowControlType.Execution);
  }

}

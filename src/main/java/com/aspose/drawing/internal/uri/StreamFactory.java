/*
 * A delegate that makes a ResourceLoader from a source object and a PathHolder. beginCreate hands
 * create to AsyncHelper and pushes the loader as the delegate's result, and endCreate calls
 * AsyncHelper.endInvoke with the IAsyncResult from beginCreate, then peeks that result.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.io.ResourceLoader;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class StreamFactory extends MulticastDelegate
{
  abstract public ResourceLoader create(Object source, PathHolder path);
  
  public final IAsyncResult beginCreate(final Object source, final PathHolder path, AsyncCallback callback, Object state)
  {
    return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
    {
      @Override
      public void execute()
      {
        StreamFactory.this.pushResult(StreamFactory.this.create(source, path));
      }
    });
  }
  
  public final ResourceLoader endCreate(IAsyncResult asyncResult)
  {
    AsyncHelper.endInvoke(this, asyncResult);
    // The peeked result is cast back to ResourceLoader, and a null returned by create passes
    // through unchanged.
    return (ResourceLoader)peekResult();
  }
}

/*
 * A token returned when flow is suppressed, holding the thread and which flow type it controls.
 * undo restores that flow through ExecutionContext or SecurityContext and then clears the thread,
 * so a second undo throws. dispose calls undo only while the thread is still set, so it does
 * nothing after undo. Equality compares thread and flow type against a clone of the other side.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.security.SecurityContext;
import com.aspose.drawing.internal.arrays4.SerializableBase;

/**
 * Controls the flow of an asynchronous operation.
 */

public class AsyncFlowControl extends SerializableBase<AsyncFlowControl> implements Disposable
{
    private Thread thread;
    private int flowType;


    public AsyncFlowControl()
    {
    }


    public AsyncFlowControl(Thread t, int type)
    {
        thread = t;
        flowType = type;
    }

    /**
     * Restores the flow that has been suppressed, to its previous state.
     */

    public void undo()
    {
        // A null thread marks a token already used, or one built with the no-argument constructor.
        if (thread == null)
          {
              throw new InvalidOperationException("Can only be called once.");
          }

        // A flow type of None, or any other value, restores nothing but still marks the token
        // used.
        switch (flowType)
          {
            case AsyncFlowControlType.Execution:
                ExecutionContext.restoreFlow();
                break;

            case AsyncFlowControlType.Security:
                SecurityContext.restoreFlow();
                break;
          }

        thread = null;
    }

    @Override
    public void dispose()
    {
        if (thread != null)
          {
              undo();
              // Undo has not been called on this object, we can safely dispose it.
              thread = null;
              flowType = AsyncFlowControlType.None;
          }
    }

    @Override public int hashCode()
    {
        return super.hashCode();
    }

    @Override public boolean equals(Object obj)
    {
        if (!(obj instanceof AsyncFlowControl))
          {
              return false;
          }
        AsyncFlowControl other = (AsyncFlowControl)obj;
        return other.matchesState(this.Clone());
    }
    /**
     * x and y must be non-null; either being null ends in a NullPointerException.
     */
    public static boolean op_Equality(AsyncFlowControl x, AsyncFlowControl y) {
        return x.matchesState(y.Clone());
    }
    public static boolean op_Inequality(AsyncFlowControl x, AsyncFlowControl y) {
        return !x.matchesState(y.Clone());
    }
    /**
     * Copies the thread reference and flow type. Clone and clone both build their copy through
     * this.
     */
    @Override
    public void CloneTo(AsyncFlowControl dest)
    {
        dest.thread = thread;
        dest.flowType = flowType;
    }

    @Override
    public AsyncFlowControl Clone()
    {
        AsyncFlowControl clone = new AsyncFlowControl();
        this.CloneTo(clone);
        return clone;
    }

    @Override
    public Object clone()
    {
        return this.Clone();
    }

    /**
     * Threads are compared with ObjectUtils.areEqual, and flow types by value.
     */
    private boolean matchesState(AsyncFlowControl other)
    {
        return ObjectUtils.areEqual(other.thread, this.thread) && other.flowType == this.flowType;
    }

    public static boolean equals(AsyncFlowControl obj1, AsyncFlowControl obj2) {
        return obj1.equals(obj2);
    }

}

package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.enums2.DynamicArray;
import com.aspose.drawing.internal.enums2.IList;
import com.aspose.drawing.internal.security.ArrayFactory;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.internal.serialization.ISerializable;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents a code access security (CAS) compressed stack.
 *
 */
@SerializableAttribute
public final class CompressedStack implements ISerializable
{
    /**
     * Null for a capacity of zero or less, or a null source; isEmpty treats null and size zero
     * alike.
     */
    private DynamicArray frames; // the stack frames of the current snapshot

    /**
     * Creates new compressed stack
     * @param capacity array size
     */
    CompressedStack(int capacity)
    {
        // Zero or negative capacity leaves frames null.
        if (capacity > 0)
        {
            this.frames = new DynamicArray(capacity);
        }
    }
    
    /**
     * Copy-constructor
     * @param cs another CompressedStack instance
     */
    CompressedStack(CompressedStack cs)
    {
        // A null source, or one without frames, yields a stack whose frames are null.
        if (cs != null && cs.frames != null)
        {
            this.frames = (DynamicArray)cs.frames.copy();
        }
    }

    /**
     * Public constructor that uses a raw stack trace array
     * @param stackTrace stack trace as an array of StackTraceElement
     */
    public CompressedStack(StackTraceElement[] stackTrace)
    {
        // A null array leaves frames null; an empty array gives an empty, non-null list.
        if (stackTrace != null)
        {
            this.frames = new DynamicArray(stackTrace.length);
            for (StackTraceElement el : stackTrace)
            {
                this.frames.add(el);
            }
        }
    }
    
    /**
     * Creates a copy of a <see cref="CompressedStack"/> object.
     * @return A copy of the <see cref="CompressedStack"/> object that this method was called on.
     */
    public CompressedStack createCopy()
    {
        return new CompressedStack(this);
    }

    /**
     * Captures the security context of the calling thread.
     * @return Compressed stack that represents a snapshot of current thread's stack run.
     */
    public static CompressedStack capture()
    {
        // frames is replaced on the next line, so capacity 0 only skips allocation in the
        // constructor.
        CompressedStack stack = new CompressedStack(0);
        stack.frames = ArrayFactory.create(1);
        // add the current thread's frames
        CompressedStack threadCS = Thread.getCurrentThread().getCompressedStack();
        if (threadCS != null)
        {
            // The thread's stack must have non-null frames; elements are added by reference.
            int size = threadCS.frames.size();
            for (int i = 0; i < size; ++i)
                stack.frames.add(threadCS.frames.get(i));
        }
        return stack;
    }
    
    /**
     * Returns the current thread's compressed stack with a fresh capture appended, or a new capture if the thread has none.
     * @return Current thread's compressed stack.
     */
    public static CompressedStack getCompressedStack()
    {
        // When the thread has a stack, the capture is appended to that same object. Since capture
        // copies the thread's frames, they are added again: 3 frames become at least 6.
        CompressedStack res = Thread.getCurrentThread().getCompressedStack();
        if (res == null)
        {
            res = capture();
        }
        else
        {
            CompressedStack cs2 = capture();
            for (int i = 0 ; i < cs2.frames.size(); ++i)
                res.frames.add(cs2.frames.get(i));
        }
        return res;
    }

    /**
     * Populates an object with data that is needed to serialize the target object.
     * @param info The SerializationInfo that holds the serialized object data about the exception being thrown.
     * @param context The contextual information about the source or destination.
     */
    @Override
    public void getObjectData(SerializationInfo info, StreamingContext context)
    {
        // Only validates info; nothing is written to it.
        if (info == null)
        {
            throw new ArgumentNullException("info");
        }
    }
    
    /**
     * Executes a delegate with the specified compressed stack. 
     * @param compressedStack An execution context.
     * @param callback Callback object
     * @param state Client state
     */
    public static void run(CompressedStack compressedStack, ContextCallback callback, Object state)
    {
        // A null stack is reported with ArgumentException, not ArgumentNullException.
        if (compressedStack == null)
        {
            throw new ArgumentException("compressedStack");
        }
        Thread thread = Thread.getCurrentThread();
        // A thread that had no stack keeps compressedStack after run returns, because only a
        // non-null previous stack is restored.
        CompressedStack cs = null;
        try
        {
            cs = thread.getCompressedStack();
            thread.setCompressedStack(compressedStack);
            // run the delegate
            callback.invoke(state);
        }
        finally
        {
            // restore the previous thread's compressed stack
            if (cs != null)
            {
                thread.setCompressedStack(cs);
            }
        }
    }

    // internal helper
    boolean equals_(CompressedStack cs)
    {
        // Two empty stacks are equal whether frames is null or empty. cs must not be null.
        if (this.isEmpty())
        {
            return cs.isEmpty(); // empty is the same as empty
        }
        if (cs.isEmpty())
        {
            return false;
        }
        if (this.frames.size() != cs.frames.size())
        {
            return false;
        }
        for (int i = 0, cnt = this.frames.size(); i < cnt; ++i)
        {
            // Frames are compared pairwise in order and must be ArrayFactory instances, or the
            // cast throws ClassCastException.
            if (((ArrayFactory)this.frames.get(i)).matches(((ArrayFactory)cs.frames.get(i))) == false)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests if the current object represents no stack frames.
     * @return true if instance is not valid, i.e. represents no stack frames.
     */
    boolean isEmpty()
    {
        return frames == null || frames.size() == 0;
    }
    
    /**
     * Internal method that returns the current stack frames as a list.
     * @return Internal stack frames.
     */
    IList getList()
    {
        // Returns the live list, possibly null; changes made through it change this stack.
        return this.frames;
    }
}

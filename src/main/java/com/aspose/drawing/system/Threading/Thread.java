/*
 * Models a managed thread on top of a java.lang.Thread. Each public constructor wraps the caller's
 * start delegate in a Runnable and builds an unstarted Java thread, while getCurrentThread lazily
 * attaches a wrapper to whichever Java thread is already running. The Java thread is held through
 * a weak reference, plus a strong one until start, and many methods treat a cleared reference as a
 * finished thread. An int bit field named state mirrors ThreadState flags: start, sleep, join,
 * suspend, resume, abort and set_IsBackground set or clear bits, and get_ThreadState combines them
 * with the Java thread's liveness. Culture and execution-context values are cached lazily.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.FieldAnnotation;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.TimeSpan;
import com.aspose.drawing.internal.reliability.CriticalFinalizerObject;
import com.aspose.drawing.internal.reliability.ReliabilityContract;
import com.aspose.drawing.internal.io2.ParameterMarker;
import com.aspose.drawing.internal.io2.Dispatch;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.MulticastDelegate;

import java.lang.ref.WeakReference;
import java.util.Locale;

/// <summary>
/// Creates and controls a thread, sets its priority, and gets its
/// status.
/// </summary>
@SuppressWarnings("deprecation")
public final class Thread 	extends CriticalFinalizerObject implements Dispatch

{
	// cultures
	private Locale culture;
	/**
	 * Cached culture, rebuilt by getCurrentCulture whenever the default Locale no longer equals
	 * the one stored in culture.
	 */
	private Culture currentCulture;
	private Culture currentUICulture;
    /**
     * set_ApartmentState accepts only the range 0 to 2 for this value.
     */
    private int apartmentState = 2;
    /**
     * Makes set_Name a one-time operation, even when the name set is null.
     */
    private boolean nameSet = false;
    private String name;
	/**
	 * Bit field of ThreadState flags; it begins as Unstarted and is replaced with 0 by a
	 * successful start.
	 */
	private int state=8;//TheadState.Unstarted;
    private final Object stateLock=new Object();
	/**
	 * Read by the Runnable when the Java thread runs, so start(Object) must store it before
	 * calling Java start; plain start leaves it null.
	 */
	private Object startParameter=null;
	/**
	 * Set when abort meets a thread that is not alive; start then refuses to run it.
	 */
	private boolean aborted=false;
	/**
	 * Shared across all instances and incremented under the Thread.class lock by
	 * generateThreadName.
	 */
	private static int threadCount = 0;
    
    // thread-scoped fields
    @FieldAnnotation 
	private static final ThreadLocal<Thread> currentThreadLocal=new ThreadLocal<Thread>(); 
    /**
     * Static, so the execution context belongs to the calling Java thread rather than to a
     * particular Thread object.
     */
    @FieldAnnotation 
    private static final ThreadLocal<ExecutionContext> executionContextLocal= new ThreadLocal<ExecutionContext>();
    
    private Object abortReason;
    /**
     * Weak, so the wrapper does not keep a finished Java thread reachable; a cleared reference is
     * read as a terminated thread.
     */
    private WeakReference<java.lang.Thread>  nativeThread;
    /**
     * Keeps a Java thread created by a constructor reachable before it is started.
     */
    private java.lang.Thread unstartedThread;

    /**
     * Delegate instance used to start the thread
     */
    @SuppressWarnings("unused")
	private MulticastDelegate threadStart;
    /**
     * Used by getCurrentThread to wrap a Java thread that is already running, so no
     * unstartedThread reference is kept.
     */
    private Thread(java.lang.Thread t)
    {
        nativeThread =new WeakReference<java.lang.Thread>(t);
        this.name = t.getName();
    }
    /**
     * Initializes a new instance of the {@link Thread} class.
     * 
     * @param start
     *            The {@link ThreadStart} delegate to execute when the thread is
     *            started.
     */
    public Thread(final  ThreadStart start)
    {

        // A null start is rejected before any Java thread is created.
        if (start == null)
        {
            throw new ArgumentNullException("Null ThreadStart");

        }
        // The wrapper stored in threadStart is what start(Object) inspects; its type decides
        // whether a parameter is allowed.
        ThreadStart wrapped = new ThreadStart() {
            
            @Override
            public void invoke() {
              start.invoke();
                
            }
        };
        threadStart = wrapped;
        // The strong unstartedThread field keeps the Java thread reachable until start clears it,
        // since nativeThread alone is weak.
        nativeThread = new WeakReference<java.lang.Thread>(unstartedThread = createJavaThread(wrapped));


    }
    /**
     * Initializes a new instance of the {@link Thread} class.
     * 
     * @param start
     *            The {@link ThreadStart} delegate to execute when the thread is
     *            started.
     */
    public Thread(final  ThreadStart start, int maxStackSize)
    {

        if (start == null)
        {
            throw new ArgumentNullException("start");

        }
        ThreadStart wrapped = new ThreadStart() {
            
            @Override
            public void invoke() {
              start.invoke();
                
            }
        };
        threadStart = wrapped;

        // maxStackSize goes to the Java Thread constructor, where the JVM may treat it only as a
        // hint.
        nativeThread=new WeakReference<java.lang.Thread>(unstartedThread = createJavaThread(wrapped, maxStackSize));

    }
    /**
     * Initializes a new instance of the {@link Thread} class, specifying a
     * delegate that allows an object to be passed to the thread when the thread
     * is started.
     * 
     * @param start
     *            A {@link ParameterizedThreadStart} delegate that represents
     *            the methods to be invoked when this thread begins executing.
     */
    public Thread(final  ParameterizedThreadStart start)
    {

        if (start == null)
        {
            throw new ArgumentNullException("start");

        }

        // Because this wrapper is a ParameterizedThreadStart, start(Object) accepts a parameter
        // for threads built here.
        ParameterizedThreadStart wrapped = new ParameterizedThreadStart() {
            
            @Override
            public void invoke(Object obj) {
              start.invoke(obj);
                
            }
        };
        threadStart = wrapped;
        nativeThread = new WeakReference<java.lang.Thread>(unstartedThread = createJavaThread(wrapped));
    }
    /**
     * Initializes a new instance of the {@link Thread} class, specifying a
     * delegate that allows an object to be passed to the thread when the thread
     * is started.
     * 
     * @param start
     *            A {@link ParameterizedThreadStart} delegate that represents
     *            the methods to be invoked when this thread begins executing.
     */
    public Thread(final  ParameterizedThreadStart start, int maxStackSize)
    {

        if (start == null)
        {
            throw new ArgumentNullException("start");

        }

        ParameterizedThreadStart wrapped = new ParameterizedThreadStart() {
            
            @Override
            public void invoke(Object obj) {
              start.invoke(obj);
                
            }
        };
        threadStart = wrapped;
        nativeThread = new WeakReference<java.lang.Thread>(unstartedThread = createJavaThread(wrapped, maxStackSize));
    }

    /**
     * One wrapper per Java thread is kept in a ThreadLocal, so repeated calls on the same thread
     * return the same instance and its state bits.
     */
    public static Thread getCurrentThread()
    {
    	Thread t= currentThreadLocal.get();
    	if(t==null)
    	{
    		t = new Thread(java.lang.Thread.currentThread());
    		currentThreadLocal.set(t);
    	}
            return t;
    }
    private java.lang.Thread createJavaThread(final ParameterizedThreadStart start)
    {
        return  new java.lang.Thread(currentThreadGroup(), new Runnable() {
            
            @Override
            public void run() {
                // startParameter is read when the thread runs, not when the Runnable is built.
                start.invoke(startParameter);
            }
        }, generateThreadName());
    }
    private java.lang.Thread createJavaThread(final  ParameterizedThreadStart start, int maxStackSize)
    {
        return new java.lang.Thread(currentThreadGroup(),new Runnable() {
            
            @Override
            public void run() {
                start.invoke(startParameter);
            }
        }, generateThreadName(), maxStackSize);
    }
    private java.lang.Thread createJavaThread(final  ThreadStart start, int maxStackSize)
    {
        return new java.lang.Thread(currentThreadGroup(), new Runnable() {

          @Override
          public void run() {
            start.invoke();
          }
        }, generateThreadName(), maxStackSize);
    }
	private java.lang.Thread createJavaThread(final ThreadStart start)
	{
        return  new java.lang.Thread(currentThreadGroup(), new Runnable() {

          @Override
          public void run() {
            start.invoke();
          }
        }, generateThreadName());
	}
	/**
	 * Uses the group of the constructing thread, not of the thread being created.
	 */
	private ThreadGroup currentThreadGroup()
	{
		return java.lang.Thread.currentThread().getThreadGroup();
	}
	/**
	 * Example: the third name generated gets count 3, giving the group's string form followed by
	 * _3.
	 */
	private String generateThreadName() {
	  int count;
	  synchronized (Thread.class) {
		  count = ++threadCount;
	}
	  return StringFormatter.format( "{0}_{1}", new Object[]{currentThreadGroup(), Integer.valueOf(count)});
	}

    /**
     * Sets AbortRequested first; if the Java thread is gone, state becomes 0x100 and the call
     * returns without throwing.
     */
    public void abort()
    {
       
    	   try{
    		   state = state |0x80 ; // ThreadState.AbortRequested;
        	java.lang.Thread t = this.nativeThread.get();
        	if(t==null)
	           {
        		   state = 0x100;
        		   return;
	           }
         	// checkAccess may throw SecurityException, translated below into the library's own
         	// SecurityException.
         	t.checkAccess();
         	// A live thread that is not suspended is stopped and the caller then receives
         	// ThreadAbortException; a thread that is not alive is only marked aborted, so a later
         	// start fails.
         	if(t.isAlive())
         	{
         		if((state & 64) == 64)//ThreadState.Suspended)
         		{
         			throw new ThreadStateException();
         		}
         		t.stop();
            	this.state=0x100;
         		throw new ThreadAbortException();
         	}
            else
                this.aborted = true;
    	       		
    	   }
		catch(java.lang.SecurityException e)
    	{
    		throw new com.aspose.drawing.internal.Exceptions.SecurityException(e.getMessage());
    	}
    }

    /// <summary>
    /// Stores <i>stateInfo</i> as the abort reason and aborts the thread.
    /// Raises <b>ThreadStateException</b>, <b>ThreadAbortException</b> or
    /// <b>SecurityException</b>.
    /// </summary>
    public void abort(Object stateInfo)
    {
    	// The reason is stored before any check, so it stays set even if the abort throws.
    	set_AbortReason(stateInfo);


    	try{
    		state = state | 0x80;//ThreadState.AbortRequested;
    		java.lang.Thread t = this.nativeThread.get();
    		if(t!=null)
    		{
    			t.checkAccess();
    			// Here a thread that is not alive is marked aborted but still goes on to the
    			// suspend check, stop and ThreadAbortException.
    			if(!t.isAlive())
    				this.aborted=true;
    			if((state & 64)==64)//ThreadState.Suspended)
    			{
    				throw new ThreadStateException();
    			}
    			t.stop();
                this.state=0x100;
    			throw new ThreadAbortException();

    		}
            // Reached only when the Java thread reference is cleared: the wrapper is marked 0x100
            // and aborted without throwing.
            this.state=0x100;
    		this.aborted = true;

		}
    	catch(java.lang.SecurityException e)
    	{
    		throw new com.aspose.drawing.internal.Exceptions.SecurityException(e.getMessage());
    	}
    }
    /**
     * Getter for property 'abortReason'.
     *
     * @return Value for property 'abortReason'.
     */
    public Object get_AbortReason() {
        return abortReason;
    }

    public void set_AbortReason( Object v) {
        this.abortReason = v;
    }


    @SuppressWarnings("deprecation")
    @Override
	public void finalize() throws Throwable
    {
            super.finalize();

    }

    public void interrupt()
    {
    	try{
			// Only a collected thread is marked with 0x10, the value get_ThreadState returns for Stopped.
			java.lang.Thread t = this.nativeThread.get();
			if(t==null)
			{
				this.state = 0x10;
				return;
			}
			t.interrupt();
		}
		catch(java.lang.SecurityException e)
    	{
    		throw new com.aspose.drawing.internal.Exceptions.SecurityException(e.getMessage());
    	}
    }

    /**
     * Unlike the timed overloads, sets WaitSleepJoin on this instance rather than on the calling
     * thread's wrapper.
     */
    public void join()
    {
    	try {
			state=state|0x20;//ThreadState.WaitSleepJoin;
			java.lang.Thread t = this.nativeThread.get();
			if(t==null)
			{
				return;
			}
			t.join();
			
		} catch (InterruptedException e) {
			throw new ThreadInterruptedException();
		}
    }

    public boolean join( int timeout)
    {
    	// Only -1, meaning infinite, and non-negative values are accepted.
    	if(timeout<-1)
			throw new ArgumentOutOfRangeException("timeout");
		
		java.lang.Thread t = this.nativeThread.get();
		if(t==null)
		{
			return true;
		}
		// The waiting caller carries WaitSleepJoin until the join returns.
		Thread current = getCurrentThread();
		current.state = current.state|0x20;
		try {
			// Java join(0) waits forever, so -1 maps to 0 and a requested 0 becomes a 1 ms wait;
			// join(0) therefore returns after about 1 ms with whether the thread has ended.
			if(timeout==-1)
				timeout=0;
			else if(timeout == 0)
                timeout = 1;
			t.join(timeout);
		} catch (InterruptedException e) {
			throw new ThreadInterruptedException();
		} finally {
			current.state = current.state & ~0x20;
		}


		// True once the Java thread has ended, false when the wait timed out.
		return !t.isAlive();
    }

    public boolean join( TimeSpan timeout) {
        // Fractional milliseconds are truncated by the cast; for example 1.9 ms waits 1 ms, while
        // 0.5 ms becomes 0, skips the join and only checks liveness.
        long millis = (long)timeout.getTotalMilliseconds();
        if (millis < 0 || millis > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("timeout", "timeout out of range");
        }
        java.lang.Thread t = this.nativeThread.get();
        if (t == null) {
            //thread has been terminated
            return true;
        }
        Thread current = getCurrentThread();
        current.state = current.state | 0x20;// ThreadState.WaitSleepJoin;
        try {
            if (millis > 0)
                t.join(millis);
        } catch (InterruptedException ex) {
            //if we have been interrupted then raise ThreadInterruptedException as required.
            throw new ThreadInterruptedException();
        } finally {
            current.state = current.state & ~0x20;
        }
        //our thread is "Stopped" if it is not alive.
        return !t.isAlive();

    }

    @Deprecated
    public void resume()
    {
        java.lang.Thread t = this.nativeThread.get();
        if (t == null) {
            return;
        }
        try {
            // Throws unless the thread is alive and has the Suspended bit; a cleared reference
            // returns silently.
            if (!t.isAlive() || (this.state & 64) != 64) {
                throw new ThreadStateException("The thread has not been started, is dead, or is not in the suspended state.");
            }
            t.resume();
            //if we successfully resumed our thread, remove the Suspended state
            if (t.isAlive()) {
                // XOR clears Suspended here because the check above proved the bit set.
                this.state = this.state ^ 64;// ThreadState.Suspended;
            }
        } catch (java.lang.SecurityException e1) {
            throw new com.aspose.drawing.internal.Exceptions.SecurityException(e1.getMessage());
        }

    }

    public static void sleep( int timeout)
	{
		// -1 sleeps for Long.MAX_VALUE milliseconds, in effect forever; values below -1 are
		// rejected.
		if(timeout<-1)
			throw new ArgumentOutOfRangeException("timeout");
    	try{
            // sleep is static, so the flag goes on the caller's wrapper; the XOR after waking
            // clears the bit just set.
            getCurrentThread().state |= 0x20;//ThreadState.WaitSleepJoin;
    		if(timeout==-1)
    			java.lang.Thread.sleep(Long.MAX_VALUE);
    		else
    			java.lang.Thread.sleep(timeout);
			//if we successfully awoke our thread, remove the sleeping state
            getCurrentThread().state ^= 0x20;// ThreadState.WaitSleepJoin;

    	}
		catch(java.lang.SecurityException e1)
    	{
    		throw new com.aspose.drawing.internal.Exceptions.SecurityException(e1.getMessage());
    	}
		catch(InterruptedException e2)
    	{
    		throw new ThreadInterruptedException(e2.getMessage());
    	}
	}

    public static void sleep( TimeSpan timeout)
    {
        try
        {
            // Truncated to whole milliseconds and limited to 0 through Integer.MAX_VALUE; unlike
            // sleep(int) there is no value meaning infinite.
            long gmilli = (long)timeout.getTotalMilliseconds();
			if(gmilli<0 || gmilli > Integer.MAX_VALUE)
				throw new ArgumentOutOfRangeException("timeout", "timeout out of range");
			//thread has reached the sleep method, set the appropriate flag to our status
			getCurrentThread().state = getCurrentThread().state | 0x20;// ThreadState.WaitSleepJoin;
			java.lang.Thread.sleep(gmilli);
			//if we successfully awoke our thread, remove the sleeping state
			getCurrentThread().state ^= 0x20;//  ThreadState.WaitSleepJoin;
        }
        catch(java.lang.SecurityException e1)
    	{
    		throw new com.aspose.drawing.internal.Exceptions.SecurityException(e1.getMessage());
    	}
		catch(InterruptedException e2)
    	{
    		throw new ThreadInterruptedException(e2.getMessage());
    	}
    }

    /**
     * A cleared reference or an earlier abort blocks the start; Java's IllegalThreadStateException
     * for a second start becomes ThreadStateException.
     */
    public void start()
    {
    	java.lang.Thread t = this.nativeThread.get();
        if(t==null)
		{
			throw new ThreadStateException("Thread was aborted");
		}
        try {
        	if(this.aborted)
        		throw new ThreadStateException("Thread was aborted");
            if (t.isAlive())
                throw new ThreadStateException();
			t.checkAccess();
    		t.start();
    		// Once running, the JVM keeps the thread reachable, so the strong reference is
    		// dropped.
    		unstartedThread = null;
            // Replaces every bit, clearing Unstarted.
            state = 0;//ThreadState.Running;

    	} catch (IllegalThreadStateException e) {
    		throw new ThreadStateException(e.getMessage());
		}
     }

    public void start( Object _parameter)
    {
    	// Threads built from a ThreadStart cannot take a parameter, judged by the wrapper type
    	// stored in threadStart.
    	if(this.threadStart instanceof ThreadStart)
        {
            throw new InvalidOperationException("The thread was created with a ThreadStart delegate that does not accept a parameter.");
        }
        startParameter = (_parameter);
        java.lang.Thread t= this.nativeThread.get();
        if(t==null)
		{
			throw new ThreadStateException("Thread was aborted");
		}
        try {
        	// An aborted thread is skipped silently here, whereas start() throws in the same case.
        	if(!this.aborted)
        	{
 		    	if(t.isAlive())
 	                throw new ThreadStateException();
        		t.checkAccess();
        		t.start();
        		unstartedThread = null;
        		 //our thread has now started, remove the Unstarted state
                state =  0;//ThreadState.Running;

        	}
    	} catch (IllegalThreadStateException e) {
    		throw new ThreadStateException(e.getMessage());
		}
		
    }

    @Deprecated
    public void suspend()
    {

    	try{
			// SuspendRequested replaces every other bit first; after Java suspend returns, state
			// becomes Suspended alone.
			this.state = 2;// ThreadState.SuspendRequested;
			java.lang.Thread t=this.nativeThread.get();
			if(t==null) 
		             return;
			t.suspend();
			this.state = 64;// ThreadState.Suspended;

    	}catch(java.lang.SecurityException e)
    	{
    		throw new com.aspose.drawing.internal.Exceptions.SecurityException(e.getMessage());
    	}
    }
    /**
     * Neutral cultures are refused; the current default Locale is recorded so getCurrentCulture
     * keeps this value until that default changes.
     */
    public void setCurrentCulture(Culture value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if(value.isNeutralCulture()) {
            throw new NotSupportedException("Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");
        }

        currentCulture = value;

        this.culture = Locale.getDefault();
    }
    /**
	 * Current culture of this thread, refreshed when the default locale changes
	 */
	public  Culture getCurrentCulture(){
	    // Example: a culture set while the default Locale is en_US survives until the default
	    // becomes de_DE, after which the next call derives a culture from de_DE.
	    if(currentCulture == null || !ObjectUtils.areEqual(culture, Locale.getDefault()))
		{
			culture = Locale.getDefault();			
			currentCulture = Culture.fromLocale(culture);
		}
		return currentCulture;
	}
	
	public void setCurrentUICulture(Culture value)
    {
        if (value == null)
        {
            throw new ArgumentNullException( "value");
        }
      
        this.currentUICulture = value;
    }

	public Culture getCurrentUICulture()
    {
    
    	if (currentUICulture == null)
    	{
    		// Filled once from Culture.getCurrentUICulture and kept afterwards, with no check
    		// against the default Locale.
    		currentUICulture=Culture.getCurrentUICulture();
    	}
        return currentUICulture;
    }

    @ReliabilityContract(corruptionScope = 3, consistency = 1)
    public ExecutionContext get_ExecutionContext()
    {
        // Created on first use by the calling Java thread and reused by later calls on that
        // thread.
        ExecutionContext context = executionContextLocal.get();
        if(context == null)
        {
            context = new ExecutionContext();
            executionContextLocal.set(context);
        }

        return context;
    }

    @Deprecated
    public CompressedStack getCompressedStack()
    {
        CompressedStack   c = get_ExecutionContext().getSecurityContext().getCompressedStack();
        // A missing or empty stack yields null; otherwise a copy made by createCopy is returned.
        return c != null && !c.isEmpty() ? c.createCopy() : null;
    }

    @Deprecated
    public void setCompressedStack(CompressedStack stack)
    {
        get_ExecutionContext().getSecurityContext().setCompressedStack(stack);
    }

    /// <summary>
    /// Gets a value indicating the COM apartment state of a
    /// <see cref="System.Threading.Thread"/>.
    /// </summary>
    @Deprecated
    public int get_ApartmentState()
    {
        return apartmentState;
    }
    /**
     * Only 0, 1 and 2 are accepted; anything else raises ArgumentException.
     */
    @Deprecated
    public void set_ApartmentState(int value)
    {
        // Check for invalid enum values.
        if (value >= 0 && value <= 2)
            apartmentState = value;
        else
            throw new ArgumentException("value");
    }

    public boolean get_IsAlive()
    {
        java.lang.Thread t= this.nativeThread.get();
        if(t==null) return false;
        // A live thread whose interrupt flag is set counts as not alive here.
        return t.isAlive() && !t.isInterrupted();

    }
    /// <summary>
    /// Gets a value indicating whether or not a thread is a
    /// background thread.
    /// </summary>
    /// <returns>
    /// <b>true</b> if this thread is or is to become a background
    /// thread; otherwise, <b>false</b>.
    /// </returns>
    /// <exception cref="System.Threading.ThreadStateException">
    /// The thread has been terminated.
    /// </exception>
    public boolean get_IsBackground()
    {
        // Throws when get_ThreadState reports bit 16; otherwise reports the Java daemon flag.
        if ((this.get_ThreadState() & 16) != 16)
        {
        	java.lang.Thread t= this.nativeThread.get();
            //our thread was terminated.
            if(t==null) return true;
            return t.isDaemon();
        }
        else
            throw new ThreadStateException();
    }

    public void set_IsBackground(boolean value)
    {
        java.lang.Thread t= this.nativeThread.get();
        try {
            if(t==null)
                throw new ThreadStateException("Thread is aborted");
            // Java refuses setDaemon on a started thread with IllegalThreadStateException,
            // rethrown below as ThreadStateException; state bit 4 changes only after setDaemon
            // succeeds.
            t.setDaemon(value);
            if (value)
                state = state | 4;
            else if ((state & 0x4) == 0x4)
                state = state ^ 0x4;

        } catch (java.lang.SecurityException e1) {
            throw new com.aspose.drawing.internal.Exceptions.SecurityException(e1.getMessage());
        } catch (IllegalThreadStateException e2) {
            ThreadStateException ex = new ThreadStateException(e2.getMessage());
            throw ex;
        }

    }



    public boolean get_IsThreadPoolThread()
    {
        return false;

    }


    public long get_ManagedThreadId()
    {
        java.lang.Thread t= this.nativeThread.get();
        if(t==null)
            throw new ThreadStateException("Thread is aborted");
        // Returns the Java thread id of the wrapped thread.
        return t.getId();
    }



    public String get_Name()
    {
    	return this.name;
    }

    public void set_Name(String value)
    {
        // Any second call fails, even if the first one set null.
        if(this.nameSet)
        {
            throw new InvalidOperationException("This property has already been set and cannot be modified.");
        }

        // Null is stored and counts as set, but leaves the Java thread's name unchanged.
        if ( value != null) {
        	java.lang.Thread t= this.nativeThread.get();
        	if(t==null)
        		throw new ThreadStateException("Thread is aborted");
            t.setName(value);
        }
    	this.name=value;
        this.nameSet = true;
    }


    public int get_Priority()
    {
    	java.lang.Thread t= this.nativeThread.get();
        if(t==null)
            throw new ThreadStateException("Thread is aborted");

        // Maps Java priorities 1 to 10 onto 0 to 4: 1-2 give 0, 3-4 give 1, 5-6 fall through to 2,
        // 7-8 give 3, 9-10 give 4.
        switch (t.getPriority()) {
            case 1:
            case 2:
                return 0;
            case 3:
            case 4:
                return 1;
            case 7:
            case 8:
                return 3;
            case 9:
            case 10:
                return 4;
        }
        return 2;
    }

    public void set_Priority(int value)
    {
        if (value >= 0 && value <= 4) {
        	java.lang.Thread t= this.nativeThread.get();
        	if(t==null)
        		throw new ThreadStateException("Thread is aborted");
            // Inverse mapping: 0 to 4 become Java priorities 2, 4, 6, 8 and 10, each of which
            // get_Priority maps back to the same value.
            t.setPriority(2 * value + 2);
        }
        else
            throw new ArgumentException("value");

    }

    public int get_ThreadState()
    {
    	
    	java.lang.Thread t= this.nativeThread.get();
        // A cleared reference, an ended thread with its interrupt flag set, or an ended thread no
        // longer marked Unstarted all report 16; otherwise the stored bits are returned, so a
        // never-started thread reports 8.
        if (t==null)
            return 16;// ThreadState.Stopped;
        else if (!t.isAlive())
        {
            if (t.isInterrupted())
                return 16;// ThreadState.Stopped;
            else if ((this.state & 8) != 8)//not ThreadState.Unstarted
            {
            	return 16;//  ThreadState.Stopped;
            }
                
        }
        return state;	
    }

	/**
	 * The Dispatch members have empty bodies, so calls return without effect and leave their
	 * output arguments untouched.
	 */
	@Override
	public void invoke(long dispIdMember, @ParameterMarker GuidFormatter[] riid, long lcid, short wFlags,
			ByteBuffer2 pDispParams, ByteBuffer2 pVarResult, ByteBuffer2 pExcepInfo, ByteBuffer2 puArgErr) {
				
	}

	@Override
	public void getTypeInfo(long iTInfo, long lcid, ByteBuffer2 ppTInfo) {
		
	}

	@Override
	public void getIDsOfNames(@ParameterMarker GuidFormatter[] riid, ByteBuffer2 rgszNames, long cNames, long lcid,
			ByteBuffer2 rgDispId) {
		
	}

	@Override
	public void getTypeInfoCount(long[] pcTInfo) {
		
	}
}

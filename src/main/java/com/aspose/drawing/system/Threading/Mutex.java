package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ApplicationException;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/// <summary>
/// A mutual exclusion lock that has a lock count of one.
/// </summary>
public class Mutex extends WaitHandle
{

    private boolean owned = false;
    private String name = null;
    private java.lang.Thread owner;
    /**
     * Shared by every Mutex and keyed by name. Nothing in this class removes an entry, so a named
     * mutex stays findable for as long as the class is loaded.
     */
    private static HashMap<String, Mutex> registry = new HashMap<String, Mutex>();
    /**
     * Initializes an instance of the {@link Mutex} class with default
     * properties.
     */
    public Mutex()
    {

        this(false);
    }

    /**
     * Initializes an instance of the {@link Mutex} class, specifying whether
     * the calling thread initially owns the mutex.
     * 
     * @param initiallyOwned
     *            <code>true</code> to give the calling thread initial ownership
     *            of the mutex; otherwise, <code>false</code>
     */
    public Mutex(boolean initiallyOwned)
    {
        // The creating thread is recorded as owner whether or not initial ownership was requested.
        this.owned = initiallyOwned;
        owner = java.lang.Thread.currentThread();
        if(initiallyOwned)
        {
            locked = true;
            recursionCounts.put(owner, new AtomicInteger(1));
        }
    }

    /**
     * Creates  new instance with specified initial ownership in case <paramref name="name"/> is <b>null</b>
     * Otherwise creates a named mutex object. In case a mutex with specified name created already, takes it from mutexes registry.
     *  
     * @param initiallyOwned
     *            initial ownership flag of a newly created mutex
     * @param name
     */
    public static Mutex createMutex(boolean initiallyOwned, String name)
    {
        // The one-element array stands in for an out parameter; this overload discards the
        // created-new flag.
        return createMutex(initiallyOwned, name, new boolean[1]);
    }
    /**
     * Creates  new instance with specified initial ownership in case <paramref name="name"/> is <b>null</b>
     * Otherwise creates a named mutex object. In case a mutex with specified name created already, takes it from mutexes registry.
     *  
     * @param initiallyOwned
     *            initial ownership flag of a newly created mutex
     * @param name
     * @param createdNew
     */
    public static synchronized Mutex createMutex(boolean initiallyOwned, String name, boolean[] createdNew)
    {
        Mutex res = null;
        // The length limit is checked first, so a null name passes here and falls through to the
        // unnamed branch below.
        if(name!=null && name.length()>260)
        {
            throw new ArgumentException("Name is longer than 260 characters.");
        }
        // A null or empty name gives a fresh mutex that is never registered and cannot be found by
        // openExisting.
        if (!StringFormatter.isNullOrEmpty(name))
        {
            // create mutex with given name or return existing
            Mutex  mutex = findByName(name);
            // For an existing name, the registered instance is returned as is and initiallyOwned
            // is ignored.
            if(mutex!=null)
            {
                createdNew[0]  = false;
                res = mutex;
            }
            else
            {
                // create mutex with given name
                res = new Mutex(initiallyOwned);
                res.name = name;
                // register mutex
                register(res);
                createdNew[0] = true;
            }
        }
        else
        {
            // unnamed mutex, create new one
            res = new Mutex(initiallyOwned);
            createdNew[0]  = true;
        }
        return res;
    }
    /**
     * Mutexes registry, used to catch names intersections 
     * @param mutex
     */
    private static synchronized void register(Mutex mutex)
    {
        // An existing entry is never replaced; the first mutex registered under a name keeps it.
        if(mutex != null && !StringFormatter.isNullOrEmpty(mutex.name) && !registry.containsKey(mutex.name))
            registry.put(mutex.name, mutex);
    }
    /**
     * Seeks mutex by name
     * @param name
     * @return
     */
    private static synchronized Mutex findByName(String name)
    {
        // Null or empty names return null without touching the registry.
        return !StringFormatter.isNullOrEmpty(name)? registry.get(name) :null;
    }
    public void releaseMutex(){
        // A call by a thread that holds no recursion entry, on an unlocked mutex, or with a
        // non-positive count throws ApplicationException, and the state is left unchanged.
        synchronized (lockObject) {
            java.lang.Thread t= java.lang.Thread.currentThread();
            if(!recursionCounts.containsKey(t))
            {
                throw new ApplicationException(); 
            }
            AtomicInteger count = recursionCounts.get(t);
            if(!locked)
            {
                throw new ApplicationException();
            }
            if(count.get()<=0) {
                throw new ApplicationException();
            }
            count.decrementAndGet();
            // The entry is dropped at zero so that this thread's next waitOne takes the
            // first-acquisition path.
            if(count.get()==0)
                recursionCounts.remove(t);
            locked = count.get()>0;
            if(!locked)
                lockObject.notify();

        }
    }
    /**
     * Opens the specified Mutex, if it was created already 
     * @param name - name of Mutex to open
     * @return
     */
    public static Mutex openExisting(String name) {
        if(name==null)
            throw new ArgumentNullException("name");
        // This uses the same 260-character limit as createMutex, but here an empty name is
        // rejected instead of meaning unnamed.
        if(name.length()==0 || name.length()>260)
            throw new ArgumentException("name");
        Mutex mutex = findByName(name);
        if(mutex==null)
        {
            // wait handle cannot be opened
            throw new WaitHandleCannotBeOpenedException();
        }
        return mutex;
    }
    //region special implementation for support recursivity
    /**
     * Indicates to caller, that mutex is in lock state
     * @return result
     */
    public boolean isLocked() {
        synchronized (lockObject) {
            return locked;
        }
    }
    
    /**
     * Blocking mutex if needed, does job
     */
    @Override
    public boolean waitOne()
    {
        // The count is raised before any wait, so a thread that already owns the mutex re-enters
        // without blocking. Example: three waitOne calls need three releaseMutex calls.
        synchronized (lockObject) {
            java.lang.Thread t= java.lang.Thread.currentThread();
            if(recursionCounts.containsKey(t))
            {
                AtomicInteger count = recursionCounts.get(t);
                count.incrementAndGet();
                if(locked)
                {
                    // Re-entry by the recorded owner skips the wait entirely.
                    if(owner != t)
                        try {
                            //need to wait
                            lockObject.wait();
                            // After being woken, the waiter claims the lock itself.
                            locked = true;
                            owner = t;
                            
                        } catch (InterruptedException e) {
                            throw new ThreadInterruptedException(e.getMessage());
                        }
                }
                else
                {
                    locked = true;
                    owner = t;
                }
            }
            else
            {
                // On first acquisition the count starts at 1, before the thread blocks on a held
                // lock.
                recursionCounts.put(t, new AtomicInteger(1));
                if(locked)
                {
                    try {
                        //need to wait
                        while(locked)
                            lockObject.wait();
                        locked = true;
                        owner = t;
                        
                    } catch (InterruptedException e) {
                        recursionCounts.remove(t);
                        throw new ThreadInterruptedException(e.getMessage());
                    }
                }
                else
                {
                    locked = true;
                    owner = t;
                }
            }
        }
        return true;
    }
    private boolean locked =false;
    /**
     * This is the monitor for locked, owner and recursionCounts in waitOne, releaseMutex and
     * isLocked.
     */
    private Object lockObject = new Object();
    /**
     * Holds a count per thread. An entry exists only while that thread's count is above zero.
     */
    private HashMap<java.lang.Thread,AtomicInteger> recursionCounts = new HashMap<java.lang.Thread, AtomicInteger>();
    
}

/*
 * Static work-item pool built on a lazily created ThreadPoolExecutor. queueUserWorkItem submits
 * each callback under lock, records its Future in pendingTasks, then makes sure a dispatcher
 * thread is polling. The dispatcher drops finished futures; once the list is empty it shuts the
 * executor down and clears the field, so the next submission builds a fresh executor. Registered
 * waits go to a separate RegisteredWaitExecutor created with minThreads. lock guards pendingTasks
 * and the executor field among submitters, setMaxThreads and the dispatcher.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.uri.TimeSpan;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadPool
{
    private static int maxThreads = 500;
    private static int minThreads = 2;

    private static int queueCapacity = 1000;
    private static int minDispatchers = 2;

    static ThreadPoolExecutor executor;
    private static RegisteredWaitExecutor waitThreadPool = new RegisteredWaitExecutor(minThreads);
    /**
     * Futures of submitted work items not yet seen as finished; the dispatcher retires the
     * executor only when this list is empty.
     */
    static List<Future<?>> pendingTasks = new List<Future<?>>();
    static AtomicBoolean dispatcherRunning = new AtomicBoolean(false);
    final static Object lock = new Object();

    /**
     * Core and maximum size are both maxThreads, with an unbounded LinkedBlockingQueue. The pool
     * therefore never grows past that count, and extra items wait in the queue instead of being
     * rejected. queueUserWorkItem and setMaxThreads call this while holding lock.
     */
    private static ThreadPoolExecutor getExecutor()
    {
        if (executor == null)
        {
            executor = new ThreadPoolExecutor(maxThreads, maxThreads, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>()
            );
        }
        return executor;
    }

    private ThreadPool()
    {
    }

    /**
     * Writes the maximum pool size minus the threads now running tasks into workerThreads[0], so
     * the array needs at least one element. It builds an executor if none exists.
     */
    public static void getAvailableThreads(int workerThreads[], int completionPortThreads[])
    {
            workerThreads[0] = getExecutor().getMaximumPoolSize() - getExecutor().getActiveCount();
    }

    public static void getMaxThreads(int workerThreads[], int completionPortThreads[])
    {
        // Writes the configured maximum.
        workerThreads[0] = maxThreads;
    }

    public static void getMinThreads(int workerThreads[], int completionPortThreads[])
    {
        workerThreads[0] = minThreads;
    }


    public static boolean queueUserWorkItem(final WaitCallback callBack)
    {
        return queueUserWorkItem(callBack, null);
    }

    /**
     * Submitting and recording the Future happen under the lock the dispatcher holds while it
     * tests for an empty list. A task therefore either lands in the list first or goes to a newly
     * built executor, never to one already being shut down.
     */
    public static boolean queueUserWorkItem(final WaitCallback callBack, final Object state)
    {
        synchronized (lock)
        {
            Future<?> future = getExecutor().submit(new Runnable()
            {
                @Override
                public void run()
                {
                    callBack.invoke(state);
                }
            });

            pendingTasks.add(future);
        }

        startDispatcher();
        return true;
    }

    public static boolean setMaxThreads(int workerThreads, int completionPortThreads)
    {
        // The value is kept for executors built later and the current one is resized;
        // completionPortThreads is ignored.
        synchronized (lock)
        {
            ThreadPoolExecutor ex = getExecutor();
            // ThreadPoolExecutor rejects a core size above the maximum. Growing raises the maximum
            // first and shrinking lowers the core first; going from 500 to 10 sets core 10, then
            // maximum 10. A size of 0 or less makes the executor throw IllegalArgumentException
            // before maxThreads is updated.
            if (workerThreads > ex.getMaximumPoolSize())
            {
                ex.setMaximumPoolSize(workerThreads);
                ex.setCorePoolSize(workerThreads);
            }
            else
            {
                ex.setCorePoolSize(workerThreads);
                ex.setMaximumPoolSize(workerThreads);
            }
            maxThreads = workerThreads;
        }
        waitThreadPool.setMaximumPoolSize(workerThreads);
        return true;
    }

    /**
     * Records the minimum and forwards it as the registered-wait executor's core size; the work
     * executor keeps its size.
     */
    public static boolean setMinThreads(int workerThreads, int completionPortThreads)
    {
        minThreads = workerThreads;
        waitThreadPool.setCorePoolSize(workerThreads);
        return true;
    }

    public static boolean unsafeQueueUserWorkItem(final WaitCallback callBack, final Object state)
    {
        queueUserWorkItem(callBack, state);
        return true;
    }

    public static RegisteredWaitHandle registerWaitForSingleObject(WaitHandle waitObject, WaitOrTimerCallback callBack,
                                                                   Object state, int millisecondsTimeOutInterval, boolean executeOnlyOnce)
    {
        return waitThreadPool.registerWait(waitObject, callBack, state, millisecondsTimeOutInterval, executeOnlyOnce);
    }

    public static RegisteredWaitHandle registerWaitForSingleObject(WaitHandle waitObject, WaitOrTimerCallback callBack,
                                                                   Object state, long millisecondsTimeOutInterval, boolean executeOnlyOnce)
    {
        return waitThreadPool.registerWaitMillis(waitObject, callBack, state, millisecondsTimeOutInterval, executeOnlyOnce);
    }

    public static RegisteredWaitHandle registerWaitForSingleObject(WaitHandle waitObject, WaitOrTimerCallback callBack,
                                                                   Object state, TimeSpan timeout, boolean executeOnlyOnce)
    {
        return waitThreadPool.registerWaitTimeSpan(waitObject, callBack, state, timeout, executeOnlyOnce);
    }

    // Starts a background thread that drops finished tasks and shuts the executor down once none remain.
    private static void startDispatcher()
    {
        if (!dispatcherRunning.get())
        {
            Thread dispThread = new Thread(new ThreadStart()
            {
                @Override
                public void invoke()
                {
                    // The new thread sets the flag itself once it runs, and both exits clear it,
                    // so a later submission can start another dispatcher.
                    dispatcherRunning.set(true);
                    while (pendingTasks.size() > 0)
                    {
                        synchronized (lock)
                        {
                            pendingTasks.removeAll(new CompletedTaskMatch(this));

                            if (pendingTasks.size() == 0)
                            {
                                // The executor is shut down and the field cleared inside the lock,
                                // so the next queueUserWorkItem builds a new one through
                                // getExecutor.
                                if (executor != null)
                                    executor.shutdown();
                                executor = null;
                                dispatcherRunning.set(false);
                                return;
                            }
                        }

                        // The pause falls outside the lock, so submitters are not blocked while
                        // the dispatcher waits between passes.
                        Thread.sleep(100);
                    }

                    dispatcherRunning.set(false);
                }
            });

            dispThread.start();
        }
    }

}

/*
 * Base class for waitable signals whose state is kept twice. isReady, guarded by syncObj, is what
 * waitOne blocks on with syncObj.wait. A CountDownLatch with count 1 while unsignalled and 0 while
 * signalled serves the multi-handle waits. waitAll and waitAny swap every handle's latch for one
 * shared latch so a single await covers the set. They then put back per-handle latches through
 * restoreLatch or autoReset, which rebuild them from isReady. Signalling toSignal and a timer's
 * notify handle goes through EventWaitHandle.set.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.TimeSpan;
import com.aspose.drawing.internal.reliability.ReliabilityContract;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class WaitHandle implements Disposable {

    /**
     * Monitor guarding isReady and latch replacement; waitOne blocks on it.
     */
    protected final Object syncObj = new Object();
    protected boolean isReady = false;
    /**
     * Any value other than 0 keeps the signal set after waits, since autoReset acts only on 0.
     */
    protected int eventResetMode = 0;
    private CountDownLatch latch = null;

    /**
     * Package-private so waitAll and waitAny can install a shared latch, and restoreLatch and
     * autoReset can install a private one again.
     */
    CountDownLatch getCountDownLatch() {
        return latch;
    }

    void setCountDownLatch(CountDownLatch latch){
        this.latch = latch;
    }

    /**
     * A new handle starts unsignalled: latch count 1, isReady false.
     */
    protected WaitHandle() {
        latch = new CountDownLatch(1);
    }

    protected static final ByteBuffer2 InvalidHandle = new ByteBuffer2(-1L);
    private ByteBuffer2 handle;
    /**
     * Returned by waitAny instead of an index when the wait ends with no handle signalled.
     */
    public static final int WaitTimeout = 0x102;

    private boolean disposed = false;

    public void close() {
        dispose();
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn) {
        return signalAndWait(toSignal, toWaitOn, -1, false);
    }

    /**
     * The TimeSpan is truncated to whole milliseconds and must lie between -1 and Int32.MaxValue
     * before the int overload runs; 1.5 ms becomes 1.
     */
    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn, TimeSpan timeout, boolean exitContext) {
        long totalMillis = (long) timeout.getTotalMilliseconds();
        if ((+-1 <= totalMillis) && (2147483647 >= totalMillis)) {
            return signalAndWait(toSignal, toWaitOn, (int)totalMillis, exitContext);
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    /**
     * Arguments are checked before anything is signalled. toSignal is then set through
     * EventWaitHandle, so it must be one, and only then does the call wait on toWaitOn; -1 waits
     * without limit.
     */
    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn, int timeout, boolean exitContext) {
        if (toSignal == null) {
            throw new ArgumentNullException("toSignal");
        }
        if (toWaitOn == null) {
            throw new ArgumentNullException("toWaitOn");
        }
        if (-1 > timeout) {
            throw new ArgumentOutOfRangeException("millisecondsTimeout",
                    "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        ((EventWaitHandle) toSignal).set();
        return toWaitOn.waitOne(timeout, exitContext);
    }


    /**
     * Defaults to timeout -1, waiting until every handle is signalled.
     */
    public static boolean waitAll(WaitHandle[] waitHandles) {
        return waitAll(waitHandles, -1, true);
    }

    public static boolean waitAll(WaitHandle[] waitHandles, int timeout) {
        return waitAll(waitHandles, timeout, true);
    }

    public static boolean waitAll(WaitHandle[] waitHandles, TimeSpan timeout) {
        return waitAll(waitHandles, timeout, true);
    }

    public static boolean waitAll(WaitHandle[] waitHandles, TimeSpan timeout, boolean exitContext) {
        long totalMillis = (long) timeout.getTotalMilliseconds();
        if ((+-1 <= totalMillis) && (2147483647 >= totalMillis)) {
            return waitAll(waitHandles, (int)totalMillis, exitContext);
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    /**
     * The array and every element are null-checked before any latch is swapped, so a bad argument
     * leaves all handles untouched.
     */
    public static boolean waitAll(WaitHandle[] waitHandles, int timeout, boolean exitContext) {
        if (waitHandles == null) {
            throw new ArgumentNullException("waitHandles");
        }

        for (int i = 0; i < waitHandles.length; i++) {
            if (waitHandles[i] == null) {
                throw new ArgumentNullException("waitHandle");
            }
        }

        if ((+-1 <= timeout) && (2147483647 >= timeout)) {
            // One shared latch; handles that are already signalled count it down up front
            CountDownLatch latch = new CountDownLatch(waitHandles.length);
            for (int i = 0; i < waitHandles.length; i++) {
                // A count of 1 marks an unsignalled handle, and any other count is counted off
                // now. With three handles and one already signalled, the latch starts at 3 and
                // drops to 2, needing two more count-downs.
                if (waitHandles[i].getCountDownLatch().getCount() == 1L) {
                    waitHandles[i].setCountDownLatch(latch);
                } else {
                    latch.countDown();
                    waitHandles[i].setCountDownLatch(latch);
                }
            }
            // Timeout 0 becomes a one-nanosecond await, in effect a poll; -1 awaits with no limit.
            try {
                if (timeout == -1) {
                    latch.await();
                } else if (timeout == 0) {
                    latch.await(1, TimeUnit.NANOSECONDS);
                } else {
                    latch.await(timeout, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {

                // Interruption surfaces as InvalidOperationException with the interrupt's message.
                throw new InvalidOperationException(e.getMessage());
            }
            // Success needs every handle counted down; only then are auto-reset handles cleared,
            // and on timeout every handle gets its own latch again.
            boolean res = (latch.getCount() == 0);
            if(res){
                 for (int i = 0; i < waitHandles.length; i++) {
                    waitHandles[i].autoReset();
                }
            } else {
                for (int i = 0; i < waitHandles.length; i++) {
                    waitHandles[i].restoreLatch();
                }
            }
            return res;
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    @ReliabilityContract(corruptionScope = 3, consistency = 1)
    public static int waitAny(WaitHandle[] waitHandles) {
        return waitAny(waitHandles, -1, true);
    }

    @ReliabilityContract(corruptionScope = 3, consistency = 1)
    public static int waitAny(WaitHandle[] waitHandles, int timeout) {
        return waitAny(waitHandles, timeout, true);
    }

    @ReliabilityContract(corruptionScope = 3, consistency = 1)
    public static int waitAny(WaitHandle[] waitHandles, TimeSpan timeout) {
        return waitAny(waitHandles, timeout, true);
    }

    @ReliabilityContract(corruptionScope = 3, consistency = 1)
    public static int waitAny(WaitHandle[] waitHandles, TimeSpan timeout, boolean exitContext) {
        long totalMillis = (long) timeout.getTotalMilliseconds();
        if ((+-1 <= totalMillis) && (2147483647 >= totalMillis)) {
            return waitAny(waitHandles, (int) totalMillis, exitContext);
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    @ReliabilityContract(corruptionScope = 3, consistency = 1)
    public static int waitAny(WaitHandle[] waitHandles, int timeout, boolean exitContext) {
        if (waitHandles == null) {
            throw new ArgumentNullException("waitHandles");
        }

        for (int i = 0; i < waitHandles.length; i++) {
            if (waitHandles[i] == null) {
                throw new ArgumentNullException("waitHandle");
            }
        }

        if ((+-1 <= timeout) && (2147483647 >= timeout)) {
            // One shared latch released by the first handle that gets signalled
            CountDownLatch latch = new CountDownLatch(1);
            // The first handle found signalled (latch count 0) wins at once. Earlier handles,
            // already given the shared latch, get their own back, and later ones are never
            // touched. With [a, b, c] and only b signalled, a is restored, b is auto-reset and 1
            // is returned.
            for (int i = 0; i < waitHandles.length; i++) {
                if (waitHandles[i].getCountDownLatch().getCount() == 0L) {
                    for (int j = 0; j < i; j++) {
                        waitHandles[j].restoreLatch();
                    }
                    waitHandles[i].autoReset();
                    return i;
                } else {
                    waitHandles[i].setCountDownLatch(latch);
                }
            }
            try {
                if (timeout == -1) {
                    latch.await();
                } else if (timeout == 0) {
                    latch.await(1, TimeUnit.NANOSECONDS);
                } else {
                    latch.await(timeout, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {

                throw new InvalidOperationException(e.getMessage());
            }
            // Every handle gets its own latch back before the winner is chosen, whether the await
            // ended by signal or by timeout.
            for (int i = 0; i < waitHandles.length; i++) {
                waitHandles[i].restoreLatch();
            }
            // The winner is the lowest index with isReady set, read under that handle's lock. Only
            // it is auto-reset, so other signalled auto-reset handles stay signalled.
            for (int i = 0; i < waitHandles.length; i++) {
                synchronized (waitHandles[i].syncObj) {
                    if(waitHandles[i].isReady) {
                        waitHandles[i].autoReset();
                        return i;
                    }
                }
            }

            return WaitTimeout;
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    public boolean waitOne() {
        return waitOne(-1, false);
    }

    public boolean waitOne(int timeout) {
        return waitOne(timeout, false);
    }

    public boolean waitOne(TimeSpan timeout) {
        return waitOne(timeout, false);
    }

    public boolean waitOne(TimeSpan timeout, boolean exitContext) {
        long totalMillis = (long) timeout.getTotalMilliseconds();
        if ((+-1 <= totalMillis) && (2147483647 >= totalMillis)) {
            return waitOne((int)totalMillis, exitContext);
        } else {
            throw new ArgumentOutOfRangeException("timeout",
                    "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
    }

    /**
     * Timeouts below -1 are rejected. Everything after runs inside syncObj, so reading and
     * clearing isReady cannot interleave with other holders of that monitor.
     */
    public boolean waitOne(int timeout, boolean exitContext) {
        if (timeout < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        }
        synchronized (syncObj) {
            if (!isReady) {
                try {
                    if (timeout == -1) {
                        // Infinite waits loop on isReady, so a wake-up that still finds the handle
                        // unsignalled waits again.
                        while (!isReady) {
                            syncObj.wait();
                        }
                        autoReset();
                        return true;
                    } else {
                        // Object.wait(0) would wait forever, so 0 becomes a 1 ms wait. The result
                        // is whatever isReady holds when that single wait returns; waitOne(0) on
                        // an unsignalled handle returns false after about 1 ms.
                        syncObj.wait(timeout == 0? 1 : timeout);
                        boolean res = isReady;
                        autoReset();
                        return res;
                    }
                } catch (InterruptedException e) {
                    throw new ThreadInterruptedException(e.getMessage());
                }
            } else {
                // Already signalled: returns at once, consuming the signal if the handle
                // auto-resets.
                autoReset();
                return true;
            }
        }
    }

    // Gives the handle its own latch matching its current signal state
    private void restoreLatch(){
        synchronized (syncObj){
            // Count 0 for a signalled handle and 1 otherwise, the invariant the multi-handle waits
            // read.
            setCountDownLatch(new CountDownLatch(isReady ? 0 : 1));
        }
    }

    // Clears the signal after a successful wait when the handle resets automatically (mode 0)
    private void autoReset(){
        synchronized (syncObj){
            if(eventResetMode == 0 && isReady){
                isReady = false;
                // A fresh count-1 latch is needed because a CountDownLatch cannot be counted back
                // up.
                setCountDownLatch(new CountDownLatch(1));
            }
        }
    }
}

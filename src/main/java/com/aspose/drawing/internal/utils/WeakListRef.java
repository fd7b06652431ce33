/*
 * Implements a weak reference that cleans up after its target is collected. One shared reference
 * queue is drained by a single daemon thread, which removes the reference from the given list
 * while holding that list's lock, or passes it to the given action. The class initializer and
 * every constructor restart the thread if it is missing or interrupted. An exception from a list
 * or an action is swallowed, so the thread goes on to the next reference.
 */
package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WeakListRef<T> extends WeakReference<T>{

    private static final ReferenceQueue<Object> REFERENCE_QUEUE = new ReferenceQueue<>();
    /**
     * The last started remover; an interrupted thread counts as gone.
     */
    private static Thread removerThread;

    //region strong Ref
    /**
     * Strong reference to <code>java.util.List</code>
     */
    private final List<WeakReference<T>> list;
    /**
     * Exactly one of list and onDelete is non-null, set by the chosen constructor.
     */
    private final com.aspose.drawing.internal.uri.Action<WeakReference<?>> onDelete;
    //endregion strong Ref

    static {
        ensureRemoverRunning();
    }

    //region ctor

    /**
     * Constructs a weak reference to <code>targetObject</code>
     * that, after it is finalized, automatically deletes itself from
     * the specified <code>java.util.List</code>.
     *
     * @param targetObject The "target object" to hold a weak reference to
     * @param list         List to delete from
     */
    public WeakListRef(T targetObject, List<WeakReference<T>> list) {
        super(targetObject, REFERENCE_QUEUE);
        if (list == null) throw new ArgumentNullException("list");
        this.list = list;
        this.onDelete = null;
        ensureRemoverRunning();
    }

    public WeakListRef(T targetObject, com.aspose.drawing.internal.uri.Action<WeakReference<?>> onDelete) {
        super(targetObject, REFERENCE_QUEUE);
        if (onDelete == null) throw new ArgumentNullException("onDeleteAction");
        this.list = null;
        this.onDelete = onDelete;
        ensureRemoverRunning();
    }
    //endregion ctor

    static void ensureRemoverRunning() {
        // An interrupted remover leaves its loop, so a new one is started in its place.
        if (removerThread != null && !removerThread.isInterrupted()) return;
        Thread t = new Thread(new RefRemover(), "weak-ref-list-remover");
        t.setDaemon(true);
        t.start();
        removerThread = t;
    }

    private static class RefRemover implements Runnable {

        @Override
        public void run() {
            final Thread thisThread = Thread.currentThread();
            while (!thisThread.isInterrupted()) {
                try {
                    // Blocks until the collector enqueues a reference; only WeakListRef registers
                    // with this private queue, so the cast holds.
                    WeakListRef<?> listRef = (WeakListRef<?>) REFERENCE_QUEUE.remove();
                    if (listRef != null) {
                        if (listRef.list != null) {
                            // Removal uses the list's equals, which for a WeakReference is
                            // identity, so only this exact reference is removed.
                            synchronized (listRef.list) {
                                listRef.list.remove(listRef);
                            }
                        } else if (listRef.onDelete != null) listRef.onDelete.invoke(listRef);
                    }
                } catch (InterruptedException e) {
                    Logger.getAnonymousLogger().log(Level.WARNING, "ListRemover is Interrupted!", e);
                    // Restoring the interrupt flag makes the loop exit after logging.
                    Thread.currentThread().interrupt();
                } catch (RuntimeException ignored) {
                } catch (Throwable ignored) {

                }
            }
        }

    }

}

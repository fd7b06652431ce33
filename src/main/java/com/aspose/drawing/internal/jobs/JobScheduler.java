/*
 * Runs entity jobs on worker threads, one job at a time per key, where the key is getFlags, and in
 * attach order within a key. attachEntity gives each job a rising handle, appends it to its key's
 * queue and sets workAvailable. Each worker waits on that signal, and dequeueNext takes the job
 * from a queue whose key is not in runningKeys and marks the key as running. After release the
 * worker clears the key and signals again, so the next job with that key can start. Where both
 * locks are held, queues is always locked before runningKeys, and waitForIdle polls until nothing
 * is queued or running.
 */
package com.aspose.drawing.internal.jobs;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.entities.CadEntity;
import com.aspose.drawing.internal.entities.EntityOwner;
import com.aspose.drawing.internal.geometry2.AsyncDelegate;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.geometry2.ResultDelegate;
import com.aspose.drawing.internal.geometry2.SequenceUtils;
import com.aspose.drawing.internal.collections.PointQueue;
import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.Threading.Thread;
import com.aspose.drawing.system.Threading.ThreadStart;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericCollection;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

public class JobScheduler implements EntityOwner {
    /**
     * One FIFO queue per key; created on the first attach and kept afterwards even when empty.
     */
    private final Dictionary<Integer, PointQueue<CadEntity>> queues = new Dictionary<Integer, PointQueue<CadEntity>>();
    /**
     * Keys whose job is inside release now; this is what keeps jobs sharing a key from running at
     * once.
     */
    private final ItemSet<Integer> runningKeys = new ItemSet<Integer>();
    /**
     * Manual-reset signal: set on attach and on each finish, and reset only by dequeueNext when
     * nothing is runnable, so idle workers block instead of spinning.
     */
    private final ManualResetEvent workAvailable = new ManualResetEvent(false);
    private long nextHandle;
    public JobScheduler() {
        // Zero selects one worker per processor.
        this(0);
    }
    public JobScheduler(int workerCount) {
        this.nextHandle = 0;
        // For example, 0 or -3 on an 8-processor machine starts 8 workers, and 2 starts 2.
        int threadCount = workerCount > 0 ? workerCount : Environment.getProcessorCount();
        for (int i = 0; i < threadCount; i++) {
            new Thread(new ThreadStart() {
                @Override
                public void invoke() {
                    runWorker();
                }
            }).start();
        }
    }
    /**
     * Sums getOwnerHandle over jobs still waiting in queues; jobs already dequeued are not
     * counted. For example, waiting jobs with owner handles 3 and 5 give 8.
     */
    @Override
    public long getHandle() {
        synchronized (this.queues) {
        synchronized (this.runningKeys) {
            long total = 0L;
            for (KeyValuePair<Integer, PointQueue<CadEntity>> entry : queues) {
                // Each queue is first copied to an array, so the sum does not enumerate the queue
                // itself.
                total += SequenceUtils.sumLongs(new List<CadEntity>(entry.getValue().toArray(new CadEntity[0])), new AsyncDelegate<Long, CadEntity>() {
                    @Override
                    public Long invoke(CadEntity entity) {
                        return entity.getOwnerHandle();
                    }
                });
            }
            return total;
        }}
    }
    @Override
    public void attachEntity(CadEntity entity) {
        synchronized (this.queues) {
            PointQueue<CadEntity>[] queueOut = new PointQueue[]{ null };
            // The one-element array is the out parameter; false means no queue exists yet for this
            // key.
            boolean createdQueue = !queues.tryGetValue(entity.getFlags(), queueOut);
            PointQueue<CadEntity> queue = queueOut[0];
            if (createdQueue) {
                queue = new PointQueue();
                queues.addItem(entity.getFlags(), queue);
            }
            // Assigned under the queues lock, so handles are unique and follow attach order: 0,
            // then 1, and so on.
            entity.setHandle(nextHandle++);
            queue.enqueue(entity);
            workAvailable.set();
        }
    }
    /**
     * Busy-waits until nothing is queued and no key is running; jobs attached meanwhile lengthen
     * the wait.
     */
    public void waitForIdle() {
        boolean pending;
        do {
            synchronized (queues) {
            synchronized (runningKeys) {
                // Still pending if any queue is non-empty, or if every queue is empty but one key
                // is running.
                pending = SequenceUtils.sumIntEnumerable(queues, new AsyncDelegate<Integer, KeyValuePair<Integer, PointQueue<CadEntity>>>() {
                    @Override
                    public Integer invoke(KeyValuePair<Integer, PointQueue<CadEntity>> entry) {
                        return entry.getValue().size();
                    }
                }) > 0 || runningKeys.size() > 0;
            }}
            // Yields outside the locks so that workers can take them.
            Thread.sleep(0);
        } while (pending);
    }
    private void runWorker() {
        try {
            while (Thread.getCurrentThread().get_IsAlive()) {
                CadEntity entity = dequeueNext();
                // Null means no queue was runnable; the loop goes back to waitOne.
                if (entity == null) {
                    continue;
                }
                try {
                    entity.release();
                } catch (Throwable exception) {
                    // A failing job is logged and this worker goes on with the next one.
                    Debug.writeLine3(exception.getMessage());
                }
                // The key is freed even when release threw, so later jobs with that key are not
                // blocked forever; setting the signal wakes workers that found that key busy.
                synchronized (runningKeys) {
                    runningKeys.removeItem(entity.getFlags());
                    workAvailable.set();
                }
            }
        } catch (Throwable exception) {
            Debug.writeLine3(exception.getMessage());
        }
    }
    // Takes the next job from a non-empty queue whose key has no job running.
    private CadEntity dequeueNext() {
        // Manual reset lets several workers pass at once; the locks below decide which of them
        // gets a job.
        workAvailable.waitOne();
        synchronized (queues) {
        synchronized (runningKeys) {
            // Keeps entries whose key is free and whose queue is non-empty, maps them to their
            // queues and takes the first, giving null when none qualify.
            PointQueue<CadEntity> nextQueue = SequenceUtils.firstOfArray(SequenceUtils.selectArray((KeyValuePair<Integer, PointQueue<CadEntity>>[]) SequenceUtils.filterToArray(queues, new Predicate<KeyValuePair<Integer, PointQueue<CadEntity>>>() {
                @Override
                public boolean invoke(KeyValuePair<Integer, PointQueue<CadEntity>> entry) {
                    return !runningKeys.containsItem(entry.getKey()) && entry.getValue().size() != 0;
                }
            }, KeyValuePair.class), new ResultDelegate<PointQueue<CadEntity>, KeyValuePair<Integer, PointQueue<CadEntity>>>() {
                @Override
                public PointQueue<CadEntity> invoke(KeyValuePair<Integer, PointQueue<CadEntity>> entry) {
                    return entry.getValue();
                }
            }, PointQueue.class));
            if (nextQueue != null) {
                CadEntity nextEntity = nextQueue.dequeue();
                // The key is marked before the locks are released, so no other worker can take a
                // job with the same key.
                runningKeys.addItem(nextEntity.getFlags());
                return nextEntity;
            }
            // Reset under both locks, while every set runs under one of them, so a set cannot slip
            // in between the check and the reset and be lost.
            workAvailable.reset();
            return null;
        }}
    }
    /**
     * Distinct items held as keys of a Dictionary with null values.
     */
    public static class ItemSet<T> implements IGenericCollection<T> {
        private final Dictionary<T, Object> items = new Dictionary();
        public ItemSet() {
        }
        public ItemSet(IGenericEnumerable<T> enumerable) {
            this();
            if (enumerable == null) {
                return;
            }
            IGenericEnumerator<T> enumerator = enumerable.iterator();
            try {
                while (enumerator.hasNext()) {
                    addItem(enumerator.next());
                }
            } finally {
                // The enumerator is disposed if it is Disposable, even when an add throws.
                if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                    ((Disposable)enumerator).dispose();
                }
            }
        }
        @Override
        public int size() {
            return items.size();
        }
        @Override
        public boolean isReadOnly() {
            return false;
        }
        public final ItemSet<T> createEmpty() {
            return new ItemSet<>();
        }
        @Override
        public void addItem(T item) {
            if (TypeHelper.isOfType(((Object)item), CloneableBase.class) == false && (((Object)item) == null)) {
                throw new ArgumentNullException("item");
            }
            // set_Item overwrites, so adding an item already present keeps one copy and raises no
            // error.
            items.set_Item(item, null);
        }
        @Override
        public void clear() {
            items.clear();
        }
        @Override
        public boolean containsItem(T item) {
            return items.containsKey(item);
        }
        @Override
        public boolean removeItem(T item) {
            return items.removeItemByKey(item);
        }
        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException("ARRAY");
            }
            else {
                // Rejects an index that is negative or leaves too little room for size() items.
                if (arrayIndex < 0 || arrayIndex > array.length - size()) {
                    throw new ArgumentOutOfRangeException("arrayIndex");
                }
                items.getKeys().copyToTArray(array, arrayIndex);
            }
        }
        @Override
        public IGenericEnumerator<T> iterator() {
            return items.getKeys().iterator();
        }
        public List<T> toList() {
            return new List(this);
        }
    }
}

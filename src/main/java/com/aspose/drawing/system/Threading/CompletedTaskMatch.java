package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.uri.Predicate;

import java.util.concurrent.Future;

/**
 * Matches the queued tasks that have finished, so that the thread pool can drop them.
 */
class CompletedTaskMatch extends Predicate<Future<?>>
{
    /**
     * @param owner the dispatcher that removes the finished tasks
     */
    CompletedTaskMatch(Object owner)
    {
    }

    @Override
    public boolean invoke(Future<?> task)
    {
        return task.isDone();
    }
}

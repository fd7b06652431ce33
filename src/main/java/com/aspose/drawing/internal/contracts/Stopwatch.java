/*
 * Measures elapsed time in ticks read from DateTimeValue.now, summing finished intervals in
 * accumulated and adding the interval still open since startTimestamp while running. Start and
 * stop do nothing when already in the requested state, so repeated calls do not double count;
 * restart zeroes the total and begins timing at once.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.uri.TimeSpan;

public class Stopwatch
{
    /**
     * Ten million ticks per second, so one tick is 100 nanoseconds.
     */
    public static final long TICKS_PER_SECOND = 10000000L;

    public static final boolean IS_HIGH_RESOLUTION = false;

    private long accumulated = 0L;

    private long startTimestamp = 0L;

    private boolean running = false;

    public static Stopwatch startNew()
    {
        Stopwatch sw = new Stopwatch();
        sw.start();
        return sw;
    }

    public static long getTimestamp()
    {
        return com.aspose.drawing.internal.uri.DateTimeValue.now().getTicks();
    }

    public final TimeSpan getElapsed()
    {
        return TimeSpan.fromTicks(getElapsedTicks());
    }

    public final long getElapsedMilliseconds()
    {
        return (long)getElapsed().getTotalMilliseconds();
    }

    public final long getElapsedTicks()
    {
        // While running, the open interval is added: 30 accumulated ticks and a start at 100 read
        // at 150 give 80.
        return running ? getTimestamp() - startTimestamp + accumulated : accumulated;
    }

    public final boolean isRunning()
    {
        return running;
    }

    public final void reset()
    {
        // startTimestamp is left as is; with running false it is ignored until start sets it
        // again.
        accumulated = 0L;
        running = false;
    }

    public final void start()
    {
        if (running)
            return;
        startTimestamp = getTimestamp();
        running = true;
    }

    public final void stop()
    {
        if (!running)
            return;
        accumulated += getTimestamp() - startTimestamp;
        running = false;
    }

    public final void restart()
    {
        // Unlike start, this resets the timestamp even when already running.
        startTimestamp = getTimestamp();
        accumulated = 0L;
        running = true;
    }

}

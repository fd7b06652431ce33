package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.Stream;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Hands out one SharedStream for each stream that the library reads or writes, so that every
 * holder of the same stream shares its position lock and its count of holders. load counts one
 * more holder, store one less; a stream that no one holds leaves the cache, and its owner
 * disposes it.
 */
public final class StreamCache implements StreamLoader
{
    private static final StreamCache INSTANCE = new StreamCache();

    private final Map<Stream, SharedStream> streams = new IdentityHashMap<Stream, SharedStream>();

    private StreamCache()
    {
    }

    public static StreamCache getInstance()
    {
        return INSTANCE;
    }

    /**
     * Hands the shared stream behind stream, if there is one, back to the cache.
     */
    public static void closeSharedStream(Object stream)
    {
        SharedStream[] found = { null };
        if (SharedStream.tryGetSharedStream(stream, found))
        {
            INSTANCE.store(found[0]);
        }
    }

    /**
     * Allocates a buffer stream of the given size, in memory or on disk as StreamCache2's
     * settings choose.
     */
    public static OffsetStream allocate(long size)
    {
        return StreamCache2.allocate(size);
    }

    @Override
    public SharedStream load(Stream input)
    {
        return load(input, false, false);
    }

    @Override
    public SharedStream load(Stream input, boolean autoCloseInput)
    {
        return load(input, autoCloseInput, false);
    }

    @Override
    public synchronized SharedStream load(Stream input, boolean autoCloseInput, boolean isImmutable)
    {
        if (input instanceof SharedStream)
        {
            SharedStream shared = (SharedStream) input;
            shared.addRef();
            return shared;
        }
        SharedStream shared = streams.get(input);
        if (shared != null && !shared.isDisposed())
        {
            shared.addRef();
            return shared;
        }
        shared = new SharedStream(input, autoCloseInput, isImmutable);
        streams.put(input, shared);
        return shared;
    }

    @Override
    public synchronized void store(SharedStream instance)
    {
        if (instance == null)
        {
            return;
        }
        instance.release();
        if (instance.getRefCount() <= 0)
        {
            forget(instance);
        }
    }

    /**
     * Drops the shared stream from the cache, so the next load of its stream makes a new one.
     */
    synchronized void forget(SharedStream instance)
    {
        Stream input = instance.openStream();
        if (streams.get(input) == instance)
        {
            streams.remove(input);
        }
    }
}

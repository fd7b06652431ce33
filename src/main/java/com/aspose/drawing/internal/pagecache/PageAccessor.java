/*
 * Base class for page accessors. It keeps the storage inside a LockedValue that subclasses use for
 * access, declares store, load and setLength, and maps file regions through mapRegion.
 */
package com.aspose.drawing.internal.pagecache;

import com.aspose.drawing.internal.concurrency.LockedValue;
import com.aspose.drawing.internal.paged.Page;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class PageAccessor
{
    protected final LockedValue<FileStorage> pages;

    protected PageAccessor(FileStorage storage)
    {
        this.pages = new LockedValue<FileStorage>(storage);
    }

    public abstract void store(int pageIndex, Page page);

    public abstract void load(int pageIndex, Page page);

    public abstract void setLength(long value);

    /**
     * Passes through to FileStorage.mapBuffer with the arguments reordered, giving subclasses a
     * single place for mapping.
     */
    ByteBuffer mapRegion(FileStorage storage, long offset, long size, FileChannel.MapMode mapMode)
    {
        return storage.mapBuffer(mapMode, offset, size);
    }
}

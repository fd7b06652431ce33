/*
 * Steps a position through a paged array forward or backward and keeps the data of the page
 * holding that position, so subclasses can read or write one element by offset. hasNext moves the
 * position and reloads only when it enters a new page. reset parks the position just outside the
 * range with no page, so the first hasNext lands on the first element.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.paged.Page;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Base class for enumerator implementations for PagedArray.
 */
public abstract class ChunkedEnumeratorBase
{
    protected final PagedArray<?> storage;
    protected final boolean readOnly;
    private final boolean descending;
    /**
     * Index of the current element; -1 (ascending) or the length (descending) means before the
     * first element.
     */
    protected long position;
    private Object chunk;

    protected ChunkedEnumeratorBase(PagedArray<?> storage, boolean readOnly, boolean descending)
    {
        this.storage = storage;
        this.readOnly = readOnly;
        this.descending = descending;

        reset();
    }

    public ChunkedEnumeratorBase(PagedArray<?> storage, long position, boolean readOnly, boolean descending)
    {
        this.storage = storage;
        this.readOnly = readOnly;
        this.descending = descending;
        // Ascending starts one before position so the first hasNext steps onto it; descending
        // keeps position, so the first hasNext steps to position - 1.
        this.position = descending ? position : position - 1;

        loadChunk();
    }

    public final long getPosition()
    {
        return position;
    }

    /**
     Chunk class specific field used in subclasses to store the current chunk that is being enumerated.
     */
    protected final Object getChunk()
    {
        return chunk;
    }
    protected final void setChunk(Object value)
    {
        chunk = value;
    }

    public boolean hasNext()
    {
        if(descending)
        {
            if(position > 0)
            {
                // Reloads when the decrement enters a lower page; reaching 0 or the last element always reloads.
                if((--position == 0 || position == storage.getLength() - 1) ? true : (position / storage.pageSize != (position + 1) / storage.pageSize))
                    loadChunk();
                return true;
            }
            return false;
        }
        else
        {
            if(position < storage.getLength() - 1)
            {
                // Reloads on reaching 0 or crossing into a new page, e.g. with page size 4, moving
                // from 3 to 4 compares page 0 with page 1.
                if((++position == 0) ? true : (position / storage.pageSize != (position - 1) / storage.pageSize))
                    loadChunk();
                return true;
            }
            return false;
        }
    }

    public final void reset()
    {
        position = descending ? storage.getLength() : -1;
        chunk = null;
    }

    private void loadChunk()
    {
        // Outside 0..length-1 there is no page, so subclasses see a null chunk.
        if(position < 0 || position >= storage.getLength())
        {
            chunk = null;
            return;
        }
        int pageNumber = (int) (position / storage.pageSize);
        Page page = storage.pager.getBuffer(pageNumber);
        if (readOnly)
            storage.pager.ensureLoaded(page, pageNumber);
        else
            storage.pager.load(page, pageNumber);

        chunk = page.getData();
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}

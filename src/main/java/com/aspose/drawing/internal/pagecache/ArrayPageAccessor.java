/*
 * Moves arrays of fixed-size elements between page objects and mapped regions of a file, with a
 * fixed byte stride per page. store and load each pass four things to the storage's LockedValue
 * through readWith: a callback, the page's data array, a map mode and an element-copy delegate.
 * The callback checks that the page fits within the storage length, maps the page's region and
 * hands the mapped buffer to the delegate, which runs the codec in one direction or the other.
 * setLength goes through writeWith instead of readWith. The codec is built around the same
 * ObjectSerializer that dispose clears.
 */
package com.aspose.drawing.internal.pagecache;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.bufferio.ArraySaverLoader;
import com.aspose.drawing.internal.bufferio.SaverLoaderFactory;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.functional.ActionDelegates.FiveArgAction;
import com.aspose.drawing.internal.functional.ActionDelegates.TwoArgAction;
import com.aspose.drawing.internal.paged.Page;
import com.aspose.drawing.internal.utils.ObjectSerializer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ArrayPageAccessor extends PageAccessor implements Disposable
{
    /**
     * Byte stride between pages: page n starts at pageBytes * n, and every mapped region is this
     * many bytes long.
     */
    private final long pageBytes;

    /**
     * Shared with the codec through SeraverLoaderFactory; cleared of unused state after each
     * codec.read and cleared entirely on dispose.
     */
    private final ObjectSerializer lock = new ObjectSerializer();

    /**
     * Byte size of one element as reported by TypeSizes; only used in the bounds check in
     * applyToPage.
     */
    private final int elementSize;

    private final ArraySaverLoader codec;

    /**
     * store pairs this callback with loadDelegate and a READ_WRITE mapping.
     */
    private final FiveArgAction<FileStorage, Integer, Object, FileChannel.MapMode, PageIoDelegate> writeCallback =
            new FiveArgAction<FileStorage, Integer, Object, FileChannel.MapMode, PageIoDelegate>()
            {
                @Override
                public void invoke(FileStorage storage, Integer pageIndex, Object page, FileChannel.MapMode mode, PageIoDelegate writeAction)
                {
                    applyToPage(storage, pageIndex, page, mode, writeAction);
                }
            };

    /**
     * Calls readElements, which runs codec.write with the page array and the mapped buffer.
     */
    private final PageIoDelegate loadDelegate = new PageIoDelegate()
    {
        @Override
        public void perform(Object array, ByteBuffer mappedBuffer)
        {
            readElements(array, mappedBuffer);
        }
    };

    /**
     * load pairs this callback with storeDelegate and a READ_ONLY mapping.
     */
    private final FiveArgAction<FileStorage, Integer, Object, FileChannel.MapMode, PageIoDelegate> readCallback =
            new FiveArgAction<FileStorage, Integer, Object, FileChannel.MapMode, PageIoDelegate>()
            {
                @Override
                public void invoke(FileStorage storage, Integer pageIndex, Object page, FileChannel.MapMode mode, PageIoDelegate readAction)
                {
                    applyToPage(storage, pageIndex, page, mode, readAction);
                }
            };

    /**
     * Calls writeElements, which runs codec.read and then clears unused serializer state.
     */
    private final PageIoDelegate storeDelegate = new PageIoDelegate()
    {
        @Override
        public void perform(Object array, ByteBuffer mappedBuffer)
        {
            writeElements(array, mappedBuffer);
        }
    };

    /**
     * Declared as a raw TwoArgAction, so invoke receives Objects and casts them back to
     * FileStorage and Long before resizing.
     */
    private final TwoArgAction<FileStorage, Long> resizeCallback =
            new TwoArgAction()
            {
                public void resize(FileStorage storage, Long newLength)
                {
                    ArrayPageAccessor.resizeStorage(storage, newLength);
                }

                @Override
                public void invoke(Object storage, Object newLength)
                {
                    resize((FileStorage) storage, (Long) newLength);
                }
            };

    /**
     * The overhead argument becomes the page stride in bytes, and the codec for elementType is
     * obtained from a factory that receives the shared lock.
     */
    ArrayPageAccessor(Class elementType, FileStorage storage, long overhead)
    {
        super(storage);
        this.pageBytes = overhead;
        this.codec = new SaverLoaderFactory(elementType, this.lock).getSaverLoader();
        this.elementSize = TypeSizes.sizeOf(elementType);
    }

    private static void resizeStorage(FileStorage storage, long length)
    {
        storage.setLength(length);
    }

    @Override
    public void store(int pageIndex, Page page)
    {
        // The page index, data array, mode and delegate are handed on to writeCallback, whose
        // first parameter is a FileStorage.
        this.pages.readWith(
                this.writeCallback,
                pageIndex,
                page.getData(),
                FileChannel.MapMode.READ_WRITE,
                this.loadDelegate);
    }

    @Override
    public void load(int pageIndex, Page page)
    {
        this.pages.readWith(
                this.readCallback,
                pageIndex,
                page.getData(),
                FileChannel.MapMode.READ_ONLY,
                this.storeDelegate);
    }

    @Override
    public void setLength(long value)
    {
        this.pages.writeWith(this.resizeCallback, value);
    }

    @Override
    public void dispose()
    {
        this.lock.clear();
    }

    private void writeElements(Object buffer, ByteBuffer source)
    {
        this.codec.read(buffer, source);
        this.lock.clearIfUnused();
    }

    private void readElements(Object buffer, ByteBuffer source)
    {
        this.codec.write(buffer, source);
    }

    private void applyToPage(FileStorage storage, int pageIndex, Object page, FileChannel.MapMode mapMode, PageIoDelegate action)
    {
        // The array length is cast to long before multiplying, so large pages cannot overflow int.
        // Example: stride 4096, page 2, 1000 four-byte elements need 8192 + 4000 = 12192 bytes,
        // and any storage shorter than that throws.
        if ((this.pageBytes * pageIndex + (long)Array.getLength(page) * this.elementSize) > storage.getLength())
        {
            throw new ArgumentOutOfRangeException("pageIndex", "pageIndex is out of range.");
        }

        // The region always spans the full stride, not just the bytes the array's elements occupy.
        action.perform(page, this.mapRegion(storage, this.pageBytes * pageIndex, this.pageBytes, mapMode));
    }

    /**
     * Delegate whose perform runs synchronously, plus a begin/end pair that runs the same perform
     * through AsyncHelper.
     */
    private static abstract class PageIoDelegate extends MulticastDelegate
    {
        public abstract void perform(Object array, ByteBuffer mappedBuffer);

        /**
         * array and buffer are final so the anonymous AsyncOperation can call perform with them
         * later, when its run method executes.
         */
        public final IAsyncResult beginInvoke(final Object array, final ByteBuffer buffer, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState)
            {
                @Override
                public void run()
                {
                    PageIoDelegate.this.perform(array, buffer);
                }
            });
        }

        /**
         * Completes a call started by beginInvoke on this delegate.
         */
        public final void endInvoke(IAsyncResult result)
        {
            AsyncHelper.end(this, result);
        }
    }
}

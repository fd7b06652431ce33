/*
 * Stores pages of object elements by serializing each distinct value once, after an index table.
 * store builds the record in memory: page index, total record size, element count, one int per
 * element and then the distinct values through the formatter. Each element's int is the index of
 * its distinct value, or -1 for the type's default instance. The record is placed at a running
 * file offset, growing the file when needed, and copied into the mapped file. load maps the same
 * region, checks the header against the page and rebuilds the array. Between store and load, the
 * page's end field holds the record's file offset and its start field holds the record's byte
 * length.
 */
package com.aspose.drawing.internal.pagecache;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cache3.SerializationContext;
import com.aspose.drawing.internal.collections.LookupTable;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.errors.CodedException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization.Formatter;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.internal.serialization.SurrogateHandler;
import com.aspose.drawing.internal.serialization.SurrogateSelector;
import com.aspose.drawing.internal.functional.ActionDelegates.ThreeArgAction;
import com.aspose.drawing.internal.paged.Page;
import com.aspose.drawing.internal.streams.ByteBufferStream;
import com.aspose.drawing.internal.streams.ExpandableMemoryStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;

public class SerializedPageAccessor<T> extends PageAccessor
{
    /**
     * Written into the index table for elements equal to the type's default instance; load turns
     * it back into that instance.
     */
    private static final int NO_INDEX = -1;

    private final java.lang.Class elementType;
    private final Formatter formatter;
    /**
     * Extra bytes added on top of the needed size whenever appendPage grows the file.
     */
    private final long growthBytes;

    private final ThreeArgAction<FileStorage, Page, ExpandableMemoryStream> writeCallback =
            new ThreeArgAction<FileStorage, Page, ExpandableMemoryStream>()
            {
                @Override
                public void invoke(FileStorage x, Page page, ExpandableMemoryStream stream)
                {
                    SerializedPageAccessor.this.writePage(x, page, stream);
                }
            };

    private final ThreeArgAction<FileStorage, Integer, Page> readCallback =
            new ThreeArgAction<FileStorage, Integer, Page>()
            {
                @Override
                public void invoke(FileStorage x, Integer pageIndex, Page page)
                {
                    SerializedPageAccessor.this.readPage(x, pageIndex, page);
                }
            };

    /**
     * File position where the next appended record goes; it only increases.
     */
    private long offset;

    private final ThreeArgAction<FileStorage, Page, ExpandableMemoryStream> appendCallback =
            new ThreeArgAction<FileStorage, Page, ExpandableMemoryStream>()
            {
                @Override
                public void invoke(FileStorage x, Page data, ExpandableMemoryStream memStream)
                {
                    SerializedPageAccessor.this.appendPage(x, data, memStream);
                }
            };

    /**
     * The formatter is required. Surrogates with non-null handlers are registered on a new
     * SurrogateSelector that is installed on the formatter. If the context has no surrogates, the
     * formatter's selector is cleared.
     */
    public SerializedPageAccessor(
            java.lang.Class elementType,
            FileStorage storage,
            SerializationContext serializationOptions,
            long growthBytes)
    {
        super(storage);
        this.elementType = elementType;
        if (serializationOptions.getFormatter() == null)
        {
            throw new ArgumentNullException("serializationOptions", "formatter is null in specified serialization options.");
        }

        this.growthBytes = growthBytes;
        this.formatter = serializationOptions.getFormatter();
        if (serializationOptions.getSurrogates() != null && serializationOptions.getSurrogates().size() > 0)
        {
            SurrogateSelector surrogateList = new SurrogateSelector();
            StreamingContext surrogateContext = new StreamingContext(0xff);

            Iterator iterator = serializationOptions.getSurrogates().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair<java.lang.Class, SurrogateHandler> descriptor =
                            (KeyValuePair<java.lang.Class, SurrogateHandler>)iterator.next();
                    // Entries with a null handler are skipped rather than registered.
                    if (descriptor.getValue() == null)
                    {
                        continue;
                    }

                    surrogateList.addSurrogate(TypeHelper.toType(descriptor.getKey()), surrogateContext, descriptor.getValue());
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }

            this.formatter.setSurrogateSelector(surrogateList);
        }
        else
        {
            this.formatter.setSurrogateSelector((SurrogateSelector) null);
        }

        this.offset = 0;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void store(int pageIndex, Page page)
    {
        ExpandableMemoryStream stream = new ExpandableMemoryStream();
        try
        {
            Object[] pageData = (Object[])page.getData();
            // Presizes the stream to 12 bytes plus 4 per element; for example, 100 elements give
            // 412 bytes.
            stream.setLength(12L + 4L * pageData.length);

            BinaryWriter writer = new BinaryWriter(stream);
            writer.writeInt32(pageIndex);

            // Skip the page size slot; it is written after serialization.
            stream.seek(8L, 1);
            pageData = (Object[])page.getData();
            writer.writeInt32(pageData.length);

            /// Write index table and remember unique objects. NO_INDEX for default values.
            int[] uniqueIndex = {0};
            Object defValue = TypeInstanceCache.getInstance(this.elementType);
            LookupTable baseUnaries = new LookupTable();
            List uniqueItems = new List();
            int step = 0;

            for (int i = 0; i < pageData.length; i++)
            {
                Object item = pageData[i];

                // Default values are marked with NO_INDEX.
                if (ObjectUtils.areEqual(item, defValue))
                {
                    writer.writeInt32(NO_INDEX);
                    continue;
                }

                // Write index to current unique item.
                if (baseUnaries.tryGetValue(item, uniqueIndex))
                {
                    uniqueIndex = new int[] { uniqueIndex[0] };
                    writer.writeInt32(uniqueIndex[0]);
                }
                else
                {
                    writer.writeInt32(step);
                    baseUnaries.add(item, step);
                    uniqueItems.addItem(item);
                    step++;
                }
            }

            // Serialize unique elements.
            Iterator iterator = uniqueItems.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    Object item = iterator.next();
                    formatter.serialize(stream, item);
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }

            // Replace page size.
            stream.seek(4L, 0);
            writer.writeInt64(stream.getLength());

            // A new slot is appended when the page is not loaded or its previous record, whose
            // length is held in start, is shorter than the new one. Otherwise the record is
            // rewritten in place at page.getEnd(). Example: old 500 bytes and new 600 bytes
            // append; new 400 bytes reuse the slot.
            if (!page.isLoaded() || page.getStart() < stream.getLength())
            {
                this.pages.writeWith(appendCallback, page, stream);
            }

            // start now holds this record's length; load uses it as the map size and as the
            // expected size in the header.
            page.setStart(stream.getLength());
            // Appending changes the offset and possibly the file length and goes through
            // writeWith; the byte copy goes through readWith.
            this.pages.readWith(writeCallback, page, stream);
        }
        finally
        {
            stream.dispose();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(int pageIndex, Page page)
    {
        this.pages.readWith(readCallback, pageIndex, page);
    }

    /**
     * Intentionally empty, because appendPage grows the file itself as records are added.
     */
    @Override
    public void setLength(long value)
    {
    }

    private void readPage(FileStorage storage, int pageIndex, Page page)
    {
        // Maps the region at the record's offset (end) with the record's length (start).
        ByteBuffer mappedBuffer = this.mapRegion(
                storage, page.getEnd(), page.getStart(), FileChannel.MapMode.READ_ONLY);
        Stream stream = new ByteBufferStream(mappedBuffer, page.getStart());
        try
        {
            this.readElements(stream, page, pageIndex);
        }
        finally
        {
            stream.dispose();
        }
    }

    private void writePage(FileStorage storage, Page page, ExpandableMemoryStream stream)
    {
        ByteBuffer mappedBuffer = this.mapRegion(
                storage, page.getEnd(), stream.getLength(), FileChannel.MapMode.READ_WRITE);
        // Rewinds the backing buffer to position 0 so the put copies from the start of the record.
        stream.getBuffer().position(0);
        mappedBuffer.put(stream.getBuffer());
    }

    /**
     * Stores the record's file offset in the page's end field. If the space left after offset is
     * too small, the file grows by the record length plus growthBytes. Example: length 1000,
     * offset 900, record 300, growth 4096 give a new length of 5396 and an offset of 1200.
     */
    private void appendPage(FileStorage storage, Page page, ExpandableMemoryStream stream)
    {
        page.setEnd(this.offset);
        if ((storage.getLength() - this.offset) < stream.getLength())
        {
            storage.setLength(storage.getLength() + stream.getLength() + this.growthBytes);
        }

        this.offset += stream.getLength();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void readElements(
            Stream stream,
            Page page,
            int pageIndex)
    {
        // The page index, record size and element count must each match the page, otherwise a
        // wrapped exception reports damaged storage.
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        int expectedPageIndex = reader.readInt32();
        if (expectedPageIndex != pageIndex)
        {
            throw CodedException.wrap(new com.aspose.drawing.internal.Exceptions.Exception("Unexpected buffer page index was read from file storage. Maybe this storage was damaged."));
        }

        long expectedSize = reader.readInt64();
        if (expectedSize != page.getStart())
        {
            throw CodedException.wrap(new com.aspose.drawing.internal.Exceptions.Exception("Unexpected buffer byte size was read from file storage. Maybe this storage was damaged."));
        }

        int expectedLength = reader.readInt32();
        Object[] pageObjects = (Object[])page.getData();
        if (expectedLength != pageObjects.length)
        {
            throw CodedException.wrap(new com.aspose.drawing.internal.Exceptions.Exception("Unexpected buffer size was read from file storage. Maybe this storage was damaged."));
        }

        // Tracks the largest index seen. store assigns indexes 0, 1, 2 in order, so the number of
        // distinct values is this maximum plus 1. If every entry is -1, nothing is deserialized.
        int uniqueCount = -1;
        int[] index = new int[expectedLength];
        for (int i = 0; i < expectedLength; i++)
        {
            int current = reader.readInt32();
            if (uniqueCount < current)
            {
                uniqueCount = current;
            }

            index[i] = current;
        }

        Object[] uniqueItems = (Object[])Array.newInstance(this.elementType, uniqueCount + 1);
        for (int i = 0; i < uniqueItems.length; i++)
        {
            // Deserializes the distinct values in the same order store serialized them.
            uniqueItems[i] = this.formatter.deserialize(stream);
        }

        Object defValue = TypeInstanceCache.getInstance(this.elementType);
        for (int i = 0; i < pageObjects.length; i++)
        {
            int item = index[i];
            pageObjects[i] = item == NO_INDEX ? defValue : uniqueItems[item];
        }
    }
}

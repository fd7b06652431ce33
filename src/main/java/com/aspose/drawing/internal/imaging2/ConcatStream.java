/*
 * Presents several byte sources as one logical stream, so another stream can be spliced into the
 * middle without copying bytes. A list of spans maps consecutive ranges of the logical stream to
 * chunks, each a window of some OffsetStream. While only the initial span exists, every operation
 * defers to the inherited OffsetStream behaviour. Once insert has split it, reads, writes, length
 * changes and seeks walk the span list and use a private position field instead. Streams handed
 * over with ownership are collected and disposed when this stream is disposed.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.lang.TypeUtils;
import com.aspose.drawing.internal.uri.IDisposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.util.Iterator;

public class ConcatStream extends OffsetStream
{
    /**
     * A window onto one OffsetStream: offset is where the window begins in that stream, and length
     * is used as the position where it ends. For example, after insert splits a 100-byte chunk at
     * 40, the left part holds offset 0 and length 40, and the right part holds offset 40 and
     * length 100.
     */
    static class Chunk
    {
        private final OffsetStream stream;
        private int offset;
        private int length;

        public Chunk(OffsetStream stream, int offset, int length)
        {
            this.stream = stream;
            this.offset = offset;
            this.length = length;            
        }
        public OffsetStream getStream() 
        { 
            return stream; 
        }
        public int getOffset() 
        { 
            return offset; 
        }
        /**
         * Accepts 0 through the stream's length inclusive, so a window may start exactly at the
         * stream's end; any other value throws TiffReadException.
         */
        public void setOffset(int value) 
        {
            if (value < 0 || value > stream.getLength())
            {
                throw new TiffReadException(StringFormatter.format("Can't set left position with {0} because of this value exceeds stream range", new Object[] {value}));
            }
            offset = value;
        }
        public int getLength() 
        { 
            return length; 
        }
        /**
         * Uses the same range check. If the new end falls below the offset, the offset is pulled
         * down to it, so offset 30 followed by setLength(20) leaves offset 20 and length 20.
         */
        public void setLength(int value) 
        {
            if (value < 0 || value > stream.getLength()) 
            {
                throw new TiffReadException(StringFormatter.format("Can't set left position with {0} because of this value exceeds stream range", new Object[] {value}));
            }
            if (value < offset) 
            {
                offset = value;
            }
            length = value;
        }
    }

    /**
     * A range of the logical stream served by its chunk. findSpan treats both bounds as inclusive,
     * and insert and setLength keep the spans in order, each one starting where the previous one
     * ends.
     */
    static class Span
    {
        private final Chunk chunk;
        private int start;
        private int end;
        public Span(int start, int end, Chunk chunk)
        {
            this.chunk = chunk;
            this.start = start;
            this.end = end;
        }
        public Chunk getChunk() 
        { 
            return chunk; 
        }
        public int getStart() 
        { 
            return start; 
        }
        public void setStart(int value) 
        { 
            start = value; 
        }
        public int getEnd() 
        { 
            return end; 
        }
        /**
         * Pulls start down when the new end is below it, so start never exceeds end.
         */
        public void setEnd(int value) 
        { 
            if (value < start) 
            {
                start = value;
            }
            end = value;
        }
    }

    /**
     * Kept in logical order starting at 0; a multi-span stream's length is read from the last
     * entry's end, so the order matters.
     */
    private final List<Span> spans = new List<Span>();
    /**
     * Reused by readByte so single-byte reads don't allocate.
     */
    private final byte[] singleByteBuffer = new byte[1];
    /**
     * Streams disposed together with this one; disposeStreams sets this to null once it has run.
     */
    private List<OffsetStream> ownedStreams = new List<OffsetStream>();
    /**
     * Consulted only when more than one span exists. setPosition writes it only in that case, so
     * it does not take over the inherited position when the first insert happens.
     */
    private int position = 0;


    @Override
    public Object getSnapshot()
    {
        // Delegates to the chunk stream of the span holding the current position; at a boundary
        // between two spans, findSpan picks the earlier one.
        checkNotDisposed();

        int position = (int)getPosition();
        Span[] span = {null};
        int spanIndex = this.findSpan(position, span);
        if (spanIndex == -1 || span[0] == null)
        {
            throw new TiffReadException(StringFormatter.format(
                "Failed to get range for specified position={0}",
                new Object[] {this.getPosition()}));
        }

        return span[0].getChunk().getStream().getSnapshot();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ConcatStream" /> class.
    /// </summary>
    /// <param name="stream">The stream.</param>
    public ConcatStream(InputStream stream)
    {
        // Wraps the Java stream without taking ownership.
        this(Stream.fromJava(stream));
    }
    
    ConcatStream(Stream stream)
    {
        this(stream, false);
    }
    
    public ConcatStream(InputStream stream, boolean ownStream)
    {    	
    	this(Stream.fromJava(stream), ownStream);
    }

    ConcatStream(Stream stream, boolean ownStream)
    {
        // The base is built directly over the stream, while the single span reads through a second
        // OffsetStream over the same stream. Only that second stream goes into ownedStreams; the
        // base receives ownStream itself.
        super(stream, ownStream);

        OffsetStream offsetStream = new OffsetStream(stream, ownStream);
        if (ownStream)
        {
            this.ownedStreams.addItem(offsetStream);
        }

        Span newSpan = new Span(0, (int)stream.getLength(), new Chunk(offsetStream, 0, (int)offsetStream.getLength()));
        this.spans.addItem(newSpan);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ConcatStream" /> class.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <param name="ownStream">if set to <c>true</c> stream will be disposed on this <see cref="ConcatStream" /> instance dispose.</param>
    public ConcatStream(OffsetStream stream, boolean ownStream)
    {
        // The base wraps the underlying stream of the given OffsetStream, while the span reads
        // through the given OffsetStream itself.
        super(stream.getStream());

        if (ownStream)
            ownedStreams.addItem(stream);

        Span newSpan = new Span(0, (int)stream.getLength(), new Chunk(stream, 0, (int)stream.getLength()));
        spans.addItem(newSpan);
    }

    /// <summary>
    /// Spans count
    /// </summary>
    private int getSpanCount()
    {
        return spans.size();
    }

    public long getPosition()
    {
        // Like most members below, this uses the inherited implementation while spans holds a
        // single entry.
        if (getSpanCount() == 1)
        {
            return super.getPosition();
        }
        return this.position;
    }
    public void setPosition(long value)
    {
        if (getSpanCount() == 1)
        {
            super.setPosition(value);
        }
        else
        {
            this.position = (int)value;
        }
    }

    public long getLength()
    {
        if (getSpanCount() == 1)
        {
            return super.getLength();
        }

        // Because spans run contiguously from 0, the last span's end is the total length.
        return spans.get_Item(getSpanCount() - 1).getEnd();
    }
    public void setLength(long value)
    {
        if (getSpanCount() == 1)
        {
            super.setLength(value);
        }
        else
        {
            Span tailSpan = this.spans.get_Item(this.spans.size() - 1);
    
            int tailEnd = tailSpan.getEnd();
            // Growing, or value equal to the current length with delta 0. With a tail span of 50
            // to 110, setLength(120) gives delta 10: the span ends at 120, and both the chunk's
            // stream and the chunk's end grow by 10.
            if (tailEnd <= value)
            {
                int delta = (int) value - tailEnd;
                tailSpan.setEnd((int) value);
                // The stream is lengthened before the chunk because Chunk.setLength rejects values
                // beyond its stream's length.
                tailSpan.getChunk().getStream().setLength(tailSpan.getChunk().getStream().getLength() + delta);
                tailSpan.getChunk().setLength(tailSpan.getChunk().getLength() + delta);
            }
            else
            {
                // Shrinking: every span after the one holding the new end is dropped. With spans
                // 0-40, 40-50 and 50-110, setLength(45) keeps the first two and cuts the second
                // one by 5. Because bounds are inclusive, setLength(40) keeps only the first span,
                // with delta 0.
                int position = (int)value;
    
                Span[] span = {null};
                int spanIndex = this.findSpan(position, span);
                if (spanIndex == -1 || span[0] == null)
                {
                    throw new TiffReadException(StringFormatter.format(
                        "Failed to get range for specified position={0}",
                        new Object[] {position}));
                }
    
                if (spanIndex < getSpanCount() - 1)
                {
                    spans.removeRange(spanIndex + 1, spans.size() - spanIndex - 1);
                }
    
                int delta = span[0].getEnd() - (int) value;
                span[0].setEnd((int) value);
                span[0].getChunk().getStream().setLength(span[0].getChunk().getStream().getLength() - delta);
                span[0].getChunk().setLength(span[0].getChunk().getLength() - delta);
            }
        }
    }

    public boolean canRead()
    {
        if (getSpanCount() == 1)
        {
            return super.canRead();
        }

        // Returns true only when every chunk stream can read. The iterator is disposed in the
        // finally block when it implements IDisposable, and canSeek and canWrite follow the same
        // pattern.
        Iterator<Span> iterator = spans.iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (!iterator.next().getChunk().getStream().canRead())
                {
                    return false;
                }
            }
        }
        finally
        {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }


        return true;
    }
    public boolean canSeek()
    {
        if (getSpanCount() == 1)
        {
            return super.canSeek();
        }

        Iterator<Span> iterator = spans.iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (!iterator.next().getChunk().getStream().canSeek())
                {
                    return false;
                }
            }
        }
        finally
        {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return true;
    }
    public boolean canWrite()
    {
        if (getSpanCount() == 1)
        {
            return super.canWrite();
        }

        Iterator<Span> iterator = spans.iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (!iterator.next().getChunk().getStream().canWrite())
                {
                    return false;
                }
            }
        }
        finally
        {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return true;
    }

    /// <summary>
    /// Inserts the specified stream to this stream.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="stream">The stream.</param>
    /// <param name="ownStream">If set to <c>true</c> stream will be disposed on this <see cref="ConcatStream" /> instance dispose.</param>
    public void insert(int position, OffsetStream stream, boolean ownStream)
    {
        Span[] span = {null};

        // The found span is cut at position into a left part and a right part, with the inserted
        // stream placed between them.
        int index = findSpan(position, span);
        if (index == -1 || span[0] == null)
        {
            throw new TiffReadException(StringFormatter.format(
                "Can't insert stream into specified position {0} because of  it's out of range",
                new Object[] {position}));
        }

        if (ownStream)
        {
            ownedStreams.addItem(stream);
        }

        int leftSpanLength = position - span[0].getStart();
        int rightSpanLength = span[0].getEnd() - position;
        int offsetLength = (int)stream.getLength();

        // The left part keeps its start and now ends at position. Its chunk end becomes offset
        // plus the left length.
        span[0].setEnd(span[0].getStart() + leftSpanLength);
        span[0].getChunk().setLength(span[0].getChunk().getOffset() + leftSpanLength);

        // Covers exactly the inserted stream's length, read from that stream's start.
        Span newSpan = new Span(position, position + (int)stream.getLength(), new Chunk(stream, 0, (int)stream.getLength()));
        // This reads the left chunk's length after the truncation above, which is its end in the
        // stream, so the right part's chunk begins where the left part now ends.
        Span nextSpanRight = new Span(newSpan.getEnd(), newSpan.getEnd() + rightSpanLength,
            new Chunk(span[0].getChunk().getStream(), span[0].getChunk().getLength(), span[0].getChunk().getLength() + rightSpanLength));

        List<Span> collection = new List<Span>();
        collection.addItem(newSpan);
        collection.addItem(nextSpanRight);

        // Later spans are shifted before insertRange runs, so only the spans that already followed
        // the found one move. Inserting first would shift the two new spans as well. For a single
        // span 0-100, insert(40) of 10 bytes yields 0-40, 40-50 and 50-110, a total length of 110.
        int size = spans.size();
        for (int i = index + 1; i < size; i++)
        {
            Span subSpan = spans.get_Item(i);
            subSpan.setStart(subSpan.getStart() + offsetLength);
            subSpan.setEnd(subSpan.getEnd() + offsetLength);
        }

        // Inserting exactly at a span's end picks that span, so the right part is an empty span.
        // For example, insert(40) into 0-40 followed by 40-50 adds a right span of 50-50.
        spans.insertRange(index + 1, collection);
    }

    /// <summary>
    /// Finds the span.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="span">The span.</param>
    /// <returns>Index of found span</returns>
    private int findSpan(int position, Span[] span)
    {
        // Scans linearly and returns the first span whose inclusive range holds the position, so a
        // shared boundary goes to the earlier span. The span is returned through span[0]; the
        // method gives -1 and null when the position lies outside every span.
        span[0] = null;
        int foundIndex = -1;
        int size = this.spans.size();

        for (int i = 0; i < size; i++)
        {
            Span currentSpan = spans.get_Item(i);
            if (position >= currentSpan.getStart() && position <= currentSpan.getEnd())
            {
                span[0] = currentSpan;
                foundIndex = i;
                break;
            }
        }
        return foundIndex;
    }

    public void flush()
    {
        if (getSpanCount() == 1)
        {
            super.flush();
        }
        else
        {
            // A stream used by several spans, such as both halves after an insert, is flushed once
            // per span.
            Iterator<Span> iterator = spans.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    iterator.next().getChunk().getStream().flush();
                }
            }
            finally
            {
                if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public void writeBytes(byte[] arr)
    {
        if (getSpanCount() == 1)
        {
            super.writeBytes(arr);
        }
        else
        {
            write(arr, 0, arr.length);
        }
    }

    public void writeSingleByte(byte b)
    {
        if (getSpanCount() == 1)
        {
            super.writeByte(b);
        }
        else
        {
            checkNotDisposed();
            // Wraps the byte in a one-element array and writes it through the span walk.
            writeBytes(new byte[] { b });
        }
    }

    @Override
    public int readBytes(byte[] arr)
    {
        if (getSpanCount() == 1)
        {
            return super.readBytes(arr);
        }
        return read(arr, 0, arr.length);
    }

    @Override
    public byte[] readAllBytes()
    {
        if (getSpanCount() == 1)
        {
            return super.readAllBytes();
        }
        checkNotDisposed();
        // Reads the whole logical stream from offset 0.
        return readRange(0L, this.getLength());
    }

    @Override
    public byte[] readRange(long byteOffset, long count)
    {
        if (getSpanCount() == 1)
        {
            return super.readRange(byteOffset, count);
        }
    
        checkNotDisposed();
        // The start must lie in [0, length), and count may not run past the end. A zero length
        // therefore throws even for offset 0.
        if (byteOffset >= this.getLength() || byteOffset < 0)
        {
            throw new ArgumentOutOfRangeException(
                "position",
                "The starting position is out of stream bounds.");
        }
        else if (count > this.getLength())
        {
            throw new ArgumentOutOfRangeException(
                "bytesCount",
                "The stream does not contain so many bytes.");
        }
        else if (count + byteOffset > this.getLength() && count > 0)
        {
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
        }
        else
        {
            // Seeks when every chunk allows it; otherwise the stream must already be at
            // byteOffset.
            if (this.canSeek())
            {
                setPosition(byteOffset);
            }
            else if (getPosition() != byteOffset)
            {
                throw new TiffReadException("Cannot seek to the desired position. The stream does not support seeking.");
            }

            byte[] buffer = new byte[(int)count];
            readBytes(buffer);
            return buffer;
        }
    }

    public int read(byte[] buffer, int offset, int count)
    {
        if (getSpanCount() == 1)
        {
            return super.read(buffer, offset, count);
        }
        // Maps the logical range [position, position + count] onto spans and reads each piece from
        // its chunk stream.
        int start = (int)getPosition();
        int end = start + count;

        Span[] span = {null};

        int spanIndex1 = this.findSpan(start, span);
        // Clamping keeps end inside the last span, so the second findSpan finds a match.
        end = MathUtil.min(end, (int)getLength());
        // An end on a boundary selects the earlier span, so the loop doesn't touch the following
        // span.
        int spanIndex2 = this.findSpan(end, span);

        int currentPosition = start - spans.get_Item(spanIndex1).getStart();
        int basePosition = spans.get_Item(spanIndex1).getChunk().getOffset() + currentPosition;
        int bytesToCopy = end - start;
        int accumulated = 0;

        for (int i = spanIndex1; i <= spanIndex2; i++)
        {
            Span span3 = spans.get_Item(i);
            OffsetStream stream = span3.getChunk().getStream();

            // Only the first span starts mid-span; each later span is read from its chunk offset
            // and its logical start.
            basePosition = i == spanIndex1 ? basePosition : span3.getChunk().getOffset();
            start = i == spanIndex1 ? start : span3.getStart();

            stream.setPosition(basePosition);

            // Example with spans 0-40 (chunk A, offset 0), 40-50 (B, offset 0) and 50-110 (A,
            // offset 40), position 35 and count 20. The reads are 5 bytes from A at 35, 10 bytes
            // from B at 0, and 5 bytes from A at 40.
            int toRead = MathUtil.min(span3.getEnd() - start, bytesToCopy);

            // The position advances by what the chunk stream actually returned, not by toRead.
            int diff = stream.read(buffer, offset + accumulated, toRead);
            accumulated += diff;
            bytesToCopy -= diff;
        }
        setPosition(getPosition() + accumulated);
        return accumulated;
    }
    @Override
    public int readByte()
    {
        if (getSpanCount() == 1)
        {
            return super.readByte();
        }
        checkNotDisposed();
        // Returns -1 when nothing was read; otherwise the mask gives an unsigned value from 0 to
        // 255.
        if (readBytes(singleByteBuffer) <= 0)
        {
            return -1;
        }
        return singleByteBuffer[0] & 0xff;
    }

    public long seek(long offset, int origin)
    {
        if (getSpanCount() == 1)
        {
            return super.seek(offset, origin);
        }
        checkNotDisposed();
        // Origins 0, 1 and 2 are relative to the start, the current position and the end. Any
        // other origin leaves the position unchanged. No bounds are checked, so the position can
        // end up outside every span.
        switch (origin)
        {
            case 0:
                {
                    setPosition(offset);
                    break;
                }
            case 1:
                {
                    setPosition(getPosition() + offset);
                    break;
                }
            case 2:
                {
                    setPosition(getLength() + (offset));
                    break;
                }
            default:
                break;
        }
        return this.getPosition();
    }

    @Override
    public void disposeResources()
    {
        if (getSpanCount() == 1)
        {
            super.disposeResources();
        }
        else
        {
            // With several spans, only rewinds to 0.
            seek(0L, 0);
        }
    }

    public void write(byte[] bytes, final int offset, final int count)
    {
        if (getSpanCount() == 1)
        {
            super.write(bytes, offset, count);
            return;
        }

        int start = (int)getPosition();
        int end = start + count;

        Span[] span = {null};

        // The tail is grown first so that end lies inside a span and the last span has room. For
        // example, with length 110, a tail of 50-110 with chunk offset 40, position 105 and count
        // 10, the tail grows to 115 and the 10 bytes are written at 95 in its chunk stream.
        if (end > getLength())
        {
            setLength(end);
        }

        int spanIndex1 = this.findSpan(start, span);
        int spanIndex2 = this.findSpan(end, span);

        int currentPosition = start - spans.get_Item(spanIndex1).getStart();
        int basePosition = spans.get_Item(spanIndex1).getChunk().getOffset() + currentPosition;
        int bytesToCopy = end - start;
        int accumulated = 0;

        for (int i = spanIndex1; i <= spanIndex2; i++)
        {
            Span span3 = spans.get_Item(i);
            OffsetStream stream = span3.getChunk().getStream();

            basePosition = i == spanIndex1 ? basePosition:span3.getChunk().getOffset();
            start = i == spanIndex1 ? start: span3.getStart();

            stream.setPosition(basePosition);

            // Unlike read, each write is assumed to consume all of toCopy bytes.
            int toCopy = MathUtil.min(span3.getEnd() - start, bytesToCopy);
            stream.write(bytes, offset + accumulated, toCopy);
            accumulated += toCopy;
            bytesToCopy -= toCopy;
        }
        setPosition(getPosition() + accumulated);
    }

    public void copyTo(Stream destinationStream, int bufferSize, long byteCount)
    {
        // Forwards to copyRange with the same arguments.
        copyRange(destinationStream, bufferSize, byteCount);
    }

    @Override
    protected void copyRange(Stream destinationStream, int bufferSize, long byteCount)
    {
        if (getSpanCount() == 1)
        {
            super.copyRange(destinationStream, bufferSize, byteCount);
            return;
        }

        checkNotDisposed();

        if (null == destinationStream)
        {
            throw new ArgumentNullException("destinationStream");
        }

        // checking current stream not to be self.
        Iterator<Span> iterator = spans.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Compares by reference against the stream beneath each chunk's OffsetStream.
                if (destinationStream == iterator.next().getChunk().getStream().getStream())
                {
                    throw new TiffReadException("Saving to the same stream is not allowed.");
                }
            }
        }
        finally
        {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        if (bufferSize <= 0)
        {
            throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
        }

        this.copyToStream(destinationStream.toOutputStream());

        // The buffer holds at most bufferSize bytes. For bufferSize 4096 and byteCount 10000, the
        // loop copies 4096, 4096 and then 1808 bytes, stopping early if read returns 0.
        byte[] buffer = new byte[(int)MathUtil.min(bufferSize, byteCount)];
        int bytesRead;
        while ((byteCount > 0) &&
            (bytesRead = this.read(buffer, 0, (int)MathUtil.min(buffer.length, byteCount))) > 0)
        {
            destinationStream.write(buffer, 0, bytesRead);
            byteCount -= bytesRead;
        }
    }

    @Override
    protected void onDisposed()
    {
        // The finally block makes the base cleanup run even if disposing the owned streams throws.
        try
        {
            disposeStreams();
        }
        finally
        {
            super.onDisposed();
        }
    }

    @Override
    protected void disposeStreams()
    {
        // onAfterDispose runs in the finally block, so it is called even if an owned stream fails
        // to dispose.
        onBeforeDispose();

        try
        {
            if (null != this.ownedStreams)
            {
                Iterator<OffsetStream> iterator = this.ownedStreams.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        OffsetStream stream = iterator.next();
                        // Streams already disposed elsewhere are skipped.
                        if (!stream.isDisposed())
                        {
                            stream.dispose();
                        }
                    }
                }
                finally
                {
                    if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            // Nulling the list makes a second call skip the loop through the null check.
            this.ownedStreams = null;
        }
        finally
        {
            onAfterDispose();
        }
    }
}

/*
 * Gathers ChunkRecord objects in arrival order and joins their data once the set is judged
 * complete. addChunk appends and recomputes the complete flag from the newest chunk alone. toBytes
 * writes each chunk's data in order into a MemoryStream and returns the joined bytes, or null
 * while incomplete. Add every chunk before calling toBytes.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.lang.TypeCheck;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

public class ChunkCollection extends Record {
    private final List<ChunkRecord> chunks;
    private short marker;
    private boolean complete;

    public ChunkCollection() {
        setLength(0xffff);
        this.chunks = new List<ChunkRecord>();
    }

    public final boolean isComplete() {
        return complete;
    }

    private void setComplete(boolean value )
    {
        this.complete = value;
    }

    public final boolean isEmpty()
    {
        return chunks.size() == 0;
    }

    /**
     * Returns null until complete; a chunk whose data is null makes this throw
     * NullPointerException where the length is read.
     */
    public final byte[] toBytes()
    {
        if (isComplete()) {
            MemoryStream data = new MemoryStream();
            try {
                Iterator iterator = chunks.iterator();
                try {
                    while (iterator.hasNext()) {
                        ChunkRecord chunk = (ChunkRecord) iterator.next();
                        data.write(chunk.getData(), 0, chunk.getData().length);
                    }
                }
                finally {
                    // release the iterator if it holds resources
                    if (TypeCheck.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                return data.toArray();
            }
            finally {
                if (data != null) data.dispose();
            }
        }

        return null;
    }

    public final void addChunk(ChunkRecord chunk)
    {
        this.chunks.addItem(chunk);
        // complete when the added chunk has a zero CRC and the chunk count matches its entry count
        long crc32 = chunk.getCrc32() & 0xffffffffl;
        // Masking treats both values as unsigned 32-bit; e.g. with entry count 3, a third chunk
        // with CRC 0 sets complete, and a fourth add clears it again since 4 != 3.
        setComplete(crc32 == 0 && this.chunks.size() == (chunk.getEntryCount() & 0xffffffffl));
    }
}

package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.imaging2.DataSink;

/**
 * Row based run-length encoder. Encoded packets are collected in a data cache and the encoded length
 * of every row is stored in an RLE table; both buffers are passed to buffer processors when they are flushed.
 */
public class RleEncoder {
    private final byte[] dataCache;
    private final byte[] rleTable;
    private final int rleTableSize;
    private final int flushRows;
    private final DataSink rleBufferProcessor;
    private final DataSink dataBufferProcessor;
    private final int rowWidth;
    private final int bytesPerEntry;
    private final boolean wideEntries;
    /**
     * Write position in dataCache; the bytes before it are encoded packets not yet passed to the
     * data processor.
     */
    private int dataOffset;
    /**
     * Index in dataCache of the header of the last packet written, or -1 when the next packet must
     * start a new packet instead of extending that one.
     */
    private int lastHeaderIndex = -1;
    private byte lastValue;
    /**
     * Number of consecutive bytes equal to the byte before them; a value of 2 means three equal
     * bytes in a row.
     */
    private int repeatCount;
    private boolean hasLastValue;
    private boolean runStarted;
    private int runState = 0; /* 0: uncertain, 1: raw, 2: rle */
    /**
     * Bytes of the current row consumed so far. The count carries over between calls to encode.
     */
    private int rowPosition;
    private int flushedRows;
    /**
     * Index in the current input array where the run not yet written begins. It is only meaningful
     * within one call to encode.
     */
    private int runStart;
    /**
     * Encoded bytes produced for the current row; stored in the RLE table when the row ends.
     */
    private int pendingLength;
    private int rleTableOffset;
    private int rowsLeft;

    /**
     * rowsLeft sets the RLE table size (one entry per row) and also decides when the table is
     * flushed for the last time. A flushRows of zero or less does not match the row counter, so
     * the data cache is then passed on only when it runs out of space or the last row ends.
     */
    public RleEncoder(long dataCacheSize, int rowWidth, int flushRows, int rowsLeft, DataSink dataBufferProcessor, DataSink rleBufferProcessor, boolean wideEntries)
        {
            if (dataCacheSize <= 0)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("dataCacheSize", "Incorrect data cache size specified. Expected positive number.");
            }

            if (rowWidth <= 0)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("rowWidth", "Incorrect row width specified. Expected positive number.");
            }

            if (dataBufferProcessor == null)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("dataBufferProcessor");
            }

            if (rleBufferProcessor == null)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("rleBufferProcessor");
            }

            this.wideEntries = wideEntries;
            this.bytesPerEntry = wideEntries ? 4 : 2;
            this.flushRows = flushRows;
            this.dataBufferProcessor = dataBufferProcessor;
            this.rleBufferProcessor = rleBufferProcessor;
            this.rowWidth = rowWidth;
            this.rowsLeft = rowsLeft;

            dataCache = (byte[])com.aspose.drawing.internal.allocation.AllocatorFactory.getShared(0).allocate(byte.class, dataCacheSize);

            // The data cache must be able to hold at least one packet of a row:
            // at most 128 data bytes in one packet plus its header byte
            int maxCacheSize = com.aspose.drawing.internal.uri.MathUtil.min( 129, (rowWidth + 1) );

            if (dataCache.length < maxCacheSize)
            {
                throw new com.aspose.drawing.internal.errors.BufferTooSmallException(
                    "Cannot continue execution. The buffer allocated for data cache is too small to continue.");
            }

            // One entry per remaining row, e.g. 100 rows with 2-byte entries take 200 bytes. The
            // product is taken as long before allocating.
            this.rleTable = (byte[])com.aspose.drawing.internal.allocation.AllocatorFactory.getShared(0).allocate(byte.class, rowsLeft * (long)this.bytesPerEntry);
            // The effective table length is rounded down to an even number; a 1 element array
            // gives an effective length of 0
            this.rleTableSize = rleTable.length / 2 * 2;

            if (this.rleTableSize == 0)
            {
                throw new com.aspose.drawing.internal.errors.BufferTooSmallException(
                    "Cannot continue execution. The buffer allocated for rle table cache is too small to continue.");
            }
        }

        /// <summary>
        /// </summary>
        /// <param name="rowsNumber">The number of rows in the image</param>
        /// <param name="rowWidth">The width of the row</param>
        /// <returns>Worst-case length estimate</returns>
        public static int computeLength(int rowsNumber, int rowWidth)
        {
            // Allows two encoded bytes per input byte, e.g. 10 rows of 100 bytes give 2000. The
            // product is computed in int.
            return rowsNumber * 2 * rowWidth;
        }

        public DataSink getDataBufferProcessor()
        {
            return this.dataBufferProcessor;
        }

        public DataSink getRleBufferProcessor()
        {
            return this.rleBufferProcessor;
        }

        /// <summary>
        ///     Encodes array of bytes according to RunLength algorithm. The given data is processed by one encoding pass
        ///     and
        ///     then the method can be invoked again to continue the encoding process.
        /// </summary>
        /// <param name="data">The input data to encode.</param>
        /// <param name="offset">The offset in input data to start encoding from.</param>
        /// <param name="dataEnd">The index of last non-inclusive byte to continue encoding from</param>
        public void encode(byte[] data, int offset, int dataEnd)
        {
            // offset - start; dataEnd - end
            if (data == null)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("data");
            }

            // Empty or reversed ranges are rejected, so each call consumes at least one byte.
            if ((dataEnd - offset) <= 0)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("data",
                    "Expected nonzero length. The combination of dataEnd and offset gives negative length value.");
            }

            if ((offset >= data.length) || offset < 0)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("offset", "Expected offset inside the data.");
            }

            if (dataEnd > data.length)
            {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("dataEnd",
                    "Data end is the last non-inclusive ending byte. Expected maximal value equal to data.length.");
            }

            com.aspose.drawing.internal.threadstate.CancellationState cs = com.aspose.drawing.internal.threadstate.DefaultCancellationState.current();

            // creating an abstraction of current position to simplify reading
            int curPos = offset;
            int run;
            int communNlen;

            // Input bytes of this call not yet written as packets. A positive value at the end of
            // the chunk forces the open run to be written.
            communNlen = dataEnd - curPos;

            while ((dataEnd - curPos) > 0)
            {
                // Cancellation is checked once per pass of the outer loop, and each pass covers at
                // most the rest of one row.
                if (cs.isCancelled())
                {
                    throw new com.aspose.drawing.internal.operations.OperationInterruptedException("The operation has been interrupted");
                }

                // runStart indexes only the current array, so it is set again at the start of each
                // call and after each packet.
                if (!this.runStarted)
                {
                    this.runStart = curPos;
                    this.runStarted = true;
                }

                // The first byte of a row only seeds lastValue; comparisons start with the next
                // byte.
                if (!this.hasLastValue)
                {
                    this.lastValue = data[curPos++];
                    this.hasLastValue = true;
                    this.rowPosition++;
                }

                // Bounded by the end of the row so that no packet spans two rows.
                run = com.aspose.drawing.internal.uri.MathUtil.min( (dataEnd - curPos), (this.rowWidth - this.rowPosition) );

                for (int i = 0; i < run; i++)
                {
                    byte curByte = data[curPos++];

                    if (this.lastValue == curByte)
                    {
                        this.repeatCount++;

                        // Three equal bytes switch the run to repeat mode. A pending literal is
                        // written out first, and runStart moves onto the repeated bytes.
                        if (this.repeatCount >= 2)
                        {
                            if (this.runState == 1)
                            {
                                // Means, that literal should be cancelled. 
                                int written = writeLiteral(data, this.runStart, curPos - 3);
                                this.pendingLength += written;
                                communNlen -= curPos - this.runStart - 2;
                                this.runStart = curPos - 2;
                            }

                            this.runState = 2;
                        }
                    }
                    else
                    {
                        this.repeatCount = 0;

                        // A mismatch ends a repeat run at the previous byte. The current byte
                        // starts a new run whose type is not yet known.
                        if (this.runState == 2)
                        {
                            int written = writeRepeat(data[curPos - 2], curPos - this.runStart - 1);
                            this.pendingLength += written;
                            communNlen -= curPos - this.runStart - 1;
                            this.runStart = curPos - 1;
                            this.runState = 0;
                        }
                        else
                        {
                            this.runState = 1;
                        }
                    }

                    this.lastValue = curByte;
                }

                this.rowPosition += run;

                // A run still open at the end of the chunk is written here, because runStart
                // cannot point into the next call's array.
                if ((this.rowPosition == this.rowWidth) || ((curPos == dataEnd) && (communNlen > 0)))
                {
                    // Either the current row is finished or the input chunk has ended
                    int written;

                    // States 0 and 1 are written as a literal, e.g. runStart 5 and curPos 8 write
                    // bytes 5 to 7.
                    switch (this.runState)
                    {
                        case 0:
                        case 1:
                            written = writeLiteral(data, this.runStart, curPos - 1);
                            break;
                        default:
                            written = writeRepeat(data[curPos - 1], curPos - this.runStart);
                            break;
                    }

                    this.runState = 0;
                    communNlen -= curPos - this.runStart;
                    this.pendingLength += written;
                    this.runStarted = false;

                    if (this.rowPosition == this.rowWidth)
                    {
                        // Row has just finished
                        this.repeatCount = 0;
                        // Keeps the next row's packets from merging into this row's last packet,
                        // so the stored row lengths stay exact.
                        this.lastHeaderIndex = -1;
                        this.hasLastValue = false;
                        this.rowPosition = 0;

                        // In the 16 bit form the cast keeps only the low 16 bits, so rows that
                        // encode to more than 65535 bytes need wideEntries.
                        if (this.wideEntries)
                        {
                            // 32 bit RLE table entry, 4 bytes per row
                            com.aspose.drawing.internal.geometry2.ByteConverter.writeInt(this.pendingLength, this.rleTable, this.rleTableOffset);
                        }
                        else
                        {
                            // 16 bit RLE table entry, 2 bytes per row
                            com.aspose.drawing.internal.geometry2.ByteConverter.writeShort((short)this.pendingLength, this.rleTable, this.rleTableOffset);
                        }

                        this.rleTableOffset += this.bytesPerEntry;
                        this.rowsLeft--;
                        this.pendingLength = 0;

                        // The table is passed on in whole entries; the last call may carry fewer
                        // than rleTableSize bytes.
                        if (this.rleTableOffset == this.rleTableSize || this.rowsLeft == 0)
                        {
                            // table is full or there are no more rows left, so flush table
                            this.rleBufferProcessor.write(this.rleTable, this.rleTableOffset);

                            this.rleTableOffset = 0; // table is flushed, we may restart counting
                        }

                        this.flushedRows++;

                        if (this.flushedRows == this.flushRows || this.rowsLeft == 0) // need to flush data from bytes array
                        {
                            this.flushedRows = 0;
                            // Here data is flushed only at row boundaries; writeRepeat and
                            // writeLiteral flush mid-row only when the cache is full.
                            this.dataBufferProcessor.write(this.dataCache, this.dataOffset);
                            this.dataOffset = 0; // data is flushed, continue filling it
                        }
                    }
                }
            }
        }

        /**
         * Appends repeat packets (header byte -(count-1), then the value, up to 128 repeats each)
         * and returns the bytes added to dataCache.
         */
        private int writeRepeat(byte value, int length)
        {
            int written = 0;

            // merge consecutive bytes/runs
            if (this.lastHeaderIndex >= 0 && this.dataCache[this.lastHeaderIndex + 1] == value)
            {
                // For a repeat header -(c-1), diff is c-2; literal headers give 128 or more and
                // are not merged. Example: header -3 (4 bytes) gives diff 2, and adding 5 bytes
                // stores ~7 = -8, which means 9 bytes.
                int diff = ~(this.dataCache[this.lastHeaderIndex] & 0xFF) & 0xFF;

                if (diff < 126)
                {
                    int size = com.aspose.drawing.internal.uri.MathUtil.min( (diff + length), 126 );
                    length -= (size - diff);
                    this.dataCache[this.lastHeaderIndex] = (byte) ~size;
                }
            }

            // Two bytes per packet of up to 128 repeats, e.g. 300 repeats need 3 packets and 6
            // bytes.
            int neededBytes = (length + 127) / 128 * 2;
            // If the cache cannot hold all packets, the ones that fit are written, the cache is
            // flushed, and writing resumes from its start.
            int canWrite = com.aspose.drawing.internal.uri.MathUtil.min( (this.dataCache.length - this.dataOffset), neededBytes );

            // rle repeat header is written to memory immediately
            for (; length > 0;)
            {
                int packetCount = canWrite / 2;
                for (int i = 0; i < packetCount; i++)
                {
                    int count = com.aspose.drawing.internal.uri.MathUtil.min( 128, length );
                    this.lastHeaderIndex = this.dataOffset;
                    this.dataCache[this.dataOffset++] = (byte) -(count - 1);
                    this.dataCache[this.dataOffset++] = value;
                    length -= count;
                }
                int output = packetCount * 2;
                written += output;

                if (length > 0)
                {
                    neededBytes -= output;

                    this.dataBufferProcessor.write(this.dataCache, this.dataOffset);

                    this.dataOffset = 0;

                    // A flushed packet can no longer be extended, so merging is turned off.
                    this.lastHeaderIndex = -1;

                    canWrite = com.aspose.drawing.internal.uri.MathUtil.min( this.dataCache.length, neededBytes );
                }
            }

            return written;
        }

        /**
         * Appends data[offset..end], with end inclusive, as literal packets with header len-1.
         * Returns the bytes added to dataCache, headers included.
         */
        private int writeLiteral(byte[] data, int offset, int end)
        {
            // data shall be written to memory chunk by chunk.
            // if data length exceed size, then bytes array will be flushed and refilled with
            // remaining data from the next byte onwards
            int written = 0;
            int length = (end - offset + 1);

            // merge consecutive bytes/literals
            if (this.lastHeaderIndex >= 0)
            {
                // Only a literal holding fewer than 128 bytes can grow. Its header belongs to the
                // last packet written, so new bytes go directly at dataOffset.
                if ((this.dataCache[this.lastHeaderIndex] & 0xFF) < 127)
                {
                    int oldSize = (this.dataCache[this.lastHeaderIndex] & 0xFF);
                    int rest = (this.dataCache.length - this.dataOffset);
                    // Example: header 10 (11 bytes) plus 5 new bytes gives header 15 (16 bytes).
                    // Header 127 means 128 bytes, the cap.
                    int newSize = com.aspose.drawing.internal.uri.MathUtil.min( (oldSize + length), 127 );
                    int size = (newSize - oldSize);

                    // When there is no room, everything before the open literal is passed on. The
                    // literal is then moved to the start of the cache so it can still grow; it
                    // occupies oldSize + 2 bytes, the header plus oldSize + 1 data bytes.
                    if (rest < size)
                    {
                        // flush
                        this.dataBufferProcessor.write(this.dataCache, this.lastHeaderIndex);

                        System.arraycopy(this.dataCache, this.lastHeaderIndex, this.dataCache, 0, oldSize + 1 + 1);
                        this.dataOffset = oldSize + 1 + 1;
                        this.lastHeaderIndex = 0;
                    }

                    for (int i = 0; i < size; i++)
                    {
                        this.dataCache[this.dataOffset++] = data[offset++];
                    }

                    written += size;
                    this.dataCache[this.lastHeaderIndex] = (byte)newSize;
                    // offset has moved past the merged bytes, so the remaining length is counted
                    // again from it.
                    length = end - offset + 1;
                }
            }

            // write the remaining bytes as new literal packets of up to 128 bytes
            for (; length > 0;)
            {
                int len = com.aspose.drawing.internal.uri.MathUtil.min( 128, length );

                // A packet is written only whole; otherwise the cache is flushed and the packet is
                // tried again on an empty cache.
                if ((len + 1) <= (this.dataCache.length - this.dataOffset))
                {
                    this.lastHeaderIndex = this.dataOffset;
                    this.dataCache[this.dataOffset++] = (byte)(len - 1);

                    for (int i = 0; i < len; i++)
                    {
                        this.dataCache[this.dataOffset++] = data[offset++];
                    }

                    length -= len;
                    written += len + 1;
                }
                else
                {
                    // flush
                    this.dataBufferProcessor.write(this.dataCache, this.dataOffset);
                    this.dataOffset = 0;
                    this.lastHeaderIndex = -1;
                }
            }

            return written;
        }
    }

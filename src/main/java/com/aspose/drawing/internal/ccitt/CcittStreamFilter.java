/*
 * Routes TIFF raster output through a compressing buffer. wrap() builds, once, a CcittBufferStream
 * that deflates written bytes into memory or a temporary file, and wraps it in a ChunkedStream. At
 * each chunk end the compressed bytes are copied to the real sink, and the sink is then skipped by
 * the given position. releaseResources disposes the wrapper; columns, rows and compressionK are
 * plain stored values.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.chunks.ChunkedStream;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.geometry2.StreamSource;
import com.aspose.drawing.internal.codec.DeflateOutputStream;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.stream.TempFileStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.StreamWriter;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.progress.ChunkListener;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class CcittStreamFilter extends TiffRasterDecoder
{
    private final boolean fillOrder2;
    private CcittBufferHolder sink;
    private int columns;
    private int rows;
    private int compressionK;
    /**
     * Passed as the blockSize argument of DeflateOutputStream.
     */
    private final int bufferSize = 6;

    public CcittStreamFilter(TiffTagSet tags, int width, int height, boolean fillOrder2)
    {
        super(tags, width, height);
        this.fillOrder2 = fillOrder2;
    }

    public int getColumns()
    {
        return columns;
    }
    public void setColumns(int columns)
    {
        this.columns = columns;
    }
    public int getRows()
    {
        return rows;
    }
    public void setRows(int rows)
    {
        this.rows = rows;
    }
    public int getCompressionK()
    {
        return compressionK;
    }
    public void setCompressionK(int compressionK)
    {
        this.compressionK = compressionK;
    }

    @Override
    protected void releaseResources()
    {
        if (sink != null)
        {
            sink.dispose();
            sink = null;
        }
        super.releaseResources();
    }

    /**
     * Only the first call's sink is used; later calls return the same wrapper. The first chunk is
     * opened here, before any data can arrive.
     */
    @Override
    protected DataSink wrap(DataSink sink)
    {
        if (this.sink == null)
        {
            CcittBufferStream stream = new CcittBufferStream(sink, bufferSize, fillOrder2, getContext());
            stream.beginChunk();
            this.sink = new CcittBufferHolder(stream, getTags());
        }

        return this.sink;
    }

    /**
     * Buffers one chunk at a time: beginChunk opens the backing stream and the deflater, write
     * feeds the deflater, and endChunk closes the deflater and copies the result out. A write
     * needs a beginChunk since the last endChunk, because endChunk disposes the deflater.
     */
    private static class CcittBufferStream implements DataSink, Disposable, ChunkListener
    {
        private final DataSink sink;
        private final MemoryScope options;
        private final int blockSize;
        private final boolean inverted;
        private OffsetStream memoryOut;
        private DeflateOutputStream deflater;
        private StreamWriter writer;

        public CcittBufferStream(DataSink sink, int blockSize, boolean inverted, MemoryScope options)
        {
            this.sink = sink;
            this.blockSize = blockSize;
            this.inverted = inverted;
            this.options = options;
        }

        /**
         * Unwraps nested StreamSource layers to reach the stream that holds the bytes.
         */
        private Stream openSource()
        {
            var stream = memoryOut.getStream();
            while (stream instanceof StreamSource)
            {
                stream = ((StreamSource)stream).openStream();
            }
            return stream;
        }

        @Override
        public void beginChunk()
        {
            String tempPath = PathHelper.combine(PathHelper.getTempDirectory(), PathHelper.createTempFileName());
            // A temporary file backs the buffer when the memory scope is limited, otherwise a
            // MemoryStream.
            memoryOut = new OffsetStream(options.isLimited() ? new TempFileStream(tempPath) : new MemoryStream(), true);
            writer = new StreamWriter(memoryOut.getStream());
            deflater = new DeflateOutputStream(openSource(), blockSize, inverted, false);
        }

        @Override
        public final void flush()
        {
            throw new NotImplementedException();
        }
        @Override
        public void endChunk(int position)
        {
            // Flushing and disposing the deflater first puts all compressed bytes into the backing
            // stream before it is read.
            deflater.flush();
            deflater.dispose();
            Stream stream = openSource();
            if (stream instanceof MemoryStream)
            {
                byte[] deflatedData = ((MemoryStream)stream).toArray();
                this.sink.write(deflatedData, deflatedData.length);
            }
            else
            {
                // File-backed buffers are reopened by name and copied in 87040-byte blocks; a
                // stream of neither kind copies nothing.
                String filename = null;
                if (stream instanceof FileStream)
                    filename = ((FileStream)stream).getName();
                else if (stream instanceof TempFileStream)
                    filename = ((TempFileStream)stream).getFileName();

                if (filename != null)
                {
                    Stream file = FileHelper.openRead(filename);
                    try
                    {
                        byte[] buffer = new byte[87040];
                        int nread = 0;
                        while ((nread = file.read(buffer, 0, buffer.length)) > 0)
                            sink.write(buffer, nread);
                    }
                    finally
                    {
                        file.dispose();
                    }
                }
            }

            // Runs after the copy in every case, passing the chunk position on to the destination
            // sink.
            this.sink.skip(position);
        }
        /**
         * This stream must be ended through endChunk(position); skip and flush both throw.
         */
        @Override
        public final void skip(int position)
        {
            throw new NotImplementedException();
        }

        @Override
        public void write(byte[] bytes, int size)
        {
            deflater.write(bytes, 0, size);
        }

        /**
         * Disposes only the backing buffer; the deflater was already disposed by endChunk.
         */
        @Override
        public final void dispose()
        {
            if (memoryOut != null)
            {
                memoryOut.dispose();
            }
        }
    }
    /**
     * ChunkedStream over the buffer stream, whose flush delegates to skip with the inherited
     * chunkSize.
     */
    private static class CcittBufferHolder extends ChunkedStream<CcittBufferStream>
    {
        public CcittBufferHolder(CcittBufferStream sink, TiffTagSet tags)
        {
            super(TypeHelper.cast(sink, DataSink.class), tags);
        }

        @Override
        public void flush()
        {
            skip(chunkSize);
        }
    }
}

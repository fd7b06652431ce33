/*
 * Picks the parser for the chunk at the start of a stream by asking each registered reader in turn
 * whether the type field matches. Probing uses a second BigEndianStream over the same underlying
 * stream. It is rewound to position 0 before every probe and again before returning.
 */
package com.aspose.drawing.internal.png2;

import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.system.collections.Generic.List;

public final class ChunkReaderRegistry {
    /**
     * Holds one reader per chunk type. The 15 type values are all distinct, so at most one reader
     * can match, and the order only changes how many probes run.
     */
    private final static List<ChunkReader> readers = new List<ChunkReader>(15);

    private ChunkReaderRegistry() {
    }

    static {
        readers.addItem(new BackgroundChunkReader());
        readers.addItem(new CompressedTextChunkReader());
        readers.addItem(new ImageDataChunkReader());
        readers.addItem(new ImageEndChunkReader());
        readers.addItem(new GammaChunkReader());
        readers.addItem(new HeaderChunkReader());
        readers.addItem(new ChromaticityChunkReader());
        readers.addItem(new HistogramChunkReader());
        readers.addItem(new PaletteChunkReader());
        readers.addItem(new PhysicalDimensionsChunkReader());
        readers.addItem(new SignificantBitsChunkReader());
        readers.addItem(new TextChunkReader());
        readers.addItem(new TimeChunkReader());
        readers.addItem(new TransparencyChunkReader());
        readers.addItem(new XmpChunkReader());
    }

    public static ChunkReader findReader(BigEndianStream sourceStream) {
        ChunkReader result = null;

        final BigEndianStream stream = new BigEndianStream(sourceStream.getStream());
        try {
            for (int i = 0, count = readers.size(); i < count; i++) {
                stream.setPosition(0);
                final ChunkReader reader = readers.get_Item(i);
                if (reader.matchesType(stream)) {
                    result = reader;
                    break;
                }
            }
            stream.setPosition(0);
            // Null when no reader matches, for example for a chunk type that is not in the list.
            return result;
        } finally {
            stream.close();
        }
    }
}

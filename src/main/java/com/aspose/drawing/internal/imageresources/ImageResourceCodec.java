/*
 * Turns a sequence of ImageResourceBlock into one byte array and back. Serializing writes each
 * block in iteration order through ImageResourceIo into an in-memory stream. Deserializing wraps
 * the bytes in a stream and reads blocks until the position reaches the stream length. Both
 * directions rely on the same field order per block: signature, id, name and data, each variable
 * field padded to an even offset.
 */
package com.aspose.drawing.internal.imageresources;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

public final class ImageResourceCodec
{
    private ImageResourceCodec() {
    }
    
    /**
     * Blocks are written back to back with no count or header, so deserialize can only find them
     * by reading until the end. An empty sequence writes no bytes.
     */
    public static byte[] serializeAll(IGenericEnumerable<ImageResourceBlock> imageResourceBlocks) {
        if (imageResourceBlocks == null) {
            throw new ArgumentNullException("blocks");
        }
        final MemoryStream ms = new MemoryStream();
        try {
            final BinaryWriter writer = new BinaryWriter(ms);
            try {
                final Iterator iterator = imageResourceBlocks.iterator();
                try {
                    while (iterator.hasNext()) {
                        final ImageResourceBlock block = (ImageResourceBlock)iterator.next();
                        writeBlock(writer, block);
                    }
                }
                finally {
                    // The iterator is disposed when it implements Disposable, even if writing a
                    // block throws.
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
                // The array is taken before the finally blocks dispose the writer and the stream.
                return ms.toArray();
            }
            finally {
                writer.dispose();
            }
        }
        finally {
            ms.dispose();
        }
    }
    
    public static byte[] serialize(ImageResourceBlock irb) {
        if (irb == null) {
            throw new ArgumentNullException("block");
        }
        // Wraps the block in a one-element array, so the output is exactly serializeAll of that
        // single block.
        return serializeAll(SystemArray.of(new ImageResourceBlock[] { irb }));
    }
    
    public static List<ImageResourceBlock> deserialize(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        final MemoryStream ms = new MemoryStream(bytes);
        try {
            final BinaryStreamReader reader = new BinaryStreamReader(ms);
            try {
                return readAllBlocks(reader);
            }
            finally {
                reader.dispose();
            }
        }
        finally {
            ms.dispose();
        }
    }
    
    private static void writeBlock(BinaryWriter writer, ImageResourceBlock irb) {
        ImageResourceIo.writeSignature(writer);
        ImageResourceIo.writeShort(writer, irb.getId());
        ImageResourceIo.writePascalString(writer, irb.getName());
        ImageResourceIo.writeBlockData(writer, irb.getData());
    }
    
    private static List<ImageResourceBlock> readAllBlocks(BinaryStreamReader reader) {
        final List<ImageResourceBlock> blocks = new List<ImageResourceBlock>();
        // Any exception raised while reading a block propagates, so the blocks already read are
        // not returned.
        while (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength()) {
            blocks.addItem(readBlock(reader));
        }
        return blocks;
    }
    
    /**
     * Fields are read in the same order writeBlock writes them. The constructor then re-checks the
     * id, so a stored id outside 1000 to 10000 throws here.
     */
    private static ImageResourceBlock readBlock(BinaryStreamReader reader) {
        ImageResourceIo.checkSignature(reader);
        final short id = ImageResourceIo.readShort(reader);
        final String name = ImageResourceIo.readPascalString(reader);
        final byte[] data = ImageResourceIo.readBlockData(reader);
        return new ImageResourceBlock(id, name, data);
    }
}

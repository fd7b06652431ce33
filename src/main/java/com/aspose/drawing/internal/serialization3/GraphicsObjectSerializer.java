/*
 * Serializes drawing nodes as a presence flag and a runtime type name, followed by one of four
 * structured layouts or an opaque NodeFile blob for any other node. Each structured layout begins
 * with a table of (start, end) position pairs, one per named section. The table is written as
 * zeros and filled in by writeOffsets once the body is written. On read, the table is loaded, the
 * child list is opened, and a container is built with a callback that writes updated offsets back
 * into the table. Sections are registered on the container with visit and then skipped by seeking
 * to their end positions. Each read method must consume fields in the same order its write method
 * produced them.
 */
package com.aspose.drawing.internal.serialization3;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.customdraw.NodeFile;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.R.MemberVisitor;
import com.aspose.drawing.internal.R.SerializationUtil;
import com.aspose.drawing.internal.R.StreamBackedList;
import com.aspose.drawing.internal.R.SubStream;
import com.aspose.drawing.internal.rendering3.TransformableShape;
import com.aspose.drawing.internal.shapes.HyperlinkClipContainer;
import com.aspose.drawing.internal.shapes.PlainContainer;
import com.aspose.drawing.internal.shapes.SizedContainer;
import com.aspose.drawing.internal.shapes.StyledContainer;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class GraphicsObjectSerializer implements ObjectSerializer {
    /**
     * Encodes and decodes every node that is not one of the four structured types; one instance is
     * reused across calls.
     */
    private final NodeFile nodeFile;
    /**
     * Section keys; the order of keys passed to writeTable or readTable fixes each section's slot
     * in the table, so the same order must be used on both sides.
     */
    private final String attributesKey = "Attributes";
    private final String hyperlinkKey = "Hyperlink";
    private final String brushKey = "Brush";
    private final String penKey = "Pen";
    private final String clipKey = "Clip";

    public GraphicsObjectSerializer() {
        nodeFile = new NodeFile();
    }

    @Override
    public final void serialize(Object value, BinaryWriter writer) {
        writer.write(value != null);
        if (value == null) {
            return;
        }

        RuntimeType ti = ObjectUtils.typeOf(value);
        // MemberVisitor instances record their base type's name, so the reader selects the layout
        // for the base type.
        if (TypeHelper.isInstance(value, MemberVisitor.class)) {
            ti = ti.getBaseType();
        }
        // The name comes before the body because deserialize compares the looked-up type against
        // exact types to choose a reader.
        writer.write(ti.getDisplayName());

        if (TypeHelper.isInstance(value, PageSize.class)) {
            writeText((PageSize) value, writer);
        } else if (TypeHelper.isInstance(value, TransformedCanvas.class)) {
            writeHyperlinkObject((TransformedCanvas) value, writer);
        } else if (TypeHelper.isInstance(value, TaggedElement.class)) {
            writeContainer((TaggedElement) value, writer);
        } else if (TypeHelper.isInstance(value, StyledPath.class)) {
            writeStyledShape((StyledPath) value, writer);
        } else {
            // Any other value is cast to SlideObject, so a non-SlideObject value fails here with
            // ClassCastException.
            writeNested((SlideObject) value, writer);
        }
    }

    @Override
    public final Object deserialize(BinaryStreamReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        // An unknown name gives null, which matches no branch and is read as a nested NodeFile
        // blob.
        RuntimeType type = RuntimeType.getTypeOrNull(reader.readString());

        if (type == TypeHelper.typeOf(PageSize.class)) {
            return readText(reader);
        } else if (type == TypeHelper.typeOf(TransformedCanvas.class)) {
            return readHyperlinkObject(reader);
        } else if (type == TypeHelper.typeOf(TaggedElement.class)) {
            return readContainer(reader);
        } else if (type == TypeHelper.typeOf(StyledPath.class)) {
            return readStyledShape(reader);
        }

        return readNested(reader);
    }

    /**
     * Layout: index int, one-slot table, children, visible flag, name, attributes section, then
     * the size; writeOffsets fills the table and restores the stream to the end.
     */
    private void writeText(PageSize obj, BinaryWriter writer) {
        writer.writeInt(obj.getIndex());
        // The index is written before the table, so readText must read it before calling
        // readTable.
        final OffsetTable ot = OffsetTable.writeTable(writer, attributesKey);
        writeElements(obj, writer, ot);
        SerializationUtil.write(obj.getSize(), TypeHelper.typeOf(SizeF.class), writer);
        ot.writeOffsets();
    }

    private void writeHyperlinkObject(TransformedCanvas obj, BinaryWriter writer) {
        Stream stream = writer.getStream();

        // Three slots of 16 bytes each: attributes at start, clip at start+16 and hyperlink at
        // start+32.
        final OffsetTable ot = OffsetTable.writeTable(writer, attributesKey, clipKey, hyperlinkKey);
        writeClipped(obj, writer, ot);

        // Each section stores its start position and, in the length field, its absolute end
        // position; the reader seeks to that end to skip the section.
        ot.setOffset(hyperlinkKey, stream.getPosition());
        SerializationUtil.write(obj.getTransform(), TypeHelper.typeOf(Hyperlink.class), writer);
        ot.setLength(hyperlinkKey, stream.getPosition());
        ot.writeOffsets();
    }

    private void writeContainer(TaggedElement obj, BinaryWriter writer) {
        final OffsetTable ot = OffsetTable.writeTable(writer, attributesKey);
        writeElements(obj, writer, ot);
        SerializationUtil.write(obj.getTag(), TypeHelper.typeOf(Object.class), writer);
        ot.writeOffsets();
    }

    private void writeStyledShape(StyledPath obj, BinaryWriter writer) {
        Stream stream = writer.getStream();
        // Five slots occupy 80 bytes; brush is index 3, so its pair is stored at start+48.
        final OffsetTable ot = OffsetTable.writeTable(writer, attributesKey, clipKey, penKey, brushKey, hyperlinkKey);
        writeClipped(obj, writer, ot);

        ot.setOffset(penKey, stream.getPosition());
        SerializationUtil.write(obj.getPen(), TypeHelper.typeOf(Pen2.class), writer);
        ot.setLength(penKey, stream.getPosition());

        ot.setOffset(brushKey, stream.getPosition());
        SerializationUtil.write(obj.getBrush(), TypeHelper.typeOf(Brush2.class), writer);
        ot.setLength(brushKey, stream.getPosition());
        // The fill mode lies between the brush and hyperlink sections and is not part of any
        // section; readStyledShape reads it right after seeking to the brush end.
        writer.writeInt(obj.getFillMode());

        ot.setOffset(hyperlinkKey, stream.getPosition());
        SerializationUtil.write(obj.getTransform(), TypeHelper.typeOf(Hyperlink.class), writer);
        ot.setLength(hyperlinkKey, stream.getPosition());

        ot.writeOffsets();
    }

    /**
     * Writes children, visible flag, name, attributes section, the matrix outside any section, and
     * then the clip layer as the clip section.
     */
    private void writeClipped(TransformableShape obj, BinaryWriter writer, OffsetTable ot) {
        writeElements(obj, writer, ot);
        SerializationUtil.write(obj.getMatrix(), TypeHelper.typeOf(Matrix2.class), writer);
        ot.setOffset(clipKey, writer.getStream().getPosition());
        SerializationUtil.write(obj.getLayer(), TypeHelper.typeOf(StyledPath.class), writer);
        ot.setLength(clipKey, writer.getStream().getPosition());
    }

    private void writeElements(CompositeNode obj, BinaryWriter writer, OffsetTable ot) {
        // Children are copied into an array so StreamBackedList.wrap can write them as a single
        // list ahead of the attributes.
        SlideObject[] tmp = new SlideObject[obj.getChildCount()];
        for (int i = 0; i < tmp.length; i++) {
            tmp[i] = obj.getChild(i);
        }
        StreamBackedList.wrap(SlideObject.class, new List(tmp), writer);
        writeAttributes(obj, writer, ot);
    }

    /**
     * The visible flag and name are written before the attributes offset is taken, so the
     * attributes section covers only the event handler collection.
     */
    private void writeAttributes(SlideObject obj, BinaryWriter writer, OffsetTable ot) {
        ObjectSerializer textSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(String.class));
        writer.write(obj.isVisible());
        textSerializer.serialize(obj.getName(), writer);
        ot.setOffset(attributesKey, writer.getStream().getPosition());
        SerializationUtil.write(obj.getEventHandler(), TypeHelper.typeOf(NamedValueCollection.class), writer);
        ot.setLength(attributesKey, writer.getStream().getPosition());
    }

    /**
     * Uses the same back-patch scheme as BaseSerializer: an 8-byte placeholder is later
     * overwritten with the end position of the NodeFile output.
     */
    private void writeNested(SlideObject value, BinaryWriter writer) {
        Stream stream = writer.getStream();

        // Reserve room for the end position, patched once the object is written.
        long length = stream.getPosition();
        writer.write(0L);
        nodeFile.write(writer.getStream(), value);
        long offset = stream.getPosition();
        stream.setPosition(length);
        writer.write(offset);
        stream.setPosition(offset);
    }

    private PageSize readText(BinaryStreamReader reader) {
        final int index = reader.readInt();
        final OffsetTable ot = OffsetTable.readTable(reader, attributesKey);
        final IGenericList list = StreamBackedList.open(SlideObject.class, reader);
        // The callback writes a new start offset straight into this node's table slot in the same
        // stream, through the table's own writer.
        final SizedContainer container = new SizedContainer(reader, list, new OffsetCallback() {
            @Override
            public void invoke(String name, long offset) {
                ot.patchOffset(name, offset);
            }
        }, index);

        // Registers the attributes section with its stored start offset and type so the container
        // can read it later.
        container.visit(attributesKey, ot.getOffset(attributesKey), TypeHelper.typeOf(NamedValueCollection.class));

        // Reads the visible flag and name, then seeks to the attributes end, skipping the event
        // handler data.
        readAttributes(container, reader, ot);
        // The size follows the attributes section directly, matching writeText.
        container.setSize(TypeHelper.castTo(SerializationUtil.read(TypeHelper.typeOf(SizeF.class), reader), SizeF.class));
        return container;
    }

    private TransformedCanvas readHyperlinkObject(BinaryStreamReader reader) {
        final OffsetTable ot = OffsetTable.readTable(reader, attributesKey, clipKey, hyperlinkKey);
        final IGenericList list = StreamBackedList.open(SlideObject.class, reader);
        final HyperlinkClipContainer container = new HyperlinkClipContainer(reader, list,
                new OffsetCallback() {
                    @Override
                    public void invoke(String name, long offset) {
                        ot.patchOffset(name, offset);
                    }
                });

        container.visit(attributesKey, ot.getOffset(attributesKey), TypeHelper.typeOf(NamedValueCollection.class));
        // Clip and hyperlink sections are registered by offset only; their data is skipped below
        // instead of being read now.
        container.visit(clipKey, ot.getOffset(clipKey), TypeHelper.typeOf(StyledPath.class));
        container.visit(hyperlinkKey, ot.getOffset(hyperlinkKey), TypeHelper.typeOf(Hyperlink.class));

        // After readClipped the stream is at the clip end, which is also where the hyperlink
        // section starts.
        readClipped(container, reader, ot);

        // Skips the hyperlink data so the stream ends at the end of this node.
        reader.getStream().setPosition(ot.getLength(hyperlinkKey));

        return container;
    }

    private TaggedElement readContainer(BinaryStreamReader reader) {
        final OffsetTable ot = OffsetTable.readTable(reader, attributesKey);
        final IGenericList items = StreamBackedList.open(SlideObject.class, reader);
        final PlainContainer container = new PlainContainer(reader, items, new OffsetCallback() {
            @Override
            public void invoke(String name, long offset) {
                ot.patchOffset(name, offset);
            }
        });

        container.visit(attributesKey, ot.getOffset(attributesKey), TypeHelper.typeOf(NamedValueCollection.class));

        readAttributes(container, reader, ot);
        // The tag follows the attributes section directly, matching writeContainer.
        container.setTag(SerializationUtil.read(TypeHelper.typeOf(Object.class), reader));
        return container;
    }

    private StyledPath readStyledShape(BinaryStreamReader reader) {
        final OffsetTable ot = OffsetTable.readTable(reader, attributesKey, clipKey, penKey, brushKey, hyperlinkKey);
        final IGenericList items = StreamBackedList.open(SlideObject.class, reader);
        final StyledContainer container = new StyledContainer(reader, items, new OffsetCallback() {
            @Override
            public void invoke(String item, long value) {
                ot.patchOffset(item, value);
            }
        });

        container.visit(attributesKey, ot.getOffset(attributesKey), TypeHelper.typeOf(NamedValueCollection.class));
        container.visit(clipKey, ot.getOffset(clipKey), TypeHelper.typeOf(StyledPath.class));
        container.visit(penKey, ot.getOffset(penKey), TypeHelper.typeOf(Pen2.class));
        container.visit(brushKey, ot.getOffset(brushKey), TypeHelper.typeOf(Brush2.class));
        container.visit(hyperlinkKey, ot.getOffset(hyperlinkKey), TypeHelper.typeOf(Hyperlink.class));

        readClipped(container, reader, ot);

        // Pen and brush are loaded lazily; skip past their data.
        reader.getStream().setPosition(ot.getLength(penKey));
        reader.getStream().setPosition(ot.getLength(brushKey));

        // The fill mode is the 4 bytes written between the brush and hyperlink sections.
        container.setFillMode(reader.readInt());

        // Seeking to the hyperlink end leaves the stream at the end of this node.
        reader.getStream().setPosition(ot.getLength(hyperlinkKey));
        return container;
    }

    private SlideObject readNested(BinaryStreamReader reader) {
        Stream stream = reader.getStream();

        // The stored value is the end position of the blob, not its size.
        long offset = reader.readOffset();

        // Limits NodeFile to this object's bytes; for example, if the 8-byte field sits at 100,
        // reading it moves to 108, and an end of 250 gives a 142-byte substream.
        SubStream nested = new SubStream(stream, offset - stream.getPosition());
        try {
            return nodeFile.read(nested);
        } finally {
            // Always returns to the end position, whether NodeFile consumed every byte or threw.
            stream.setPosition(offset);
        }
    }

    /**
     * Reads attributes and matrix, then seeks to the clip end, so the clip layer stays unread and
     * only the container's registered entry refers to it.
     */
    private void readClipped(TransformableShape obj, BinaryStreamReader reader, OffsetTable ot) {
        readAttributes(obj, reader, ot);
        obj.setMatrix((Matrix2) SerializationUtil.read(TypeHelper.typeOf(Matrix2.class), reader));
        reader.getStream().setPosition(ot.getLength(clipKey));
    }

    private void readAttributes(SlideObject obj, BinaryStreamReader reader, OffsetTable ot) {
        ObjectSerializer textSerializer = SerializerFactory.getSerializer(TypeHelper.typeOf(String.class));
        obj.setVisible(reader.readBoolean());
        obj.setName((String) textSerializer.deserialize(reader));
        // Jumping to the attributes end skips the event handler collection, which is left to the
        // section registered with visit.
        reader.getStream().setPosition(ot.getLength(attributesKey));
    }

    /**
     * Table of named sections; each entry is stored as two longs (offset and end position).
     */
    private static class OffsetTable {
        /**
         * Maps each key to its slot entry. The writer can patch the table even during a read,
         * since readTable wraps the reader's stream. start is the position of slot 0.
         */
        private final Dictionary<String, OffsetEntry> idx = new Dictionary<String, OffsetEntry>();
        private final BinaryWriter writer;
        private final long start;

        private OffsetTable(BinaryWriter writer, long start) {
            this.writer = writer;
            this.start = start;
        }

        /**
         * Reads one (start, end) pair per key, in the given key order, from the current position.
         */
        public static OffsetTable readTable(BinaryStreamReader reader, String... keys) {
            final OffsetTable table = new OffsetTable(new BinaryWriter(reader.getStream()),
                    reader.getStream().getPosition());
            for (int i = 0; i < keys.length; i++) {
                long offset = reader.readOffset();
                long length = reader.readOffset();

                OffsetEntry entry = new OffsetEntry();
                entry.setIndex(i);
                entry.setOffset(offset);
                entry.setLength(length);
                table.idx.addItem(keys[i], entry);
            }

            return table;
        }

        /**
         * Writes 16 zero bytes per key as placeholders; for example, three keys reserve 48 bytes.
         */
        public static OffsetTable writeTable(BinaryWriter writer, String... keys) {
            OffsetTable table = new OffsetTable(writer, writer.getStream().getPosition());

            for (int i = 0; i < keys.length; i++) {
                writer.write(0L);
                writer.write(0L);

                OffsetEntry entry = new OffsetEntry();
                entry.setIndex(i);
                table.idx.addItem(keys[i], entry);
            }

            return table;
        }

        public final long getOffset(String name) {
            return idx.get_Item(name).getOffset();
        }

        public final void setOffset(String name, long value) {
            idx.get_Item(name).setOffset(value);
        }

        public final long getLength(String name) {
            return idx.get_Item(name).getLength();
        }

        public final void setLength(String name, long value) {
            idx.get_Item(name).setLength(value);
        }

        /**
         * Writes each entry's pair at start + index*16 and then restores the position, so output
         * continues after the body; an entry never set stays 0.
         */
        public final void writeOffsets() {
            Stream stream = writer.getStream();
            long tmp = stream.getPosition();
            Iterator<OffsetEntry> iterator = idx.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    OffsetEntry entry = iterator.next();
                    stream.setPosition(start + entry.getIndex() * 2L * 8L);
                    writer.write(entry.getOffset());
                    writer.write(entry.getLength());
                }
            } finally {
                if (TypeHelper.isOfType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            stream.setPosition(tmp);
        }

        /**
         * Updates only the start half of the slot; the stored end position is left unchanged.
         */
        public final void patchOffset(String name, long offset) {
            OffsetEntry entry = idx.get_Item(name);
            entry.setOffset(offset);
            Stream stream = writer.getStream();
            long tmp = stream.getPosition();
            stream.setPosition(start + entry.getIndex() * 2L * 8L);
            writer.write(entry.getOffset());
            stream.setPosition(tmp);
        }

        /**
         * index is the slot number; length holds an absolute end position rather than a byte
         * count.
         */
        private static class OffsetEntry {
            private int index;
            private long offset;
            private long length;

            public final int getIndex() {
                return index;
            }

            public final void setIndex(int value) {
                index = value;
            }

            public final long getOffset() {
                return offset;
            }

            public final void setOffset(long value) {
                offset = value;
            }

            public final long getLength() {
                return length;
            }

            public final void setLength(long value) {
                length = value;
            }
        }
    }
}

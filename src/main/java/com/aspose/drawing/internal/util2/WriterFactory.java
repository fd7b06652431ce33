package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.enums2.DictionaryEntry;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.markup.NameTable;
import com.aspose.drawing.internal.markup.MarkupContainer;
import com.aspose.drawing.internal.markup.MarkupDocument;
import com.aspose.drawing.internal.markup.MarkupNodeList;
import com.aspose.drawing.internal.markup.ParserContext;
import com.aspose.drawing.internal.markup.NamespaceManager;
import com.aspose.drawing.internal.markup.MarkupNode;
import com.aspose.drawing.internal.markup.MarkupResolver;
import com.aspose.drawing.internal.markup.MarkupReader;
import com.aspose.drawing.internal.markup.MarkupWriter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.system.io.StreamWriter;

import java.util.Iterator;

/**
 * Factory methods for creating and using markup readers, writers and documents.
 */
public final class WriterFactory {
    private WriterFactory() {
    }

    /**
     * Creates a MarkupWriter over a StreamWriter with the specified stream and encoding.
     * The new line is set to "\r\n".
     */
    public static MarkupWriter createStreamWriter(Stream stream, ByteEncoder encoding) {
        StreamWriter writer = new StreamWriter(stream, encoding);
        writer.setNewLine("\r\n");
        return new MarkupWriter(writer);
    }

    /**
     * Opens a MarkupReader for the specified stream.
     * The resolver is set to null.
     */
    public static MarkupReader openReader(Stream stream) {
        MarkupReader reader = new MarkupReader(stream);
        reader.setResolver((MarkupResolver) null);
        return reader;
    }

    /**
     * Opens a MarkupReader for the specified source with a parser context built
     * from the optional mappings.
     * The resolver is set to null.
     */
    public static MarkupReader openDocument(String path, Hashtable2 options) {
        NameTable memStream = new NameTable();
        NamespaceManager config = new NamespaceManager(memStream);

        if (options != null) {
            // Set all mappings
            Iterator iterator = options.iterator();
            try {
                while (iterator.hasNext()) {
                    DictionaryEntry entry = (DictionaryEntry) iterator.next();
                    config.addMapping((String) entry.getKey(), (String) entry.getValue());
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Create the parser context
        ParserContext session = new ParserContext(memStream, config, null, 1);

        // Create the reader with the parser context
        MarkupReader reader = new MarkupReader(path, 0x00000009, session);

        // Set the resolver to null
        reader.setResolver((MarkupResolver) null);

        return reader;
    }

    /**
     * Creates a MarkupDocument with the given flag and opens the given file.
     */
    public static MarkupDocument createFileWriter(String filePath, boolean append) {
        MarkupDocument writer = new MarkupDocument();
        writer.setAppend(append);
        writer.openFile(filePath);
        return writer;
    }

    /**
     * Creates a MarkupDocument from a stream.
     */
    public static MarkupDocument createWriterFromStream(Stream stream) {
        MarkupDocument writer = new MarkupDocument();
        writer.setAppend(true);
        writer.openStream(stream);
        return writer;
    }

    /**
     * Creates a new MarkupDocument without a resolver and saves it to the given file.
     */
    public static void writeEmptyFile(String filePath) {
        MarkupDocument writer = new MarkupDocument();
        writer.setResolver((MarkupResolver) null);
        writer.saveFile(filePath);
    }

    /**
     * Saves the document to the given stream.
     */
    public static void setOutput(MarkupDocument writer, Stream stream) {
        writer.saveTo(stream);
    }

    /**
     * Gets the text of the document.
     */
    public static String getResult(MarkupDocument writer) {
        return writer.getResult();
    }

    /**
     * Gets the nodes selected from a MarkupContainer using the specified path and optional mappings.
     */
    public static IGenericList getEntries(MarkupContainer archive, String path, Hashtable2 options) {
        MarkupNodeList records;

        if (options != null) {
            NamespaceManager config = new NamespaceManager(new NameTable());

            // Set all mappings
            Iterator iterator = options.iterator();
            try {
                while (iterator.hasNext()) {
                    DictionaryEntry entry = (DictionaryEntry) iterator.next();
                    config.addMapping((String) entry.getKey(), (String) entry.getValue());
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            records = archive.selectWithMappings(path, config);
        } else {
            records = archive.select(path);
        }

        List rows = new List<>();

        Iterator iterator = records.iterator();
        try {
            while (iterator.hasNext()) {
                rows.addItem((MarkupNode) iterator.next());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return rows;
    }
}

/*
 * Collects entries in a ZipArchive and writes them to the output stream only when writeArchive is
 * called. Stream entries use the archive's level 5, while byte entries get zip method 0, which
 * stores them uncompressed.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.compression.ZipArchive;
import com.aspose.drawing.system.io.Stream;

/**
 * Creates a new zip archive.
 */
public class ZipWriter {
    private final ZipArchive archive;
    private final Stream output;

    public ZipWriter(Stream zipOutput) {
        this.archive = new ZipArchive();
        this.archive.setCompressionLevel(5); // set Deflate compression level 5.
        this.output = zipOutput;
    }

    public void addEntry(String name, Stream inputStream) {
        archive.addStreamEntry(name, null, inputStream);
    }

    public void addEntryBytes(String name, byte[] data) {
        archive.addBytesEntry(name, null, data).setCompressionMethod((short) 0);
    }

    public void writeArchive(){
        archive.save(output);
    }
}

/*
 * Reads a zip archive from a stream one entry at a time through ZipInputStream. advance must
 * succeed before an entry's name or data are read. I/O errors are rethrown as
 * CompressionException.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.compression.CompressionException;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Class for querying or extracting archives.
 */
public class ZipReader {
    private final ZipInputStream zipStream;
    private ZipEntry currentEntry;

    public ZipReader(Stream stream) {
        this.zipStream = new ZipInputStream(stream.toInputStream());
    }

    public boolean advance() {
        try {
            currentEntry = zipStream.getNextEntry();
        } catch (IOException e) {
            throw new CompressionException(e.getMessage(), e);
        }

        return currentEntry != null;
    }

    public String getEntryName() {
        // Throws NullPointerException if advance has not been called or last returned false.
        return currentEntry.getName();
    }

    public MemoryStream readEntry() {
        MemoryStream ms = new MemoryStream();
        copyEntryTo(ms);
        // Rewound so the caller reads the entry from its start.
        ms.setPosition(0);
        return ms;
    }

    public void copyEntryTo(Stream target) {
        byte[] buf = new byte[2048];
        int counter = 0;
        // Copies in 2048-byte chunks until read returns -1, which marks the end of the current
        // entry, not of the archive.
        while (counter != -1) {
            try {
                counter = zipStream.read(buf);
            } catch (IOException e) {
                throw new CompressionException(e.getMessage(), e);
            }

            if (counter > 0) {
                target.write(buf, 0, counter);
            }
        }
    }
}

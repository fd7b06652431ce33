/*
 * A Stream backed by a read/write file, by default a newly created .tmp file with a generated name
 * in a fixed subfolder of the system temp directory. Reads, writes, seeks and length changes go
 * straight to the FileStream. Disposal closes the file and deletes it, falling back to deletion at
 * JVM exit; a cleanup for the same file is also handed to a CacheHolder.
 */
package com.aspose.drawing.internal.stream;

import com.aspose.drawing.internal.cleanup.CacheFlusher;
import com.aspose.drawing.internal.cleanup.CacheHolder;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.io.File;

/**
 A stream that allows to read/write temp file data.
 */
public class TempFileStream extends Stream {
    private final FileStream file;
    private final CacheHolder buffer;

    /**
     Initializes a new instance of the @see TempFileStream class and creates temp file.
     */
    public TempFileStream() {
        // The subfolder is created on first use, so later streams find it already present.
        String folder = PathHelper.combine(PathHelper.getTempPath(), "Aspose.Drawing");
        if (!Directory.exists(folder)) {
            Directory.create(folder);
        }

        String fileName = GuidFormatter.generate() + ".tmp";

        file = FileHelper.openReadWrite(PathHelper.combine(folder, fileName));
        // The CacheHolder gets its own cleanup around the same file, giving a second path that
        // closes and deletes it.
        buffer = new CacheHolder(new TempFileCleanup(file));
    }

    public TempFileStream(String filePath) {
        // A caller-named file gets the same cleanup, so disposing this stream deletes that file as
        // well.
        file = FileHelper.openReadWrite(filePath);
        buffer = new CacheHolder(new TempFileCleanup(file));
    }

    public TempFileStream(byte[] data) {
        this();

        // Writes all of data, leaving the position at data.length; null data throws
        // NullPointerException.
        write(data, 0, data.length);
    }

    public final byte[] toByteArray() {
        // The position is saved and restored around the full read, so toByteArray leaves ongoing
        // reads and writes where they were.
        long storedPosition = getPosition();

        setPosition(0);
        // The file length is narrowed to int to size the array.
        byte[] result = new byte[(int)getLength()];
        read(result, 0, result.length);
        setPosition(storedPosition);

        return result;
    }

    /**
     Gets the name of the file.
     */
    public String getFileName() {
        return file.getName();
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canSeek() {
        return file.canSeek();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public long getLength() {
        return file.getLength();
    }

    @Override
    public long getPosition() {
        return file.getPosition();
    }

    @Override
    public void setPosition(long value) {
        // Skips the FileStream call when the position already matches.
        if (file.getPosition() != value) {
            file.setPosition(value);
        }
    }

    // Closes and deletes the file now; a later run of the cleanup action finds nothing left to do.
    @Override
    public void dispose() {
        new TempFileCleanup(file).flush();
    }

    @Override
    public void flush() {
        file.flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        return file.read(buffer, offset, count);
    }

    @Override
    public long seek(long offset, int origin) {
        return file.seek(offset, origin);
    }

    @Override
    public void setLength(long value) {
        file.setLength(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        file.write(buffer, offset, count);
    }

    private static String createTempPath() {
        String path = PathHelper.combine(PathHelper.getTempPath(), "Aspose.Drawing");
        if (!Directory.exists(path)) {
            Directory.create(path);
        }

        path = PathHelper.combine(path, GuidFormatter.generate() + ".tmp");

        return path;
    }

    private static final class TempFileCleanup implements CacheFlusher {
        final FileStream file;

        TempFileCleanup(FileStream file) {
            this.file = file;
        }

        @Override
        public void flush() {
            // The file is closed before deletion is tried.
            file.close();

            File diskFile = new File(file.getName());
            // If delete fails and the file still exists, deleteOnExit schedules removal at JVM
            // shutdown; if it is already gone nothing more is needed.
            if (!diskFile.delete() && diskFile.exists()) {
                diskFile.deleteOnExit();
            }
        }
    }

}

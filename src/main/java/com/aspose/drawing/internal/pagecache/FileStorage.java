/*
 * Owns a uniquely named scratch file under a root directory, opened lazily as a RandomAccessFile
 * and sized to a tracked length. The accessor factories open the file before building an accessor,
 * and mapBuffer then maps byte regions of its channel for the accessors and for copy. setLength
 * always updates the tracked length, and also resizes the file once it is open. Disposing closes
 * the file and deletes it, falling back to deletion at JVM exit. IO and mapping failures are
 * rethrown as the library's exception types, and access-denied cases get their own coded error.
 */
package com.aspose.drawing.internal.pagecache;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.ComponentModel.Win32Exception;
import com.aspose.drawing.internal.Exceptions.IO.DirectoryNotFoundException;
import com.aspose.drawing.internal.cache3.SerializationContext;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.errors.CodedException;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.NonReadableChannelException;
import java.nio.channels.NonWritableChannelException;
import java.util.concurrent.atomic.AtomicReference;

public class FileStorage extends DisposableBase
{
    /**
     * Amount by which copy advances both positions on each pass.
     */
    public static final int PAGE_SIZE = 1024 * 64;

    private final String path;

    /**
     * Null until open succeeds. getAndSet lets open and onDisposed swap the handle in one step.
     */
    private final AtomicReference<RandomAccessFile> file =
            new AtomicReference<RandomAccessFile>(null);

    /**
     * Tracked even before the file exists, so that open can size the new file to it.
     */
    private long length;

    /**
     * The file name is a new GUID under the resolved root, so each instance gets its own file.
     * Only the directory is created here; the file waits for open.
     */
    public FileStorage(String rootDirectory, long length)
    {
        String root = resolvePath(rootDirectory);
        ensureDirectory(root);
        this.path = PathHelper.combine(root, GuidFormatter.newGuid().toString());
        this.length = length;
    }

    public static void copy(
            FileStorage sourceStorage,
            long sourcePosition,
            FileStorage destStorage,
            long destPosition,
            long length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        }

        if (sourceStorage == null)
        {
            throw new ArgumentNullException("sourceStorage", "source storage is null.");
        }

        if (destStorage == null)
        {
            throw new ArgumentNullException("destStorage", "destination storage is null.");
        }

        // Positions must lie strictly inside the storage. These checks run before the length == 0
        // return, so any copy from or into an empty storage throws, even for length zero.
        if (sourcePosition < 0 || sourcePosition >= sourceStorage.length)
        {
            throw new ArgumentOutOfRangeException("sourcePosition",
                    "source position is outside the range of valid indexes for source storage.");
        }

        if (destPosition < 0 || destPosition >= destStorage.length)
        {
            throw new ArgumentOutOfRangeException("destPosition",
                    "destination position is outside the range of valid indexes for destination storage.");
        }

        // Example: source length 100, position 90 and length 20 give 110 > 100, which throws.
        if ((sourcePosition + length) > sourceStorage.length)
        {
            throw new ArgumentOutOfRangeException("sourcePosition",
                    "source position and length do not specify a valid section in source storage.");
        }

        if ((destPosition + length) > destStorage.length)
        {
            throw new ArgumentOutOfRangeException("destPosition",
                    "destination position and length do not specify a valid section in destination storage.");
        }

        final int bufLen = 65536;
        byte[] buf = null;

        if (length == 0)
        {
            return;
        }

        // A source that was never opened has no file yet, so open it to copy its zero contents.
        if (sourceStorage.file.get() == null)
        {
            sourceStorage.open();
        }

        if (destStorage.file.get() == null)
        {
            destStorage.open();
        }

        buf = new byte[bufLen];
        // Each pass maps at most 65536 bytes of both files and copies them through buf. Example:
        // length 100000 copies 65536 bytes, then 34464 bytes, after which length goes below zero
        // and the loop stops.
        while (length > 0)
        {
            final int sz = (int)MathUtil.min(length, bufLen);
            ByteBuffer source = sourceStorage.mapBuffer(FileChannel.MapMode.READ_ONLY, sourcePosition, sz);
            ByteBuffer dest = destStorage.mapBuffer(FileChannel.MapMode.READ_WRITE, destPosition, sz);
            source.get(buf, 0, sz);
            dest.put(buf, 0, sz);

            // PAGE_SIZE equals bufLen, so the positions move by the same amount that is subtracted
            // from length.
            sourcePosition += PAGE_SIZE;
            destPosition += PAGE_SIZE;
            length -= bufLen;
        }
    }

    /**
     * A DirectoryNotFoundException from Directory.create becomes CodedException code 1 with the
     * path in its message; any other failure is wrapped.
     */
    private static void ensureDirectory(String root)
    {
        if (!Directory.exists(root))
        {
            try
            {
                Directory.create(root);
            }
            catch (DirectoryNotFoundException exception)
            {
                throw new CodedException(1,
                        StringFormatter.format("The following path is invalid: \"{0}\"", new Object[]{root}),
                        exception);
            }
            catch (Throwable exception)
            {
                throw CodedException.wrap(exception);
            }
        }
    }

    /**
     * An empty root falls back first to the platform temp path, then to the "temp" environment
     * variable, then to the working directory (the parent of the absolute "." path). Rooted paths
     * pass through unchanged, and relative paths are made absolute against the working directory.
     */
    private static String resolvePath(String root)
    {
        if (StringFormatter.isNullOrEmpty(root))
        {
            String path = PathHelper.getTempPath();
            if (StringFormatter.isNullOrEmpty(path))
            {
                path = System.getenv("temp");
            }

            return StringFormatter.isNullOrEmpty(path) ? new File(".").getAbsoluteFile().getParent() : new File(path).getAbsolutePath();
        }
        else if (PathHelper.isPathRooted(root))
        {
            return root;
        }
        else
        {
            return new File(root).getAbsolutePath();
        }
    }

    public final long getLength()
    {
        return this.length;
    }

    public final <T> PageAccessor createSerializedAccessor(
            Class elementType,
            SerializationContext serializationOptions,
            long overheadValue)
    {
        // Opens the file on first use so the returned accessor can map regions straight away.
        if (this.file.get() == null)
        {
            open();
        }

        return new SerializedPageAccessor(elementType, this, serializationOptions, overheadValue);
    }

    public final PageAccessor createArrayAccessor(
            Class elementType,
            int elementSize)
    {
        if (this.file.get() == null)
        {
            open();
        }

        return new ArrayPageAccessor(elementType, this, elementSize);
    }

    /**
     * The length is recorded even when no file is open yet; open applies it when it creates the
     * file.
     */
    public final void setLength(long value)
    {
        this.length = value;
        RandomAccessFile file = this.file.get();
        if (file == null)
        {
            return;
        }

        try
        {
            file.setLength(value);
        }
        catch (IOException exception)
        {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(exception.getMessage(), exception);
        }
    }

    @Override
    protected void onDisposed()
    {
        // Taking the handle with getAndSet(null) means a handle is closed only once, even if
        // dispose races with open; close errors are ignored.
        RandomAccessFile stream = this.file.getAndSet(null);
        if (stream != null)
        {
            try
            {
                stream.close();
            }
            catch (IOException e)
            {
            }

            Thread.yield();
        }

        if (FileHelper.fileExists(this.path))
        {
            File file = new File(this.path);
            // If the delete fails, the file is scheduled for deletion at JVM exit instead.
            if (!file.delete())
            {
                Thread.yield();
                // Retry the deletion when the JVM exits.
                file.deleteOnExit();
            }
        }
    }

    /**
     * Opens the file in "rw" mode, creating it, and sets its length. The handle is published only
     * after setLength succeeds. If setLength fails, exit stays true, and the finally closes the
     * new stream and clears the reference.
     */
    private void open()
    {
        RandomAccessFile stream = null;
        try
        {
            stream = new RandomAccessFile(this.path, "rw");
        }
        catch (FileNotFoundException e)
        {
            // throwAccessError always throws, so this return is never reached.
            throwAccessError(e);
            return;
        }

        boolean exit = true;
        try
        {
            stream.setLength(this.length);

            exit = false;
            // After the swap, stream holds the previous handle, if any, and that handle is closed
            // here.
            stream = this.file.getAndSet(stream);
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        catch (IOException exception)
        {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(exception.getMessage(), exception);
        }
        finally
        {
            if (exit)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                }

                stream = null;
                this.file.set(null);
            }
        }
    }

    ByteBuffer mapBuffer(FileChannel.MapMode mode, long offset, long size)
    {
        MappedByteBuffer buffer = null;
        try
        {
            // The size is masked to its low 32 bits. With no open file, get() returns null, and
            // the resulting NullPointerException is caught as a RuntimeException and rethrown
            // through throwAccessError.
            buffer = this.file.get().getChannel().map(mode, offset, size & 0xffffffffL);
        }
        catch (IOException e)
        {
            throwAccessError(e);
        }
        catch (RuntimeException e)
        {
            throwAccessError(e);
        }

        return buffer;
    }

    /**
     * Always throws. NonReadableChannelException, NonWritableChannelException and
     * FileNotFoundException map to error code 5 and CodedException 4 naming the file's directory;
     * anything else becomes a wrapped Win32Exception with code -1.
     */
    private void throwAccessError(Throwable error)
    {
        int errorCode = -1;
        if (error instanceof NonReadableChannelException || error instanceof NonWritableChannelException
                || error instanceof FileNotFoundException)
        {
            // ERROR_ACCESS_DENIED
            errorCode = 5;
        }

        Win32Exception win32Error = new Win32Exception(errorCode);
        if (errorCode == 5)
        {
            throw new CodedException(4,
                    StringFormatter.format("Access denied to directory \"{0}\"", new Object[]{ PathHelper.getDirectoryName(this.path)}),
                    win32Error);
        }

        throw CodedException.wrap(win32Error);
    }
}

/*
 * Opens a file through a RandomAccessFile and exposes it as a Stream, turning the numeric mode and
 * access codes into existence checks, truncation and a start position. All later reads, writes and
 * seeks go to that one handle, and java.io failures are rethrown as the library's IOException. The
 * handle is null once the stream is disposed, and each operation that goes through open() then
 * fails with ObjectDisposedException. For an appending stream, appendStart is a lower bound that
 * seek enforces.
 */
package com.aspose.drawing.system.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.IO.DirectoryNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A stream over a file. The mode is 1 (create new), 2 (create), 3 (open), 4 (open or create),
 * 5 (truncate) or 6 (append); the access is 1 (read), 2 (write) or 3 (read and write). The share
 * mode is taken for the callers' form and not enforced.
 */
public class FileStream extends Stream
{
    private static final int MODE_CREATE_NEW = 1;
    private static final int MODE_CREATE = 2;
    private static final int MODE_OPEN = 3;
    private static final int MODE_OPEN_OR_CREATE = 4;
    private static final int MODE_TRUNCATE = 5;
    private static final int MODE_APPEND = 6;
    /**
     * Access 3 is read and write, the two bits together, which canRead and canWrite test with a
     * bitwise and.
     */
    private static final int ACCESS_READ = 1;
    private static final int ACCESS_WRITE = 2;

    private final String name;
    private final int access;
    /**
     * Where an appending stream starts; it may not seek before it.
     */
    private final long appendStart;
    /**
     * Null once disposed; canRead, canWrite and canSeek then report false.
     */
    private RandomAccessFile file;

    /**
     * Opens the file with read and write access, or write access alone when appending.
     */
    public FileStream(String path, int mode)
    {
        // Share mode 1 is passed by default, and the share mode is not used after the checks.
        this(path, mode, mode == MODE_APPEND ? ACCESS_WRITE : 3, 1);
    }

    public FileStream(String path, int mode, int access)
    {
        this(path, mode, access, 1);
    }

    public FileStream(String path, int mode, int access, int share)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        if (path.length() == 0)
        {
            throw new ArgumentException("Empty path name is not legal.", "path");
        }
        if (mode < MODE_CREATE_NEW || mode > MODE_APPEND)
        {
            throw new ArgumentOutOfRangeException("mode");
        }
        if (access < ACCESS_READ || access > 3)
        {
            throw new ArgumentOutOfRangeException("access");
        }
        // The absolute form is kept as the name, so messages and getName show the full path even
        // for a relative argument.
        File target = new File(path).getAbsoluteFile();
        this.name = target.getPath();
        this.access = access;
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory())
        {
            throw new DirectoryNotFoundException("Could not find a part of the path '" + name + "'.");
        }
        // Existence is checked before opening so that create-new and open or truncate fail with
        // specific exceptions. Create and open-or-create rely on "rw" creating a missing file.
        boolean exists = target.exists();
        if (mode == MODE_CREATE_NEW && exists)
        {
            throw new IOException("The file '" + name + "' already exists.");
        }
        if ((mode == MODE_OPEN || mode == MODE_TRUNCATE) && !exists)
        {
            throw new FileNotFoundException("Could not find file '" + name + "'.", name);
        }
        try
        {
            // RandomAccessFile has no write-only mode, so write access alone still opens with
            // "rw"; canRead then hides reading.
            file = new RandomAccessFile(target, access == ACCESS_READ ? "r" : "rw");
            if (mode == MODE_CREATE || mode == MODE_TRUNCATE)
            {
                file.setLength(0);
            }
            // For append, the stream starts at the current end. For example, with a 100-byte file
            // the position is 100, and seeking to 50 later fails.
            appendStart = mode == MODE_APPEND ? file.length() : 0;
            file.seek(appendStart);
        }
        catch (java.io.FileNotFoundException e)
        {
            // RandomAccessFile reports a file it can't open this way, and the message is kept with
            // the full name.
            throw new FileNotFoundException(e.getMessage(), name, e);
        }
        catch (java.io.IOException e)
        {
            // Opening may have succeeded before setLength, length or seek failed, so the handle is
            // closed rather than left open on a failed constructor.
            if (file != null)
            {
                try
                {
                    file.close();
                }
                catch (java.io.IOException ignored)
                {
                }
                file = null;
            }
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * @return the full path of the file.
     */
    public String getName()
    {
        return name;
    }

    @Override
    public boolean canRead()
    {
        return file != null && (access & ACCESS_READ) != 0;
    }

    @Override
    public boolean canSeek()
    {
        return file != null;
    }

    @Override
    public boolean canWrite()
    {
        return file != null && (access & ACCESS_WRITE) != 0;
    }

    @Override
    public long getLength()
    {
        try
        {
            return open().length();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setLength(long value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        checkWritable();
        try
        {
            RandomAccessFile f = open();
            long position = f.getFilePointer();
            f.setLength(value);
            // If the position was beyond the new end, it is moved back to the new end. For
            // example, position 80 with setLength(50) leaves the position at 50.
            if (position > value)
            {
                f.seek(value);
            }
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public long getPosition()
    {
        try
        {
            return open().getFilePointer();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setPosition(long value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        // Negative values are rejected here before seek, which would otherwise report them through
        // the appendStart check.
        seek(value, 0);
    }

    @Override
    public long seek(long offset, int origin)
    {
        try
        {
            RandomAccessFile f = open();
            long target;
            // Origin 0 counts from the start, 1 from the current position and 2 from the end. For
            // example, with length 100, seek(-10, 2) targets 90.
            switch (origin)
            {
                case 0:
                    target = offset;
                    break;
                case 1:
                    target = f.getFilePointer() + offset;
                    break;
                case 2:
                    target = f.length() + offset;
                    break;
                default:
                    throw new ArgumentException("Invalid seek origin.");
            }
            // For streams that don't append, appendStart is 0, so this also rejects any negative
            // target.
            if (target < appendStart)
            {
                throw new IOException("An attempt was made to move the position before the beginning of the stream.");
            }
            f.seek(target);
            return target;
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void flush()
    {
        // Writes go straight to the RandomAccessFile with no buffer here, so flush only checks
        // that the stream is open.
        open();
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        checkArguments(buffer, offset, count);
        if (!canRead())
        {
            // canRead is false both when closed and when write-only, so open() runs first and a
            // closed stream reports ObjectDisposedException instead.
            open();
            throw new NotSupportedException("Stream does not support reading.");
        }
        try
        {
            int total = 0;
            // Loops until count bytes have arrived or the file ends. With count 10 and 4 bytes
            // left, it returns 4; at the end, or with count 0, it returns 0.
            while (total < count)
            {
                int read = file.read(buffer, offset + total, count - total);
                if (read < 0)
                {
                    break;
                }
                total += read;
            }
            return total;
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public int readByte()
    {
        if (!canRead())
        {
            open();
            throw new NotSupportedException("Stream does not support reading.");
        }
        try
        {
            // Returns the byte as 0 to 255, or -1 at the end of the file.
            return file.read();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        checkArguments(buffer, offset, count);
        // Unlike read, all the bytes go in one call, since RandomAccessFile.write writes the whole
        // range or throws.
        checkWritable();
        try
        {
            file.write(buffer, offset, count);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void writeByte(byte value)
    {
        checkWritable();
        try
        {
            file.write(value);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // A second dispose finds file null and does nothing.
        if (file != null)
        {
            try
            {
                file.close();
            }
            catch (java.io.IOException e)
            {
                throw new IOException(e.getMessage(), e);
            }
            finally
            {
                // The handle is dropped even when close throws, so the stream counts as closed
                // either way.
                file = null;
            }
        }
    }

    private RandomAccessFile open()
    {
        if (file == null)
        {
            throw new ObjectDisposedException(null, "Cannot access a closed file.");
        }
        return file;
    }

    private void checkWritable()
    {
        // open() runs first so that a closed stream reports disposal, not a lack of write support.
        open();
        if (!canWrite())
        {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    private static void checkArguments(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count");
        }
        // The check subtracts rather than adding offset and count, so large values can't overflow
        // int. For example, with length 10, offset 8 and count 3, 2 < 3 throws.
        if (buffer.length - offset < count)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array.");
        }
    }
}

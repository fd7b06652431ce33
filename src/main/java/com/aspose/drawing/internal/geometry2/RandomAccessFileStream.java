/*
 * Adapts a RandomAccessFile to the Stream API and treats the file pointer at construction time as
 * position zero. getPosition, setPosition and origin-0 seek work relative to that offset, while
 * getLength, setLength and origin-2 seek act on the whole file. A java.io.IOException from the
 * file is rethrown wrapped in the library's IO exception. dispose closes the file and marks the
 * stream closed, after which read, write, seek and setPosition throw ObjectDisposedException.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileStream extends Stream {
    /**
     * Absolute file pointer captured in the constructor; it is added or subtracted to convert
     * between stream positions and file positions.
     */
    private final long startOffset;
    private boolean disposed = false;
    private RandomAccessFile file;
    private static final String NON_NEGATIVE_MESSAGE = "Non-negative number required.";

    /**
     * The file's current pointer must be readable here; an IOException while reading it fails
     * construction.
     */
    public RandomAccessFileStream(RandomAccessFile file) {
        this.file = file;
        try {
            this.startOffset = file.getFilePointer();
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        try {
            return file.length();
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setLength(long value) {
        try {
            file.setLength(value);
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public long getPosition() {
        try {
            // Example: constructed at pointer 100, after 30 bytes are read the pointer is 130 and
            // this returns 30.
            return file.getFilePointer() - startOffset;
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setPosition(long value) {
        if (startOffset < 0) {
            throw new ArgumentOutOfRangeException("value", NON_NEGATIVE_MESSAGE);
        }
        if (disposed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        try {
            // Example: with a start offset of 100, setPosition(5) seeks the file to absolute 105.
            file.seek(startOffset + value);
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * RandomAccessFile writes go straight to the file without a buffer of their own, so there is
     * nothing to flush.
     */
    @Override
    public void flush() {

    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (disposed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", NON_NEGATIVE_MESSAGE);
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", NON_NEGATIVE_MESSAGE);
        }
        // Example: a 10-byte buffer with offset 6 allows a count of at most 4; a count of 5 is
        // rejected before the file is touched.
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        try {
            int read = file.read(buffer, offset, count);
            // At end of file RandomAccessFile.read returns -1; this maps it to 0, so callers see
            // the end as a zero count.
            return read == -1 ? 0 : read;
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public long seek(long offset, int origin) {
        try {
            // The origin is validated before the disposed check, so a bad origin on a closed
            // stream reports ArgumentException.
            if (origin < 0 || origin > 2) {
                throw new ArgumentException("Invalid seek origin.");
            }

            if (disposed) {
                throw new ObjectDisposedException("Cannot access a closed file.");
            }

            // Origin 0 is the stream start at startOffset, 1 is the current pointer and 2 is the
            // file's end; the result is again relative. Example: start 100 and file length 500,
            // seek(-10, 2) moves to absolute 490 and returns 390.
            switch (origin) {
                case 0:
                    file.seek(startOffset + offset);
                    break;
                case 1:
                    file.seek(file.getFilePointer() + offset);
                    break;
                case 2:
                    file.seek(file.length() + offset);
                    break;
            }

            return file.getFilePointer() - startOffset;
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (disposed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", NON_NEGATIVE_MESSAGE);
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", NON_NEGATIVE_MESSAGE);
        }
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        try {
            // The file pointer advances with the write itself, and getPosition reads it directly,
            // so no position is tracked here.
            file.write(buffer, offset, count);
        } catch (IOException e) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * The file is closed only while the stream is not yet disposed and still holds a file. A
     * failed close is only logged, and the finally block still drops the file and sets disposed,
     * so a second call only repeats the base dispose.
     */
    @Override
    protected void dispose(boolean disposing) {
        try {
            if (!disposed && file != null) {
                file.close();
            }
        }
        catch (IOException ex) {
            Debug.writeException(ex);
        }
        finally {
            file = null;
            super.dispose(disposing);
            disposed = true;
        }
    }
}

/*
 * Writes text a char at a time. A subclass supplies getEncoding and overrides write(char), which
 * does nothing here. The array, string, number and object writes all pass through write(char[],
 * int, int) down to that single-char write. Each writeLine form writes its value and then the
 * newLine field. _synchronized wraps a writer in a subclass whose overrides lock on the wrapper
 * and pass the char and string writes to the wrapped writer.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Writes a sequence of chars. A subclass gives {@link #write(char)} and the encoding; the other
 * writes are built on it unless the subclass does better. Lines end with the platform's line
 * separator unless another line end is set.
 */
public abstract class TextWriter implements Disposable
{
    /**
     * Every writeLine form reads this when it runs, so setNewLine affects later lines only. Each
     * writer has its own value, so a synchronized wrapper's line end is separate from the line end
     * of the writer it wraps.
     */
    private String newLine = System.lineSeparator();

    protected TextWriter()
    {
    }

    /**
     * @return the encoding of the written text.
     */
    public abstract ByteEncoder getEncoding();

    /**
     * Does nothing here. Every char, array, string, number and object write ends up in this method
     * through write(char[], int, int), so a subclass that overrides only this method still
     * receives all output.
     */
    public void write(char value)
    {
    }

    public void write(char[] buffer, int index, int count)
    {
        // Writes buffer[index] to buffer[index + count - 1] in order, and count 0 writes nothing.
        // If the range runs past the array, the array access throws after the chars before it have
        // been written.
        for (int i = 0; i < count; i++)
        {
            write(buffer[index + i]);
        }
    }

    public void write(char[] buffer)
    {
        if (buffer != null)
        {
            write(buffer, 0, buffer.length);
        }
    }

    public void write(String value)
    {
        // A null string, like a null array or object, writes nothing, so writeLine((String) null)
        // writes only the line end.
        if (value != null)
        {
            write(value.toCharArray());
        }
    }

    public void write(boolean value)
    {
        // Writes capitalised words, unlike the String.valueOf used for the other primitives, which
        // would give "true" and "false".
        write(value ? "True" : "False");
    }

    public void write(int value)
    {
        write(String.valueOf(value));
    }

    public void write(long value)
    {
        write(String.valueOf(value));
    }

    public void write(float value)
    {
        // String.valueOf gives Java's float text, for example 1.0f gives "1.0" and 1e10f gives
        // "1.0E10".
        write(String.valueOf(value));
    }

    public void write(double value)
    {
        write(String.valueOf(value));
    }

    public void write(Object value)
    {
        if (value != null)
        {
            write(value.toString());
        }
    }

    /**
     * Writes the composite format string with its arguments filled in.
     */
    public void write(String format, Object... args)
    {
        write(StringFormatter.format(format, args));
    }

    public String getNewLine()
    {
        return newLine;
    }

    /**
     * Sets the line end that the writeLine forms write; {@code null} restores the platform's.
     */
    public void setNewLine(String value)
    {
        newLine = value == null ? System.lineSeparator() : value;
    }

    public void writeLine()
    {
        // The line end goes through write(String), so a subclass or wrapper that overrides
        // write(String) receives the whole line end in one call.
        write(newLine);
    }

    public void writeLine(char value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(char[] buffer)
    {
        write(buffer);
        writeLine();
    }

    public void writeLine(char[] buffer, int index, int count)
    {
        write(buffer, index, count);
        writeLine();
    }

    public void writeLine(String value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(boolean value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(int value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(long value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(float value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(double value)
    {
        write(value);
        writeLine();
    }

    public void writeLine(Object value)
    {
        write(value);
        writeLine();
    }

    /**
     * Writes the composite format string with its arguments filled in, then a line end.
     */
    public void writeLine(String format, Object... args)
    {
        write(format, args);
        writeLine();
    }

    public void flush()
    {
    }

    public void close()
    {
        dispose(true);
    }

    @Override
    public void dispose()
    {
        dispose(true);
    }

    protected void dispose(boolean disposing)
    {
    }

    /**
     * @return a writer that passes each call to the given writer under one lock, so that writes
     *     from different threads do not interleave.
     */
    public static TextWriter _synchronized(TextWriter writer)
    {
        // A writer that is already a wrapper is returned unchanged, so wrapping twice adds no
        // second layer.
        return writer instanceof SynchronizedTextWriter ? writer : new SynchronizedTextWriter(writer);
    }

    /**
     * The writer behind {@link #_synchronized(TextWriter)}. The other writes come down to these.
     */
    private static final class SynchronizedTextWriter extends TextWriter
    {
        private final TextWriter inner;

        /**
         * The wrapper holds no lock of its own beyond its monitor, and calls made directly on the
         * inner writer are not locked.
         */
        SynchronizedTextWriter(TextWriter inner)
        {
            this.inner = inner;
        }

        @Override
        public synchronized ByteEncoder getEncoding()
        {
            return inner.getEncoding();
        }

        @Override
        public synchronized void write(char value)
        {
            inner.write(value);
        }

        @Override
        public synchronized void write(char[] buffer, int index, int count)
        {
            inner.write(buffer, index, count);
        }

        @Override
        public synchronized void write(String value)
        {
            inner.write(value);
        }

        @Override
        public synchronized void writeLine(String value)
        {
            // The lock is held across both the value and the line end. The inherited writeLine
            // calls write and writeLine on this wrapper, and those reach the synchronized
            // overrides again on the same monitor, so no other thread's output can fall between
            // them.
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(char value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(char[] buffer)
        {
            super.writeLine(buffer);
        }

        @Override
        public synchronized void writeLine(char[] buffer, int index, int count)
        {
            super.writeLine(buffer, index, count);
        }

        @Override
        public synchronized void writeLine(boolean value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(int value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(long value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(float value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(double value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(Object value)
        {
            super.writeLine(value);
        }

        @Override
        public synchronized void writeLine(String format, Object... args)
        {
            super.writeLine(format, args);
        }

        @Override
        public synchronized void flush()
        {
            inner.flush();
        }

        @Override
        protected synchronized void dispose(boolean disposing)
        {
            // Disposes the wrapped writer whatever the flag is.
            inner.dispose();
        }
    }
}

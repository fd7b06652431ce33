package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.uri.Disposable;

/**
 * Reads a sequence of chars. A subclass gives {@link #read()} and {@link #peek()}; the other
 * reads are built on them unless the subclass does better.
 */
public abstract class TextReader implements Disposable
{
    protected TextReader()
    {
    }

    /**
     * @return the next char without taking it, or -1 at the end.
     */
    public int peek()
    {
        return -1;
    }

    /**
     * @return the next char, or -1 at the end.
     */
    public int read()
    {
        return -1;
    }

    /**
     * Reads up to count chars into the buffer.
     *
     * @return the number of chars read; 0 at the end.
     */
    public int read(char[] buffer, int index, int count)
    {
        int n = 0;
        int c;
        while (n < count && (c = read()) >= 0)
        {
            buffer[index + n++] = (char) c;
        }
        return n;
    }

    /**
     * Reads a line without its terminator, which is "\n", "\r" or "\r\n".
     *
     * @return the line, or {@code null} at the end.
     */
    public String readLine()
    {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = read()) >= 0)
        {
            if (c == '\r' || c == '\n')
            {
                if (c == '\r' && peek() == '\n')
                {
                    read();
                }
                return line.toString();
            }
            line.append((char) c);
        }
        return line.length() > 0 ? line.toString() : null;
    }

    /**
     * @return the chars from here to the end.
     */
    public String readToEnd()
    {
        StringBuilder text = new StringBuilder();
        int c;
        while ((c = read()) >= 0)
        {
            text.append((char) c);
        }
        return text.toString();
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
}

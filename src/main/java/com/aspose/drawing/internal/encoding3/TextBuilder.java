package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * A mutable string of chars, built up by appending. The format forms take composite format
 * strings such as "{0}" and "{0:X2}", as {@link StringFormatter#format(String, Object...)} does.
 */
public class TextBuilder implements CharSequence
{
    private final StringBuilder text;

    public TextBuilder()
    {
        text = new StringBuilder();
    }

    public TextBuilder(int capacity)
    {
        text = new StringBuilder(capacity);
    }

    public TextBuilder(String value)
    {
        text = new StringBuilder(value == null ? "" : value);
    }

    public TextBuilder append(String value)
    {
        text.append(value == null ? "" : value);
        return this;
    }

    public TextBuilder append(char value)
    {
        text.append(value);
        return this;
    }

    public TextBuilder append(char[] value)
    {
        if (value != null)
        {
            text.append(value);
        }
        return this;
    }

    /**
     * Appends count chars of the array from the start index.
     */
    public TextBuilder append(char[] value, int startIndex, int count)
    {
        text.append(value, startIndex, count);
        return this;
    }

    public TextBuilder append(int value)
    {
        text.append(value);
        return this;
    }

    public TextBuilder append(long value)
    {
        text.append(value);
        return this;
    }

    public TextBuilder append(float value)
    {
        text.append(value);
        return this;
    }

    public TextBuilder append(double value)
    {
        text.append(value);
        return this;
    }

    public TextBuilder append(boolean value)
    {
        text.append(value ? "True" : "False");
        return this;
    }

    public TextBuilder append(Object value)
    {
        if (value != null)
        {
            text.append(value);
        }
        return this;
    }

    /**
     * Appends the composite format string with its arguments filled in.
     */
    public TextBuilder append(String format, Object... args)
    {
        return appendFormat(format, args);
    }

    /**
     * Appends the composite format string with its arguments filled in.
     */
    public TextBuilder appendFormat(String format, Object... args)
    {
        text.append(StringFormatter.format(format, args));
        return this;
    }

    public TextBuilder appendChar(char value)
    {
        return append(value);
    }

    public TextBuilder appendInt(int value)
    {
        return append(value);
    }

    public TextBuilder appendNumber(int value)
    {
        return append(value);
    }

    public TextBuilder appendObject(Object value)
    {
        return append(value);
    }

    /**
     * Appends the string as it is.
     */
    public TextBuilder appendRaw(String value)
    {
        return append(value);
    }

    /**
     * Appends a line terminator.
     */
    public TextBuilder appendLine()
    {
        text.append(System.lineSeparator());
        return this;
    }

    /**
     * Appends the string and a line terminator.
     */
    public TextBuilder appendLine(String value)
    {
        return append(value).appendLine();
    }

    /**
     * Replaces every occurrence of oldValue with newValue.
     */
    public TextBuilder replace(String oldValue, String newValue)
    {
        String replaced = text.toString().replace(oldValue, newValue == null ? "" : newValue);
        text.setLength(0);
        text.append(replaced);
        return this;
    }

    /**
     * Replaces every occurrence of oldChar with newChar.
     */
    public TextBuilder replace(char oldChar, char newChar)
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == oldChar)
            {
                text.setCharAt(i, newChar);
            }
        }
        return this;
    }

    /**
     * Removes all chars.
     */
    public TextBuilder clear()
    {
        text.setLength(0);
        return this;
    }

    public int getLength()
    {
        return text.length();
    }

    /**
     * Cuts the text to the length, or pads it with '\0'.
     */
    public void setLength(int value)
    {
        text.setLength(value);
    }

    @Override
    public int length()
    {
        return text.length();
    }

    @Override
    public char charAt(int index)
    {
        return text.charAt(index);
    }

    public void setCharAt(int index, char value)
    {
        text.setCharAt(index, value);
    }

    @Override
    public CharSequence subSequence(int start, int end)
    {
        return text.subSequence(start, end);
    }

    /**
     * Copies count chars from the source index into the array.
     */
    public void getChars(int sourceIndex, char[] destination, int destinationIndex, int count)
    {
        text.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    @Override
    public String toString()
    {
        return text.toString();
    }
}

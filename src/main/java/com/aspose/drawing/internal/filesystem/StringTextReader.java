/*
 * Reads an in-memory string through one cursor, position, which every read method advances and
 * shares with readLine and readToEnd. Closing clears text, and each read method checks text first,
 * so later reads throw an ObjectDisposedException. The length is fixed when the reader is built.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.io2.ParamMarker;
import com.aspose.drawing.internal.io2.ParameterMarker;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Reads characters from a string.
 */
@SerializableAttribute
public class StringTextReader extends TextReader
{
	private String text;
	private int position;
	/**
	 * Captured once; position stays between 0 and this value.
	 */
	private final int length;

	public StringTextReader(String s)
	{
		super();
		if (s == null)
		{
			throw new ArgumentNullException("s");
		}
		text = s;
		position = 0;
		this.length = s.length();
	}

	@Override
	public void close()
	{
		dispose(true);
	}

	@Override
	protected void dispose(boolean disposing)
	{
		// A null text marks the reader as closed for all read methods.
		text = null;
		super.dispose(disposing);
	}

	@Override
	public int peek()
	{
		if (text == null)
		{
			throwIfClosed();
		}
		if (position >= length)
		{
			return -1;
		}
		return text.charAt(position);
	}

	@Override
	public int read()
	{
		if (text == null)
		{
			throwIfClosed();
		}
		if (position >= length)
		{
			return -1;
		}
		return text.charAt(position++);
	}

	@Override
	public int read(@ParameterMarker @ParamMarker char[] buffer, int index, int count)
	{
		if (text == null)
		{
			throwIfClosed();
		}
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (buffer.length - index < count)
		{
			throw new ArgumentException();
		}
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException();
		}
		// Clamps count to the characters left: with length 10, position 8 and count 5, two
		// characters are copied and 2 is returned; at the end it returns 0.
		if (position > length - count)
		{
			count = length - position;
		}
		StringFormatter.copyTo(text, position, buffer, index, count);
		position += count;
		return count;
	}

	static char[] newLineChars;

	@Override
	public String readLine()
	{
		if (text == null)
		{
			throwIfClosed();
		}
		if (position >= text.length())
		{
			return null;
		}
		if (newLineChars == null)
		{
			newLineChars = new char[] { '\n', '\r' };
		}
		int i = StringFormatter.indexOfAny(text, newLineChars, position);
		if (i == -1)
		{
			// No line break remains, so the rest of the text is the last line.
			return readToEnd();
		}
		else
		{
			// A "\r\n" pair counts as one break: for "ab\r\ncd" from 0, i is 2, "ab" is returned
			// and position moves to 4; a lone '\r' or '\n' skips one.
			boolean crlf = text.charAt(i) == '\r' && ((i + 1) < text.length()) && text.charAt(i + 1) == '\n';
			String result = StringFormatter.substring(text, position, i - position);
			this.position = i + (crlf ? 2 : 1);
			return result;
		}

	}

	@Override
	public String readToEnd()
	{
		if (text == null)
		{
			throwIfClosed();
		}
		String result = StringFormatter.substring(text, position, length - position);
		position = length;
		return result;
	}

	static void throwIfClosed()
	{
		throw new ObjectDisposedException("StringReader", "Cannot read from a closed StringReader");
	}
}

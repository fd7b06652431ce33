/*
 * Hands out the replacement string of an EncoderReplacementFallback one char at a time. Either
 * fallback overload rewinds to the start and marks the buffer active, getNextChar and movePrevious
 * then walk the text, and reset makes it inactive again so that the next fallback is accepted.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

public final class EncoderReplacementFallbackBuffer extends EncoderFallbackBuffer
{
	private String text;
	private int position;
	private boolean active;

	public EncoderReplacementFallbackBuffer(EncoderReplacementFallback fallback)
	{
		if (fallback == null)
		{
			throw new ArgumentNullException("fallback");
		}
		text = fallback.getReplacementString();
		position = 0;
	}

	@Override
	public int getRemaining()
	{
		// While inactive this reports zero, even though position may be nonzero.
		return active ? (text.length() - position) : 0;
	}

	@Override
	public boolean fallback(char charUnknown, int index)
	{
		return prepare(index);
	}

	@Override
	public boolean fallback(char charUnknownHigh, char charUnknownLow, int index)
	{
		return prepare(index);
	}

	private boolean prepare(int index)
	{
		// A new fallback is refused while a previous replacement is active and still has unread
		// chars, unless reset ran in between.
		if (active && getRemaining() != 0)
		{
			throw new ArgumentException("Reentrant Fallback method invocation occured. It might be because either this FallbackBuffer is incorrectly shared by multiple threads, invoked inside Encoding recursively, or Reset invocation is forgotten.");
		}
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		active = true;
		position = 0;
		// An empty replacement string gives false, meaning there is nothing to emit.
		return text.length() > 0;
	}

	@Override
	public char getNextChar()
	{
		if (!active)
		{
			// Character.MIN_VALUE ('\0') marks "no char" here and past the end alike.
			return Character.MIN_VALUE;
		}
		else if (position >= text.length())
		{
			return Character.MIN_VALUE;
		}
		else
		{
			return text.charAt(position++);
		}
	}

	@Override
	public boolean movePrevious()
	{
		if (position == 0)
		{
			return false;
		}
		else
		{
			position--;
			return true;
		}
	}

	@Override
	public void reset()
	{
		active = false;
		position = 0;
	}
}

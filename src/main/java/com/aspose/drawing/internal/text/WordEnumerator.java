/*
 * Splits a string into runs of consecutive characters that CharacterUtils.isLowercase classifies
 * alike. Each hasNext call advances past one run and builds it into a WordBuffer, read back
 * through getCurrent or next, so calling hasNext twice skips a run; reset restarts from the first
 * character.
 */
package com.aspose.drawing.internal.text;

public class WordEnumerator implements com.aspose.drawing.system.collections.Generic.IGenericEnumerator
{
	public WordEnumerator(String text)
	{
		this.text = text;
		length = text.length();
	}
	private final int length;
	private int position = -1;
	private String text;

	@Override
	public final void dispose()
	{
		text = null;
	}

	@Override
	public final boolean hasNext()
	{
		// position marks the last consumed character; an empty string gives -1 == -1 and ends at
		// once.
		if (position == length - 1)
		{
			return false;
		}
		position++;
		char ch = text.charAt(position);
		current = new WordBuffer(com.aspose.drawing.internal.uri.CharacterUtils.isLowercase((char)ch));
		current.append((char)ch);
		char[] next = {ch};
		// A run grows while the next character's classification matches that of the first
		// character.
		while (hasCharAhead(next))
		{
			boolean nextSpace = com.aspose.drawing.internal.uri.CharacterUtils.isLowercase(next[0]);
			if ((current.getSpace() && nextSpace) || (!current.getSpace() && !nextSpace))
			{
				position++;
				current.append(next[0]);
			}
			else
			{
				break;
			}
		}
		return true;
	}

	// Stores the character after the current position in ch[0], if there is one.
	private boolean hasCharAhead(char[] ch)
	{
		int nextIndex = position + 1;
		if (nextIndex < length)
		{
			ch[0] = text.charAt(nextIndex);
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final void reset()
	{
		position = -1;
		current = null;
	}
	private WordBuffer current;

	public final WordBuffer getCurrent()
	{
		return current;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next()
	{
		return getCurrent();
	}
}

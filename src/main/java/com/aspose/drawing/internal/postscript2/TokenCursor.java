/*
 * Forward-only index over a TokenSource that starts before the first token at -1; moveNext
 * advances while a next index exists, so a source of length 3 yields positions 0, 1 and 2, and an
 * empty source yields none.
 */
package com.aspose.drawing.internal.postscript2;

import com.aspose.drawing.internal.parsing.TokenSource;

public class TokenCursor
{
	protected TokenSource source;
	protected int position;

	public TokenCursor(TokenSource source)
	{
		this.source = source;
		this.position = -1;
	}

	public final boolean moveNext()
	{
		if (position < source.getLength() - 1)
		{
			position++;
			return true;
		}
		return false;
	}

	public final int getPosition()
	{
		return position;
	}

	public final long getLength()
	{
		return source.getLength();
	}

	public final TokenSource getSource()
	{
		return source;
	}
}

package com.aspose.drawing.internal.matchers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.matching.TokenMatcher;

/**
 * The brackets matcher.
 */
public class BracketMatcher extends TokenMatcher
{
	/**
	 * The text.
	 */
	private String text;
	
	/**
	 * The buffer.
	 */
	private TextBuilder buffer;
	
	/**
	 * The current depth.
	 */
	private int depth;

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param parent The parent.
	 * @param input The input.
	 */
	public BracketMatcher(TokenMatcher parent, byte[]input)
	{
		super(parent, input);
		// Greedy, so "]" right at the start ends the match with empty text and no byte advanced.
		setGreedy(true);
		startMarkers = new byte[][] { ByteEncoder.getInstance().encode("[") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().encode("]") };
		buffer = new TextBuilder();
	}

	/**
	 * Gets the text.
	 *
	 * @return The text.
	 */
	public final String getText()
	{
		return text;
	}

	/**
	 * Sets the text.
	 *
	 * @param value The text.
	 */
	public final void setText(String value)
	{
		text = value;
	}

	/**
	 * Resets this instance.
	 */
	@Override
	public void reset()
	{
		text = null;
		buffer = new TextBuilder();
		depth = 0;
		super.reset();
	}

	/**
	 * Matches the end marker at the specified position.
	 *
	 * @param pos The position.
	 * @param endPos The end position.
	 * @return The matched marker.
	 */
	@Override
	protected byte[] matchEndMarker(int pos, int[] endPos)
	{
		endPos[0] = -1;
		// Match end only if on zero depth.
		byte[] close = ByteEncoder.getInstance().encode("]");
		// Nested brackets raise depth first, so in "[a[b]c]" the inner "]" is skipped and the text
		// is "a[b]c".
		if(com.aspose.drawing.internal.bytes.ByteStrings.matchesAt(input, pos, close) && depth == 0)
		{
			// The end is the closing bracket; the parent's pos++ steps past it.
			endPos[0] = pos;
			return close;
		}
		return null;
	}

	/**
	 * Advances to the next state.
	 *
	 * @param pos The position.
	 */
	@Override
	protected void advance(int pos)
	{
		// Increment depth on each [ character, decrement on each ] character.
		if ((input[pos] & 0xFF) == ((byte)'['))
		{
			depth++;
		}
		else if ((input[pos] & 0xFF) == ((byte)']'))
		{
			depth--;
		}

		buffer.append(ByteEncoder.getInstance().decode(new byte[] { input[pos] }));
		super.advance(pos);
	}

	/**
	 * Notifies about the end.
	 */
	@Override
	protected void notifyEnd()
	{
		// Text must be read in the end listener; the reset that follows sets it back to null.
		text = buffer.toString();
		super.notifyEnd();
	}
}

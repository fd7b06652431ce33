package com.aspose.drawing.internal.matchers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.matching.TokenMatcher;

/**
 * The brace matcher.
 */
public class BraceMatcher extends TokenMatcher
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
	public BraceMatcher(TokenMatcher parent, byte[] input)
	{
		super(parent, input);
		// Greedy, so a closing brace right at the start ends the match with empty text and no byte
		// advanced.
		setGreedy(true);
		startMarkers = new byte[][] { ByteEncoder.getInstance().encode("{") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().encode("}") };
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
		byte[] close = ByteEncoder.getInstance().encode("}");
		// depth counts only braces opened after the start marker, so in "{a{b}c}" the inner "}" is
		// passed over and the text is "a{b}c".
		if(com.aspose.drawing.internal.bytes.ByteStrings.matchesAt(input, pos, close) && depth == 0)
		{
			// The end is the closing brace itself; the parent's pos++ then moves past it.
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
		// Increment depth on each { character, decrement on each } character.
		if ((input[pos] & 0xFF) == ((byte)'{'))
		{
			depth++;
		}
		else if ((input[pos] & 0xFF) == ((byte)'}'))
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
		// Text is captured before listeners run; the reset after notifyEnd clears it again.
		text = buffer.toString();
		super.notifyEnd();
	}
}

package com.aspose.drawing.internal.matchers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.regex.Regex;

/**
 * The letter matcher.
 */
public class LetterMatcher extends TokenMatcher
{
	/**
	 * Matched against one decoded byte at a time.
	 */
	private static final Regex LETTER_PATTERN = new Regex("[a-zA-Z]", 0);
	
	/**
	 * The string value.
	 */
	private String text;
	
	/**
	 * The buffer.
	 */
	private TextBuilder buffer;

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param parent The parent.
	 * @param input The input.
	 */
	public LetterMatcher(TokenMatcher parent, byte[] input)
	{
		super(parent, input);
		startMarkers = new byte[0][];
		// Only a space or the end of input ends the match; digits and punctuation after the first
		// letter are consumed as well.
		endMarkers = new byte[][] { ByteEncoder.getInstance().encode(" ") };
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
		super.reset();
	}

	/**
	 * Matches the start marker at the specified position.
	 *
	 * @param pos The position.
	 * @param startMarker The start marker.
	 * @param startPos The start position.
	 * @return The matched indicator.
	 */
	@Override
	protected boolean matchStartMarker(int pos, byte[][] startMarker, int[] startPos)
	{
		// Start on a letter, otherwise fall back to the start markers.
		if(LETTER_PATTERN.isMatch(ByteEncoder.getInstance().decode(new byte[] { input[pos] })))
		{
			// For "ab c" starting at 0, the text is "ab" and endPos is 2, the space; the parent
			// resumes at 3.
			startPos[0] = pos;
			startMarker[0] = new byte[0];
			return true;
		}
		else
		{
			// The start markers are empty, so this fallback never matches; only letters start a
			// match.
			return super.matchStartMarker(pos, startMarker, startPos);
		}
	}

	/**
	 * Advances to the next state.
	 *
	 * @param pos The position.
	 */
	@Override
	protected void advance(int pos)
	{
		buffer.append(ByteEncoder.getInstance().decode(new byte[] { input[pos] }));
		super.advance(pos);
	}

	/**
	 * Notifies about the end.
	 */
	@Override
	protected void notifyEnd()
	{
		text = buffer.toString();
		super.notifyEnd();
	}
}

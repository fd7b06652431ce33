package com.aspose.drawing.internal.matchers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.matching.TokenMatcher;

/**
 * The word matcher.
 */
public class WordMatcher extends TokenMatcher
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
	 * Initializes a new instance of the class.
	 *
	 * @param parent The parent.
	 * @param input The input.
	 */
	public WordMatcher(TokenMatcher parent, byte[] input)
	{
		super(parent, input);
		// The start never depends on markers, because matchStartMarker is overridden to succeed at
		// any position.
		startMarkers = new byte[0][];
		endMarkers = new byte[][] { ByteEncoder.getInstance().encode(" "), ByteEncoder.getInstance().encode("{"), ByteEncoder.getInstance().encode("["),  ByteEncoder.getInstance().encode("\r"),  ByteEncoder.getInstance().encode("\n")};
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
		// Always match start of the word at the current position.
		startPos[0] = pos;
		// startPos equals pos, so the current byte belongs to the word.
		startMarker[0] = new byte[0];
		return true;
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
		// With one-byte markers, the base result is the marker's own position.
		byte[] marker = super.matchEndMarker(pos, endPos);
		if(marker != null)
		{
			// Step back when the word ends at a '{' or '[' marker so it is processed again.
			if (!((input[endPos[0]] & 0xFF) == (ByteEncoder.getInstance().encode(" ")[0] & 0xFF)) && !((input[endPos[0]] & 0xFF) == (ByteEncoder.getInstance().encode("\r")[0] & 0xFF)) && !((input[endPos[0]] & 0xFF) == (ByteEncoder.getInstance().encode("\n")[0] & 0xFF)))
			{
				// For "abc{" the base end is 3; stepping back to 2 lets the parent's pos++ land on
				// the "{" so a brace or bracket child can start there.
				endPos[0] = pos - 1;
			}
		}
		return marker;
	}

	/**
	 * Advances to the next state.
	 *
	 * @param pos The position.
	 */
	@Override
	protected void advance(int pos)
	{
		// Spaces are not added to the word text.
		if (!((input[pos] & 0xFF) == ((byte)' ')))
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
		// Once disabled, a parent skips it until setEnabled(true) is called; otherwise it would
		// match at every position it is offered.
		setEnabled(false);
		super.notifyEnd();
	}
}

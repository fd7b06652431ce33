package com.aspose.drawing.internal.matchers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.matching.TokenMatcher;

/**
 * The path segment matcher.
 */
public class PathSegmentMatcher extends TokenMatcher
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
	public PathSegmentMatcher(TokenMatcher parent, byte[] input)
	{
		super(parent, input);
		// startPos lands just past "/", so the slash is not in the text.
		startMarkers = new byte[][] { ByteEncoder.getInstance().encode("/") };
		// For "/Name x" the child starts at 1, reads "Name" and ends at the space at index 5; the
		// parent resumes at 6.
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
		// Valid only inside the end listener; match resets it afterwards.
		text = buffer.toString();
		super.notifyEnd();
	}
}

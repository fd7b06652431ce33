package com.aspose.drawing.internal.matchers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.matching.TokenMatcher;

/**
 * The numbers matcher.
 */
public class NumberMatcher extends TokenMatcher
{
	/**
	 * The value.
	 */
	private double value;
	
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
	public NumberMatcher(TokenMatcher parent, byte[] input)
	{
		super(parent, input);
		startMarkers = new byte[0][];
		endMarkers = new byte[0][];
		buffer = new TextBuilder();
	}

	/**
	 * Gets the value.
	 *
	 * @return The value.
	 */
	public final double getValue()
	{
		return value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value The value.
	 */
	public final void setValue(double value)
	{
		this.value = value;
	}

	/**
	 * Resets this instance.
	 */
	@Override
	public void reset()
	{
		// This literal is -Double.MAX_VALUE. getValue returns it outside the end listener, since
		// match resets after notifying.
		value = -0x1.fffffffffffffP+1023;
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
		startPos[0] = -1;
		startMarker[0] = null;
		// Start with number if current byte is valid for number start.
		if(com.aspose.drawing.internal.type1.crypto.PsNumberParser.isNumberAt(input, pos))
		{
			// The first numeric byte itself is part of the number, as no marker is skipped.
			startPos[0] = pos;
			startMarker[0] = new byte[0];
			return true;
		}
		return false;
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
		// Try to match number and if current byte is invalid for number go to preceding byte.
		endPos[0] = -1;
		// For "12 x" starting at 0, the space at 2 ends the number with endPos 1; the parent's
		// pos++ then resumes at 2.
		if (!com.aspose.drawing.internal.type1.crypto.PsNumberParser.isNumberAt(input, pos))
		{
			// End of number.
			endPos[0] = pos - 1;
			// The empty marker only signals success; endMarkers stays unused because this method
			// is overridden.
			return new byte[0];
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
		buffer.append(ByteEncoder.getInstance().decode(new byte[] { input[pos] }));
		super.advance(pos);
	}

	/**
	 * Notifies about the end.
	 */
	@Override
	protected void notifyEnd()
	{
		// The whole buffered text is parsed once, at the end.
		value = com.aspose.drawing.internal.type1.crypto.PsNumberParser.parseReal(buffer.toString());
		super.notifyEnd();
	}
}

package com.aspose.drawing.internal.matching;

/**
 * The token matcher.
 */
public abstract class TokenMatcher
	implements EndListener
{
	/**
	 * The parent.
	 */
	private final TokenMatcher parent;
	
	/**
	 * The input text.
	 */
	protected byte[] input;

	/**
	 * The child matchers.
	 */
	private TokenMatcher[] children;

	/**
	 * The enable indicator.
	 */
	private boolean enabled;

	/**
	 * The end of input indicator.
	 */
	private boolean endOfInput;

	/**
	 * The end inclusive indicator.
	 */
	private boolean endInclusive;

	/**
	 * The greedy indicator.
	 */
	private boolean greedy;

	/**
	 * The end listener.
	 */
	private EndListener endListener;

	/**
	 * The start listener.
	 */
	private StartListener startListener;
	
	/**
	 * The start markers.
	 */
	protected byte[][] startMarkers;
	
	/**
	 * The end markers.
	 */
	protected byte[][] endMarkers;
	
	/**
	 * The start position of the current match.
	 */	
	protected int position;

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param parent The parent.
	 * @param input The input.
	 */
	public TokenMatcher(TokenMatcher parent, byte[] input)
	{
		this.input = input;
		// An empty array rather than null lets match iterate the children when none are set.
		children = new TokenMatcher[0];
		enabled = true;
		endOfInput = false;
		endInclusive = false;
		greedy = false;
		this.parent = parent;
	}

	/**
	 * Gets the parent.
	 *
	 * @return The parent.
	 */
	public final TokenMatcher getParent()
	{
		return parent;
	}
	
	/**
	 * Gets the start markers.
	 *
	 * @return The start markers.
	 */
	public final byte[][] getStartMarkers()
	{
		return startMarkers;
	}
	
	/**
	 * Gets the end markers.
	 *
	 * @return The end markers.
	 */
	public final byte[][] getEndMarkers()
	{
		return endMarkers;
	}

	/**
	 * Gets the children.
	 *
	 * @return The children.
	 */
	public final TokenMatcher[] getChildren()
	{
		return children;
	}

	/**
	 * Sets the children.
	 *
	 * @param value The children.
	 */
	public final void setChildren(TokenMatcher[] value)
	{
		// Old children lose this as end listener before the new ones gain it; a null value fails
		// in attachChildren.
		detachChildren();
		children = value;
		attachChildren();
	}

	/**
	 * Gets a value indicating whether this is enabled.
	 *
	 * @return The enabled indicator.
	 */
	public final boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets a value indicating whether this is enabled.
	 *
	 * @param value The enabled indicator.
	 */
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/**
	 * Gets a value indicating whether this is end of input.
	 *
	 * @return The end of input indicator.
	 */
	protected final boolean isEndOfInput()
	{
		return endOfInput;
	}

	/**
	 * Sets a value indicating whether this is end of input.
	 *
	 * @param value The end of input indicator.
	 */
	protected final void setEndOfInput(boolean value)
	{
		endOfInput = value;
	}

	/**
	 * Gets a value indicating whether this is greedy.
	 *
	 * @return The greedy indicator.
	 */
	public final boolean isGreedy()
	{
		return greedy;
	}

	/**
	 * Sets a value indicating whether this is greedy.
	 *
	 * @param value The greedy indicator.
	 */
	public final void setGreedy(boolean value)
	{
		greedy = value;
	}

	/**
	 * Gets a value indicating whether this is end inclusive.
	 *
	 * @return The end inclusive indicator.
	 */
	protected final boolean isEndInclusive()
	{
		return endInclusive;
	}

	/**
	 * Sets a value indicating whether this is end inclusive.
	 *
	 * @param value The end inclusive indicator.
	 */
	protected final void setEndInclusive(boolean value)
	{
		endInclusive = value;
	}

	/**
	 * Gets the end listener.
	 *
	 * @return The end listener.
	 */
	public final EndListener getEndListener()
	{
		return endListener;
	}

	/**
	 * Sets the end listener.
	 *
	 * @param value The end listener.
	 */
	public final void setEndListener(EndListener value)
	{
		endListener = value;
	}

	/**
	 * Gets the start listener.
	 *
	 * @return The start listener.
	 */
	public final StartListener getStartListener()
	{
		return startListener;
	}

	/**
	 * Sets the start listener.
	 *
	 * @param value The start listener.
	 */
	public final void setStartListener(StartListener value)
	{
		startListener = value;
	}

	/**
	 * Performs the matching.
	 *
	 * @param start The start position.
	 * @param endPos The end position.
	 */
	public void match(int start, int[] endPos)
	{
		// Reset runs both before and after a match, so per-match state exists only between
		// notifyStart and notifyEnd.
		reset();
		notifyStart();
		position = start;

		int pos = start;
		byte[] startMarker = null;
		int startPos = 0;
		// A greedy matcher whose end marker already matches at start skips the loop entirely; a
		// non-greedy one always advances at least one byte.
		if(!isGreedy() || matchEndMarker(pos, endPos) == null)
		{
			int endMatchedPos = 0;
			do
			{
				// The current byte is fed to this matcher before any child is tried, including the
				// byte where a child starts.
				advance(pos);

				// Find matching child and delegate to it.
				TokenMatcher childMatched = null;
				for(TokenMatcher child : getChildren())
				{
					byte[][] tempRef_startMarker = new byte[][]{ startMarker };
					int[] tempRef_startPos = new int[]{ startPos };
					boolean result = child.isEnabled() && child.matchStartMarker(pos, tempRef_startMarker, tempRef_startPos);
					startMarker = tempRef_startMarker[0];
					startPos = tempRef_startPos[0];
					if(result)
					{
						childMatched = child;
						int[] tempRef_endMatchedPos = new int[]{ endMatchedPos };
						// The child resumes just past its start marker and reports its end through
						// endMatchedPos, where this matcher continues.
						childMatched.match(startPos, tempRef_endMatchedPos);
						endMatchedPos = tempRef_endMatchedPos[0];
						pos = endMatchedPos;
						break;
					}
				}

				// The end position of an end-inclusive child is processed again.
				if(childMatched == null || !childMatched.isEndInclusive())
				{
					pos++;
				}
			}
			while(matchEndMarker(pos, endPos) == null && pos < input.length - 1);
		}
		// The loop stops at index input.length - 1, which is checked for an end marker but not
		// advanced. Without an end marker, the position reached becomes the end.
		if(endPos[0] == -1 && pos >= input.length - 1)
		{
			endPos[0] = pos;
		}
		// Listeners must read results inside onMatchEnd, because the reset that follows clears
		// subclass text, values and counters.
		notifyEnd();
		reset();
	}

	/**
	 * Resets this instance.
	 */
	public void reset()
	{
		setEndOfInput(false);

		// Reset number of matched elements if matcher has cardinality value.
		MatchCounter cardinalityMatcher = com.aspose.drawing.internal.arrays4.TypeHelper.asInstance(this, com.aspose.drawing.internal.matching.MatchCounter.class);
		if(cardinalityMatcher != null)
		{
			// A limit of Integer.MIN_VALUE makes count >= limit always true, so without a
			// parent-supplied limit the first end marker is accepted.
			cardinalityMatcher.setCount(0);
			cardinalityMatcher.setLimit(Integer.MIN_VALUE);
		}
	}

	/**
	 * Matches the start marker at the specified position.
	 *
	 * @param pos The position.
	 * @param startMarker The start marker.
	 * @param startPos The start position.
	 * @return The matched indicator.
	 */
	protected boolean matchStartMarker(int pos, byte[][] startMarker, int[] startPos)
	{
		startMarker[0] = null;
		startPos[0] = -1;
		// Find first element with matching start position.
		for(byte[] marker : getStartMarkers())
		{
			// Markers are tried in array order and the first match wins; for example, marker "/"
			// at pos 4 gives startPos 5.
			if (com.aspose.drawing.internal.bytes.ByteStrings.matchesAt(input, pos, marker))
			{
				startPos[0] = pos + marker.length;
				startMarker[0] = marker;
				return true;
			}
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
	protected byte[] matchEndMarker(int pos, int[] endPos)
	{
		// Match end marker. If markers are not defined then there is no end match.
		for(byte[] marker : getEndMarkers())
		{
			// The end-of-input flag is seen only inside this loop, so a matcher with no end
			// markers never ends on it.
			if(isEndOfInput())
			{
				endPos[0] = pos;
				return new byte[0];
			}
			else if(com.aspose.drawing.internal.bytes.ByteStrings.matchesAt(input, pos, marker))
			{
				// If matcher has cardinality then match element only once it has been matched at least limit times.
				MatchCounter cardinalityMatcher = com.aspose.drawing.internal.arrays4.TypeHelper.asInstance(this, com.aspose.drawing.internal.matching.MatchCounter.class);
				// A marker matched before the count reaches the limit is skipped, and the next
				// marker is tried.
				if(cardinalityMatcher == null || cardinalityMatcher.getCount() >= cardinalityMatcher.getLimit())
				{
					if(!isEndInclusive())
					{
						// Exclusive ends point at the marker's last byte: a 2-byte marker at pos
						// 10 gives 11. Inclusive ends point at its first byte, so the parent
						// revisits it.
						endPos[0] = pos + marker.length - 1;
					}
					else
					{
						endPos[0] = pos;
					}
					return marker;
				}
			}
		}
		endPos[0] = -1;
		return null;
	}

	/**
	 * Notifies about the match.
	 */
	protected void notifyStart()
	{
		// If matcher has cardinality value then take the limit from the top of the parent's values.
		MatchCounter cardinalityMatcher = com.aspose.drawing.internal.arrays4.TypeHelper.asInstance(this, com.aspose.drawing.internal.matching.MatchCounter.class);
		if(cardinalityMatcher != null)
		{
			ValueListHolder cardinalityHolder = com.aspose.drawing.internal.arrays4.TypeHelper.asInstance(getParent(), com.aspose.drawing.internal.matching.ValueListHolder.class);
			if(cardinalityHolder != null && cardinalityHolder.getValues().size() > 0)
			{
				// The limit is peeked, not popped, so siblings see the same top value; a
				// non-Double value leaves the limit from reset in place.
				Object limit = cardinalityHolder.getValues().peek();
				if(com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(limit, Double.class))
				{
					cardinalityMatcher.setLimit(com.aspose.drawing.internal.arrays4.TypeHelper.toInt(com.aspose.drawing.internal.arrays4.TypeHelper.castTo(limit, double.class).doubleValue()));
				}
			}
		}

		if(getStartListener() != null)
		{
			getStartListener().onMatchStart(this);
		}
	}

	/**
	 * Notifies about the end.
	 */
	protected void notifyEnd()
	{
		if(getEndListener() != null)
		{
			getEndListener().onMatchEnd(this);
		}
	}

	/**
	 * Notifies about the end of matching.
	 *
	 * @param match The match.
	 */
	@Override
	public void onMatchEnd(Object match)
	{
		// Do nothing.
	}

	/**
	 * Advances to the next state.
	 *
	 * @param pos The position.
	 */
	protected void advance(int pos)
	{
		// Increment number of matched elements if matcher has cardinality value.
		MatchCounter cardinalityMatcher = com.aspose.drawing.internal.arrays4.TypeHelper.asInstance(this, com.aspose.drawing.internal.matching.MatchCounter.class);
		if(cardinalityMatcher != null)
		{
			// This counts loop steps, so a child match spanning many bytes adds only one.
			cardinalityMatcher.setCount(cardinalityMatcher.getCount() + 1);
		}
	}

	/**
	 * Attaches this to the children.
	 */
	private void attachChildren()
	{
		for (TokenMatcher child : children)
			child.setEndListener(this);
	}

	/**
	 * Detaches this from the children.
	 */
	private void detachChildren()
	{
		if (children != null)
		{
			for (TokenMatcher child : children)
				child.setEndListener(null);
		}
	}
}

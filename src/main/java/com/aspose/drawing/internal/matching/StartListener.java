package com.aspose.drawing.internal.matching;

/**
 * The match start listener.
 */
public interface StartListener
{
	/**
	 * Notifies about match start.
	 *
	 * @param match The match.
	 */
	void onMatchStart(Object match);
}

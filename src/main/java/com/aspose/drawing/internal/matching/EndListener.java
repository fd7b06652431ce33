package com.aspose.drawing.internal.matching;

/**
 * The end listener.
 */
public interface EndListener
{
	/**
	 * Notifies about match end.
	 *
	 * @param match The match.
	 */
	void onMatchEnd(Object match);
}

/*
 * Ordered list of Match objects filled by package code through add; getMatch indexes straight into
 * the list and throws IndexOutOfBoundsException outside 0..count-1.
 */
package com.aspose.drawing.internal.regex;

import java.util.ArrayList;
import java.util.Iterator;

public class MatchCollection implements Iterable<Match>
{
	private ArrayList<Match> m = new ArrayList<Match>();

	void add(Match match)
	{
		this.m.add(match);
	}

	public int getCount()
	{
		return this.m.size();
	}

	public Match getMatch(int matchNum)
	{
		return this.m.get(matchNum);
	}

	@Override
	public Iterator<Match> iterator()
	{
		return this.m.iterator();
	}
}

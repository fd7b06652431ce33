package com.aspose.drawing.internal.regex;

import com.aspose.drawing.system.collections.Generic.List;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Match extends Group
{

	private Matcher matcher;
	private MatchResult result;
	private boolean success;
	private GroupCollection groups;

	Match(Pattern pattern, String input)
	{
		// The Group text here is the whole input. Match overrides value, start, length and success
		// with values of the match found here, kept apart from the matcher.
		super(input, pattern.pattern(), false);
		this.matcher = pattern.matcher(input);
		this.success = this.matcher.find();
		this.result = this.matcher.toMatchResult();
	}

	Match(Pattern pattern, String input, int i)
	{
		super(input, pattern.pattern(), false);
		this.matcher = pattern.matcher(input);
		// find(i) resets the matcher and searches from index i. An i below 0 or above the input
		// length throws IndexOutOfBoundsException.
		this.success = this.matcher.find(i);
		this.result = this.matcher.toMatchResult();
	}

	/**
	 * The matcher must hold a match on entry, or group() throws IllegalStateException. The
	 * following find moves it to the next match, which this object then reports.
	 */
	private Match(Matcher matcher)
	{
		super(matcher.group(), false);
		this.matcher = matcher;
		this.success = this.matcher.find();
		this.result = this.matcher.toMatchResult();
	}

	public GroupCollection getGroups()
	{
		if (groups == null)
		{
			List<String> names = splitGroups();
			this.groups = new GroupCollection(this, names);
		}
		return this.groups;
	}

	/**
	 * Returns the whole pattern first, then the body of each outermost capturing group without its
	 * parentheses. For "a(b(c))(?:d)(e)" it gives "a(b(c))(?:d)(e)", "b(c)" and "e"; nested groups
	 * get no entry.
	 */
	private List<String> splitGroups()
	{
		// split Group in several strings using ( + )
		String pattern = this.pattern;
		List<String> result = new List<String>();
		int depth = 0;

		// list of positions start,end  correspond to group ranges
		List<Range> ranges = new List<Range>();
		Range groupRange = new Range();
		// Counts unescaped '[' minus ']'; parentheses inside a character class are ignored.
		int inCharClassSection = 0;

		final int len = pattern.length();
		for (int i = 0; i < len; i++)
		{
			// if char sequence not backslashed
			if (pattern.charAt(i) == '[' && !isEscaped(pattern, i))
			{
				inCharClassSection++;
			}
			else if (pattern.charAt(i) == ']' && !isEscaped(pattern, i))
			{
				inCharClassSection--;
			}
			else if (inCharClassSection <= 0)
			{
				if (pattern.charAt(i) == '(')
				{
					depth++;
					if (depth <= 1)
					{
						if (isEscaped(pattern, i)) // escaped open parenthesis
						{							
							continue;							
						}						
						if (pattern.charAt(i + 1) == '?') // special group (?...)
						{							
							continue;							
						}
						if (i > 0 && pattern.charAt(i - 1) == '\\')
						{
							if (i > 1 && pattern.charAt(i - 2) != '\\')
							{							
								continue;
							}								
						}
						groupRange.start = i + 1;
					}					
				}
				else if (pattern.charAt(i) == ')')
				{
					depth--;
					if (depth <= 0)
					{
						if (pattern.charAt(i - 1) == '\\')
						{
							if (!(i > 1 && pattern.charAt(i - 2) == '\\'))
							{								
								continue;
							}
						}
						// start stays -1 when the opening '(' was skipped, as for (?:...), so its
						// closing ')' adds no range.
						if (groupRange.start >= 0)
						{
							groupRange.end = i;
							ranges.add(groupRange);
							groupRange = new Range();
						}
					}
				}
			}
		}

		result.addItem(pattern); // whole pattern
		for (Range range : ranges) // groups
		{
			String groupStringPart = pattern.substring(range.start, range.end);
			result.add(groupStringPart);			
		}

		return result;
	}

	/**
	 * An odd run of backslashes right before index means escaped: one backslash gives true, two
	 * give false.
	 */
	private boolean isEscaped(String s, int index)
	{
		boolean escaped = false;
		while (--index >= 0 && s.charAt(index) == '\\')
			escaped = !escaped;

		return escaped;
	}

	@Override
	public boolean isSuccess()
	{
		return this.success;
	}

	@Override
	public int getStart()
	{
		return this.result.start();
	}

	@Override
	public int getLength()
	{
		return this.result.end() - this.result.start();
	}

	@Override
	public String getValue()
	{
		return this.result.group();
	}

	@Override
	public String toString()
	{
		return getValue();
	}

	/**
	 * Valid only after a successful match. The new Match shares this matcher, finds this match in
	 * it again and advances it; this Match keeps reporting its own match, and its groups are read
	 * before that.
	 */
	public Match nextMatch()
	{
		getGroups();
		this.matcher.find(getStart());
		return new Match(this.matcher);
	}

	private class Range // Helper class to enclose group location in the string
	{
		private int start;
		private int end;

		private Range()
		{
			this.start = -1;
			this.end = -1;
		}

		private Range(int start, int end)
		{
			this.start = start;
			this.end = end;
		}
	}

	public static Matcher getMatcher(Match match)
	{
		if (match == null)
		{
			return null;
		}
		return match.matcher;
	}

	/**
	 * Null gives null. Otherwise the result describes the match after the one the matcher held on
	 * entry.
	 */
	public static Match fromMatcher(Matcher matcher)
	{
		if (matcher == null)
		{
			return null;
		}
		return new Match(matcher);
	}
}

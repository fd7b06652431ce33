package com.aspose.drawing.internal.regex;

import java.util.regex.Pattern;

/**
 * A compiled regular expression. The options are {@link RegexFlags} values, which are the
 * java.util.regex flags they stand for.
 */
public class Regex
{
	private final Pattern pattern;

	public Regex(String pattern)
	{
		this(pattern, 0);
	}

	public Regex(String pattern, int options)
	{
		this.pattern = Pattern.compile(pattern, options);
	}

	/**
	 * Whether the expression matches anywhere in the input.
	 */
	public boolean isMatch(String input)
	{
		return this.pattern.matcher(input).find();
	}

	/**
	 * The first match in the input; a failed match when there is none.
	 */
	public Match match(String input)
	{
		return new Match(this.pattern, input);
	}

	/**
	 * Every match in the input, in order; an empty match moves the search on by one character.
	 */
	public MatchCollection matches(String input)
	{
		MatchCollection result = new MatchCollection();
		int position = 0;
		while (position <= input.length())
		{
			Match match = new Match(this.pattern, input, position);
			if (!match.isSuccess())
			{
				break;
			}
			result.add(match);
			int end = match.getStart() + match.getLength();
			position = match.getLength() == 0 ? end + 1 : end;
		}
		return result;
	}

	/**
	 * The first match of the pattern in the input.
	 */
	public static Match match(String input, String pattern, int options)
	{
		return new Regex(pattern, options).match(input);
	}

	/**
	 * The input with every match of the pattern replaced; $1, $2 ... in the replacement stand
	 * for the groups.
	 */
	public static String replace(String input, String pattern, String replacement)
	{
		return Pattern.compile(pattern).matcher(input).replaceAll(replacement);
	}
}

package com.aspose.drawing.internal.regex;

import java.util.HashMap;
import java.util.Stack;

class GroupNameParser
{
	private final Stack<ParseState> stack = new Stack<ParseState>();

	private ParseState state = ParseState.Scan;
	private int depth = 0;
	private final StringBuilder nameBuffer = new StringBuilder(50);

	/**
	 * Maps each name in (?<name>...) to the count of '(' opened up to and including its group,
	 * counting non-capturing ones too. For "(a)(?<x>b)" x maps to 2. An empty pattern gives an
	 * empty map.
	 */
	HashMap<String, Integer> parseGroupNames(String pattern)
	{
		HashMap<String, Integer> nameToIndex = new HashMap<String, Integer>();
		this.state = ParseState.Scan;
		this.stack.clear();
		this.stack.push(state);

		// Stops one short of the end so that next is always valid; the last character is read only
		// as next.
		for (int i = 0; i < pattern.length() - 1; i++)
		{
			char current = pattern.charAt(i);
			char next = pattern.charAt(i + 1);

			switch (current)
			{
				case '\\':
					// skip next character (to bypass any possible special meaning)
					i++;
					break;

				case '(':
					// A '(' inside brackets, braces or a group name neither opens a group nor
					// raises depth.
					if (this.state == ParseState.Scan || this.state == ParseState.InParenthesis)
					{
						pushState(ParseState.InParenthesis);
						this.nameBuffer.delete(0, nameBuffer.length()); // a new group is started so that the name buffer must be cleared
						this.depth++; // number of groups opened so far
					}
					break;

				case ')':
					// popState changes nothing unless the current state matches, so stray closers
					// are ignored.
					popState(ParseState.InParenthesis);
					break;

				case '?':
					if (this.state == ParseState.InParenthesis && next == '<'
							&& (i + 2 >= pattern.length() || (pattern.charAt(i + 2) != '=' && pattern.charAt(i + 2) != '!')))
					{
						// named group of the form (?<name>pattern)
						pushState(ParseState.InGroupName);
						i++;
					}
					break;

				case '[':
					if (this.state != ParseState.InSquareBracket)
					{
						pushState(ParseState.InSquareBracket);
					}
					break;

				case ']':
					popState(ParseState.InSquareBracket);
					break;

				case '{':
					if (this.state != ParseState.InSquareBracket)
					{
						pushState(ParseState.InBrace);
					}
					break;

				case '}':
					popState(ParseState.InBrace);
					break;

				case '>':
					// A name is stored only when '>' ends an open group name and the name is
					// non-empty. A repeated name overwrites the earlier index.
					if (popState(ParseState.InGroupName) && this.nameBuffer.length() > 0)
					{
						// Put the (String, Integer) tuple to the map
						nameToIndex.put(this.nameBuffer.toString(), depth);
					}
					break;

				default:
					if (this.state == ParseState.InGroupName)
					{
						// group name is being parsed
						this.nameBuffer.append(current);
					}
			}
		}

		return nameToIndex;
	}

	private void pushState(ParseState newState)
	{
		this.stack.push(this.state);
		this.state = newState;
	}

	private boolean popState(ParseState expectedState)
	{
		if (this.state == expectedState)
		{
			this.state = this.stack.pop();
			return true;
		}
		return false;
	}

	enum ParseState
	{
		Scan,
		InParenthesis, // parenthesis
		InSquareBracket, // square bracket
		InBrace, // left brace
		InGroupName // group name
	}
}

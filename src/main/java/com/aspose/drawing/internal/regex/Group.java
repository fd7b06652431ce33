/*
 * Holds a captured group's text and success flag, plus the sub-pattern and input needed to build
 * its captures on demand. getValue and getLength report the stored text directly instead of
 * slicing by start. On its first call, getCaptures runs populateCaptures, which compiles the
 * sub-pattern, collects every successive find in the input, and wraps each as a Capture spanning
 * its whole string.
 */
package com.aspose.drawing.internal.regex;

import com.aspose.drawing.system.collections.Generic.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Group extends Capture
{
	private CaptureCollection captures;
	private boolean success;
	private String text;
	protected int index = 0;
	protected String pattern;
	private String input;

	/**
	 * Shared instance for failed or out-of-range groups: empty text, no success.
	 */
	static Group Empty = new Group("", false);

	public Group(String text, boolean success)
	{
		this(text, "", success);
	}

	Group(String text, String pattern, boolean success)
	{
		super(text);
		this.text = text;
		this.success = success;
		this.pattern = pattern;
	}

	Group(String text, String pattern, boolean success, int index)
	{
		this(text, pattern, success);
		this.index = index;
	}

	public Group(String text, String input, String pattern, boolean success, int index)
	{
		super(text);
		this.text = text;
		this.success = success;
		this.index = index;
		this.input = input;
		this.pattern = pattern;
	}

	public boolean isSuccess()
	{
		return this.success;
	}

	@Override
	public String getValue()
	{
		return this.text;
	}

	@Override
	public int getLength()
	{
		return this.text.length();
	}

	protected void populateCaptures()
	{
		try
		{
			Pattern pattern = Pattern.compile(this.pattern);
			Matcher matcher = pattern.matcher(this.input);
			List<String> matchStrings = new List<String>();

			while (matcher.find())
			{
				matchStrings.add(matcher.group());
			}

			int size = matchStrings.size();
			this.captures = new CaptureCollection(size);

			for (int i = 0; i < size; i++)
			{
				this.captures.setCapture(new Capture(matchStrings.get(i), 0, matchStrings.get(i).length()), i);
			}
		}
		catch (NullPointerException e)
		{
			this.captures = new CaptureCollection(0);
		}
	}

	public CaptureCollection getCaptures()
	{
		if (this.captures == null)
		{
			populateCaptures();
		}
		return this.captures;
	}
}

package com.aspose.drawing.internal.regex;

public final class RegexFlags
{
	public final static int IGNORE_CASE = 66; // same value as Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
	public final static int MULTILINE = 8; // same value as Pattern.MULTILINE
	public final static int COMMENTS = 4; // same value as Pattern.COMMENTS
	/**
	 * These three are 0, so OR-ing them into Pattern flags changes nothing.
	 */
	public final static int EXPLICIT_CAPTURE = 0;
	public final static int COMPILED = 0;
	public final static int RIGHT_TO_LEFT = 0;
}

/*
 * Common base for the font parsers here. It ties each parser to the shared ParseContext, whose
 * data all parsers read. Construction fails at once when that data is null. Any runtime failure
 * during match is wrapped in a ParserException that names the concrete parser class and a trace of
 * where it was.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.parsererrors.ParserException;
import com.aspose.drawing.internal.parsererrors.ParserTrace;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.type12.ParserMessages;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class ParserBase extends TokenMatcher
{
	/**
	 * Shared by a parser and its children; detachChildren returns it so subclasses can read its
	 * size and active flag.
	 */
	private final ParseContext source;

	protected ParserBase(ParseContext source, ParserBase parent)
	{
		// The data is passed to the superclass before the null check, because Java requires the
		// super call first; a null still ends construction with an exception.
		super(parent, source.getData());

		this.source = source;
		if (source.getData() == null)
		{
			throw new ParserException(StringFormatter.format(ParserMessages.EMPTY_CONTENT_ERROR, new Object[]{ObjectUtils.getType(this).getName()}));
		}
	}

	public final ParseContext detachChildren()
	{
		return this.source;
	}

	@Override
	public void match(int start, int[] end)
	{
		try
		{
			// The base class matching calls advance and the child callbacks of the subclass, so
			// errors from those reach the catch below.
			super.match(start, end);
		}
		catch(RuntimeException e)
		{
			// The original exception is kept as the cause, and the message names the runtime class
			// rather than ParserBase.
			throw new ParserException(StringFormatter.format(ParserMessages.PARSE_ERROR, new Object[]{StringFormatter.concat(new String[]{ObjectUtils.getType(this).getName(), new ParserTrace().describe(this)})}), e);
		}
	}
}

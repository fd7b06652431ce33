/*
 * Parses a PostScript array definition that begins at the word "array" and ends at "def",
 * "readonly def", "ND" or "|-" followed by a line break. Inside that span it uses two child
 * parsers, one for a for statement and one for "dup ... put" elements. Each finished child adds
 * one item to the shared stack in arrayTokens. Once the first element has been parsed, the
 * for-statement child is switched off, so later numbers are read only as parts of elements.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.postscript.StackHolder;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class ArrayDefParser extends ParserBase
{
	/**
	 * Collects one item per finished child; reset replaces it with an empty holder, so each array
	 * starts empty.
	 */
	private StackHolder arrayTokens;

	public ArrayDefParser(ParseContext source, ParserBase parent)
	{
		super(source, parent);
		this.setEndInclusive(true);

		this.startMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("array")};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("def"), ByteEncoder.getInstance().getBytes("readonly def"), ByteEncoder.getInstance().getBytes("ND\r"), ByteEncoder.getInstance().getBytes("ND\n"), ByteEncoder.getInstance().getBytes("|-\r"), ByteEncoder.getInstance().getBytes("|-\n")};

		// The order is fixed: index 0 is the for-statement parser, which onMatchEnd disables by
		// index.
		super.setChildren(new TokenMatcher[]{new ForStatementParser(source, this), new ArrayElementParser(source, this)});
	}

	public final StackHolder attachChildren()
	{
		return this.arrayTokens;
	}

	public final void setArrayTokens(StackHolder listener)
	{
		this.arrayTokens = listener;
	}

	@Override
	public void reset()
	{
		this.arrayTokens = new StackHolder();
		super.reset();
	}

	@Override
	protected void advance(int pos)
	{
		super.advance(pos);
	}

	@Override
	public void onMatchEnd(Object value)
	{
		ArrayElementParser element;
		if ((element = TypeHelper.tryCast(value, ArrayElementParser.class)) != null)
		{
			// Disabling the for-statement child at index 0 stops it from starting again on numbers
			// inside later elements, because ForStatementParser starts at any number.
			super.getChildren()[0].setEnabled(false);
			this.arrayTokens.getStack().addItem(element.attachChildren());
		}
		else
		{
			ForStatementParser forStatement;
			if ((forStatement = TypeHelper.tryCast(value, ForStatementParser.class)) != null)
			{
				this.arrayTokens.getStack().addItem(forStatement.attachChildren());
			}
		}

		// Passed on to the base class after the item is stored, for any child type.
		super.onMatchEnd(value);
	}
}

/*
 * Reads a PostScript for loop that starts at the first number and ends at "for". It has no start
 * marker. matchStartMarker is overridden so that any position where a number begins opens the
 * match. The raw bytes are stored as a StackItem value with count 1. The parser then disables
 * itself, so after one match it does not start again, since nothing here enables it.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.postscript.StackItem;
import com.aspose.drawing.internal.type1.crypto.PsNumberParser;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class ForStatementParser extends ParserBase
{
	private StackItem values;

	private ObjectList stack;

	public ForStatementParser(ParseContext source, ParserBase parent)
	{
		super(source, parent);

		// Empty, because starting is decided by matchStartMarker below.
		this.startMarkers = new byte[][]{};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("for")};
	}

	public final StackItem attachChildren()
	{
		return this.values;
	}

	public final void setValues(StackItem listener)
	{
		this.values = listener;
	}

	@Override
	public void reset()
	{
		this.values = new StackItem();
		this.stack = new ObjectList();
		super.reset();
	}

	@Override
	protected boolean matchStartMarker(int pos, byte[][] marker, int[] parsedMarkerEnd)
	{
		// Both outputs are cleared first, so a false result leaves no old marker behind.
		parsedMarkerEnd[0] = -1;
		marker[0] = null;
		if (PsNumberParser.isNumberAt(this.input, pos))
		{
			// The marker is empty and ends at pos, so the number that triggered the start is
			// collected as part of the statement.
			parsedMarkerEnd[0] = pos;
			marker[0] = new byte[]{};
			return true;
		}

		return false;
	}

	@Override
	protected void advance(int pos)
	{
		this.stack.addItem(Byte.valueOf(input[pos]));
		super.advance(pos);
	}

	@Override
	protected void notifyEnd()
	{
		// The collected bytes, from the first number through the end, become the item's value.
		this.values.setValue(TypeHelper.castTo(stack.toTypedArray(TypeHelper.typeOf(byte.class)), byte[].class));
		this.values.setCount(1);
		this.setEnabled(false);
		super.notifyEnd();
	}
}

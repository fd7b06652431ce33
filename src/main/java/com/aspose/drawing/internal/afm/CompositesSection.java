/*
 * Gathers the lines between "StartComposites" and "EndComposites" plus a line ending into a
 * DictHolder. Its single child, a CompositeCharSection, reports each finished "CC" line through
 * onMatchEnd. That method stores the line's text as a keyless DictEntry of value type 0, keeping
 * input order.
 */
package com.aspose.drawing.internal.afm;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fontparser2.ParserBase;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.postscript.DictEntry;
import com.aspose.drawing.internal.postscript.DictHolder;

/// <summary>
/// Composites Section Parser
/// </summary>
public class CompositesSection extends ParserBase
{
	private DictHolder composites;

	public final DictHolder attachChildren()
	{
		return composites;
	}

	public final void setComposites( DictHolder value)
	{
		this.composites = value;
	}

	public CompositesSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("StartComposites") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("EndComposites\r\n"), ByteEncoder.getInstance().getBytes("EndComposites\r"), ByteEncoder.getInstance().getBytes("EndComposites\n") };
		super.setChildren( new TokenMatcher[] { new CompositeCharSection(context, this) } );
	}

	@Override
	public void reset()
	{
		// The holder is recreated on each reset so results from an earlier parse are not mixed in;
		// onMatchEnd relies on it being non-null.
		this.setComposites(new DictHolder());
		super.reset();
	}

	@Override
	protected void advance(int inputPosition)
	{
		super.advance(inputPosition);
	}

	@Override
	public void onMatchEnd(Object sender)
	{
		// Senders other than the CompositeCharSection child add nothing here but still reach the
		// base onMatchEnd.
		CompositeCharSection compositeChar = TypeHelper.tryCast(sender, CompositeCharSection.class);
		if (compositeChar != null)
		{
			DictEntry entry = new DictEntry();
			entry.setValue(compositeChar.attachChildren());
			entry.setValueType(0);
			this.attachChildren().getEntries().addEntry(entry);
		}
		super.onMatchEnd(sender);
	}
}

/*
 * Gathers the key/value results of a single KeyParser child into a DictEntryList. It has no
 * markers of its own. Each time the KeyParser finishes, onMatchEnd appends the entry it built, and
 * attachChildren returns the list.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.postscript.DictEntryList;

public class FontInfoSection extends ParserBase
{
	private DictEntryList fontTable;

	public FontInfoSection(ParseContext context)
	{
		super(context, null);
		super.setChildren( new ParserBase[] { new KeyParser(context, this, true, true) } );
		startMarkers = new byte[ 0 ][];
		endMarkers = new byte[ 0 ][];
	}

	public final DictEntryList attachChildren()
	{
		return fontTable;
	}

	public final void setEndListener( DictEntryList value)
	{
		fontTable = value;
	}

	@Override
	public void reset()
	{
		// A new list on each reset keeps entries from an earlier parse out.
		this.setEndListener(new DictEntryList());
		super.reset();
	}

	@Override
	public void onMatchEnd(Object sender)
	{
		KeyParser keyParser = TypeHelper.tryCast(sender, KeyParser.class);
		if (keyParser != null)
		{
			this.attachChildren().addEntry(keyParser.attachChildren());
		}
		super.onMatchEnd(sender);
	}

	@Override
	protected void advance(int inputPosition)
	{
		super.advance(inputPosition);
	}
}

/*
 * Parses a PostScript dictionary block from "dict begin" or "dict dup begin" to "end". A single
 * KeyParser child reads each "/key value def" entry. Each finished entry is added to the
 * DictHolder returned by attachChildren.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.postscript.DictHolder;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class DictParser extends ParserBase
{
	private DictHolder entries;

	public DictParser(ParseContext source, ParserBase parent)
	{
		this(source, parent, false);
	}

	public DictParser(ParseContext source, ParserBase parent, boolean nested)
	{
		super(source, parent);
		this.setEndInclusive(true);

		this.startMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("dict begin"), ByteEncoder.getInstance().getBytes("dict dup begin")};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("end")};

		// The nested flag goes into KeyParser's allowDict argument, so it controls whether entry
		// values may themselves be dictionaries; KeyParser's own nested argument is always false
		// here.
		super.setChildren(new TokenMatcher[]{new KeyParser(source, this, nested, false)});
	}

	public final DictHolder attachChildren()
	{
		return this.entries;
	}

	public final void setEntries(DictHolder value)
	{
		this.entries = value;
	}

	@Override
	public void reset()
	{
		// A new holder per reset, so entries from a previous dictionary are not carried over.
		this.entries = new DictHolder();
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
		KeyParser key;
		if ((key = TypeHelper.tryCast(value, KeyParser.class)) != null)
		{
			// The DictEntry built by the key parser is added as it finishes, so entries keep their
			// input order.
			this.entries.getEntries().addEntry(key.attachChildren());
		}

		super.onMatchEnd(value);
	}
}

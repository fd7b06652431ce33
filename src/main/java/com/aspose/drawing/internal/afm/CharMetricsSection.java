/*
 * Collects the lines between "StartCharMetrics" and "EndCharMetrics" plus a line ending into a
 * DictHolder. Its only child is a CharCodeSection. Each time that child finishes a line,
 * onMatchEnd wraps the line's text in a keyless DictEntry of value type 0 and appends it, so the
 * entries keep the order the lines appear in.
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
/// Character Metrics Section Parser
/// </summary>
public class CharMetricsSection extends ParserBase
{
	private DictHolder charMetrics;

	public final DictHolder attachChildren()
	{
		return charMetrics;
	}

	public final void setCharMetrics( DictHolder value)
	{
		this.charMetrics = value;
	}

	public CharMetricsSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("StartCharMetrics") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("EndCharMetrics\r\n"), ByteEncoder.getInstance().getBytes("EndCharMetrics\r"), ByteEncoder.getInstance().getBytes("EndCharMetrics\n") };
		super.setChildren(new TokenMatcher[] {new CharCodeSection(context, this) });
	}

	@Override
	public void reset()
	{
		// A fresh DictHolder on each reset keeps entries from an earlier parse out of the result;
		// onMatchEnd writes into it, so it must be non-null before any child line ends.
		this.setCharMetrics(new DictHolder());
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
		CharCodeSection charCode = TypeHelper.tryCast(sender, CharCodeSection.class);
		if (charCode != null)
		{
			DictEntry entry = new DictEntry();
			entry.setValue(charCode.attachChildren());
			entry.setValueType(0);
			this.attachChildren().getEntries().addEntry(entry);
		}
		super.onMatchEnd(sender);
	}
}

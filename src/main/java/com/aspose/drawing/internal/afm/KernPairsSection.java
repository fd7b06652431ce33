/*
 * Collects every "KPX" line between "StartKernPairs" and "EndKernPairs" plus a line ending into a
 * DictHolder. Its only child is a KernPairLineSection. When one ends, onMatchEnd stores its text
 * as a keyless DictEntry of value type 0, so the holder lists the pairs in input order.
 * KernDataSection takes this holder by reference.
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
/// Kern Pairs Section Parser
/// </summary>
public class KernPairsSection extends ParserBase
{
	private DictHolder kernPairs;

	public final DictHolder attachChildren()
	{
		return kernPairs;
	}

	public final void setKernPairs( DictHolder value)
	{
		this.kernPairs = value;
	}

	public KernPairsSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("StartKernPairs") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("EndKernPairs\r\n"), ByteEncoder.getInstance().getBytes("EndKernPairs\r"), ByteEncoder.getInstance().getBytes("EndKernPairs\n") };
		super.setChildren( new TokenMatcher[] { new KernPairLineSection(context, this) } );
	}

	@Override
	public void reset()
	{
		// A new holder on each reset leaves any holder already handed to KernDataSection
		// untouched.
		this.setKernPairs(new DictHolder());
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
		KernPairLineSection kernPairLine = TypeHelper.tryCast(sender, KernPairLineSection.class);
		if (kernPairLine != null)
		{
			DictEntry entry = new DictEntry();
			entry.setValue(kernPairLine.attachChildren());
			entry.setValueType(0);
			this.attachChildren().getEntries().addEntry(entry);
		}
		super.onMatchEnd(sender);
	}
}

/*
 * Parses the block between "StartKernData" and "EndKernData" plus a line ending, keeping two
 * results, kern pairs and track kern, each a DictHolder. Its children are a KernPairsSection and a
 * TrackKernHandler. onMatchEnd points the matching field at the holder the finished child built
 * instead of copying its entries. FontMetricsSection reads both fields when this section ends.
 */
package com.aspose.drawing.internal.afm;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fontparser2.ParserBase;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.postscript.DictHolder;

/// <summary>
/// Kern Data Section Parser
/// </summary>
public class KernDataSection extends ParserBase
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

	private DictHolder trackKern;

	public final DictHolder getTrackKern()
	{
		return trackKern;
	}

	public final void setTrackKern( DictHolder value)
	{
		this.trackKern = value;
	}

	public KernDataSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("StartKernData") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("EndKernData\r\n"), ByteEncoder.getInstance().getBytes("EndKernData\r"), ByteEncoder.getInstance().getBytes("EndKernData\n") };
		super.setChildren( new TokenMatcher[] { new KernPairsSection(context, this), new TrackKernHandler(context, this) } );
	}

	@Override
	public void reset()
	{
		// Both holders start empty, so a block that lacks one of the subsections still yields an
		// empty holder rather than null.
		this.setKernPairs(new DictHolder());
		//references a different instance
		this.setTrackKern(new DictHolder());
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
		KernPairsSection kernPairsSection;
		if ((kernPairsSection = TypeHelper.tryCast(sender, KernPairsSection.class)) != null)
		{
			// From here the field refers to the child's holder object itself, not a copy of its
			// entries.
			this.setKernPairs(kernPairsSection.attachChildren());
		}
		else
		{
			TrackKernHandler trackKernHandler;
			if ((trackKernHandler = TypeHelper.tryCast(sender, TrackKernHandler.class)) != null)
			{
				this.setTrackKern(trackKernHandler.getDictHolder());
			}
		}
		super.onMatchEnd(sender);
	}
}

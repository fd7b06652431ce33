/*
 * Parses a block that runs from "StartTrackKern" to an "EndTrackKern" line and hands each inner
 * line to one TrackKernLineSection child. Each time that child finishes a match, onMatchEnd wraps
 * the section's attachChildren result in a DictEntry with value type 0 and appends it to the
 * current DictHolder. The holder field starts null and is created only by reset or supplied
 * through setDictHolder, so one of these must run before any section completes.
 */
package com.aspose.drawing.internal.afm;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fontparser2.ParserBase;
import com.aspose.drawing.internal.postscript.DictEntry;
import com.aspose.drawing.internal.postscript.DictHolder;

/** 
 <summary>
 "StartTrackKern" command processor
 </summary>
*/
public class TrackKernHandler extends ParserBase 
{
	private DictHolder dictHolder;
	
	public TrackKernHandler(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		
		startMarkers = new byte[][] { ByteEncoder.getInstance().encode("StartTrackKern") };
		// The end marker is given with CRLF, CR and LF endings, so the block closes whichever line
		// ending the file uses.
		endMarkers = new byte[][] { ByteEncoder.getInstance().encode("EndTrackKern\r\n"), 
			ByteEncoder.getInstance().encode("EndTrackKern\r"), 
			ByteEncoder.getInstance().encode("EndTrackKern\n") };
		
		super.setChildren(new TokenMatcher[] { new TrackKernLineSection(context, this)});
	}
	
	public final DictHolder getDictHolder()
	{
		return dictHolder;
	}
	public final void setDictHolder(DictHolder value)
	{
		dictHolder = value;
	}

	@Override
	public void reset()
	{
		// A new holder on every reset keeps entries from an earlier parse out of the next one.
		dictHolder = new DictHolder();
		super.reset();
	}

	@Override
	protected void advance(int pos)
	{
		super.advance(pos);
	}
	
	@Override
	public void onMatchEnd(Object sender)
	{
		// Only completions sent by a TrackKernLineSection add an entry; for any other sender the
		// cast yields null and only the base handling runs.
		TrackKernLineSection thisSection = TypeHelper.<TrackKernLineSection>as(sender, TrackKernLineSection.class);
		if (thisSection != null)
		{
			DictEntry entry = new DictEntry();
			entry.setValue((Object)(thisSection.attachChildren()));
			entry.setValueType(0);
			getDictHolder().getEntries().addEntry(entry);
		}
		// The base handler runs in every case, after any entry has been appended.
		super.onMatchEnd(sender);
	}
}

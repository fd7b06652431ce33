/*
 * Captures one track-kern line as text. The line opens at the "TrackKern" marker, ends at the
 * first CR LF, CR or LF, and has no children. advance decodes each byte separately into a buffer,
 * and notifyEnd turns it into the string attachChildren returns.
 */
package com.aspose.drawing.internal.afm;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fontparser2.ParserBase;
import com.aspose.drawing.internal.matching.TokenMatcher;

/// <summary>
/// Track Kern Line Section Parser
/// </summary>
public class TrackKernLineSection extends ParserBase
{
	private String text;

	public final String attachChildren()
	{
		return text;
	}

	public final void setText( String value)
	{
		this.text = value;
	}

	private TextBuilder buffer;

	public TrackKernLineSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("TrackKern") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("\r\n"), ByteEncoder.getInstance().getBytes("\r"), ByteEncoder.getInstance().getBytes("\n") };
		super.setChildren( new TokenMatcher[ 0 ] );
	}

	@Override
	public void reset()
	{
		// Text is null between reset and notifyEnd, and the fresh buffer drops any earlier line's
		// bytes.
		this.setText(null);
		buffer = new TextBuilder();
		super.reset();
	}

	@Override
	protected void advance(int inputPosition)
	{
		// Bytes are decoded one at a time, so each input byte adds its own piece to the buffer.
		buffer.append(ByteEncoder.getInstance().getString(new byte [] { input[inputPosition] } ));
		super.advance(inputPosition);
	}

	@Override
	public void onMatchEnd(Object sender)
	{
		super.onMatchEnd(sender);
	}

	@Override
	protected void notifyEnd()
	{
		this.setText(buffer.toString());
		super.notifyEnd();
	}
}

/*
 * Reads the rest of a line as text with no start marker, since matchStartMarker accepts the
 * current position with an empty marker. Decoded bytes collect in a buffer through advance, and
 * notifyEnd stores them as the string attachChildren returns. FontHeaderSection uses this string
 * as the value of a header line.
 */
package com.aspose.drawing.internal.afm;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fontparser2.ParserBase;

/// <summary>
/// Parser for a single Text Line
/// </summary>
public class TextLineSection extends ParserBase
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

	public TextLineSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		setEndInclusive(true);
		startMarkers = new byte[ 0 ][];
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("\r\n"), ByteEncoder.getInstance().getBytes("\r"), ByteEncoder.getInstance().getBytes("\n") };
		// The buffer is created here as well as in reset, so advance has a buffer to write into
		// even before the first reset.
		buffer = new TextBuilder();
	}

	@Override
	public void reset()
	{
		this.setText(null);
		buffer = new TextBuilder();
		super.reset();
	}

	@Override
	protected boolean matchStartMarker(int inputPosition, byte[][] startMarker, int[] startPosition)
	{
		startPosition[ 0 ] = inputPosition;
		startMarker[ 0 ] = new byte[ 0 ];
		return true;
	}

	@Override
	protected void advance(int inputPosition)
	{
		buffer.append(ByteEncoder.getInstance().getString(new byte [] { input[inputPosition] } ));
		super.advance(inputPosition);
	}

	@Override
	protected void notifyEnd()
	{
		this.setText(buffer.toString());
		super.notifyEnd();
	}
}

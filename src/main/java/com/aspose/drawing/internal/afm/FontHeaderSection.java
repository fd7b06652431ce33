/*
 * Parses one header line of the metrics file into a single key/value DictEntry, with no start
 * marker, since matchStartMarker accepts any position. Its children are a WordMatcher over the
 * context data and two TextLineSection parsers. The word becomes the entry key and a line's text
 * becomes the value, and the line ends at CR LF, CR or LF. FontMetricsSection reads the entry
 * through attachChildren.
 */
package com.aspose.drawing.internal.afm;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fontparser2.ParserBase;
import com.aspose.drawing.internal.matchers.WordMatcher;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.matching.ValueListHolder;
import com.aspose.drawing.internal.postscript.DictEntry;

/// <summary>
/// Font Header Section Parser
/// </summary>
public class FontHeaderSection extends ParserBase implements ValueListHolder
{
	private DictEntry values;

	public final DictEntry attachChildren()
	{
		return values;
	}

	public final void setStartListener( DictEntry value)
	{
		this.values = value;
	}

	private ObjectStack header;

	@Override
	public final ObjectStack getValues()
	{
		return header;
	}

	@Override
	public final void setValues( ObjectStack value)
	{
		this.header = value;
	}

	public FontHeaderSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		startMarkers = new byte[ 0 ][];
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("\r\n"), ByteEncoder.getInstance().getBytes("\r"), ByteEncoder.getInstance().getBytes("\n") };
		ObjectList tempVar = new ObjectList();
		tempVar.add(new WordMatcher(this, context.getData()));
		tempVar.add(new TextLineSection(context, this));
		tempVar.add(new TextLineSection(context, this));
		super.setChildren( TypeHelper.cast(tempVar.toArray(TypeHelper.toType(TokenMatcher.class)), TokenMatcher[].class) );
	}

	@Override
	public void reset()
	{
		// Both the entry and the value stack are replaced on each reset, and the WordMatcher child
		// is enabled again before the base reset runs.
		this.setStartListener(new DictEntry());
		this.setValues(new ObjectStack());
		super.getChildren()[ 0 ].setEnabled(true);
		super.reset();
	}

	@Override
	protected boolean matchStartMarker(int inputPosition, byte[][] startMarker, int[] startPosition)
	{
		// Always succeeds with an empty marker at the current position, so a header line can begin
		// wherever matching is tried.
		startPosition[ 0 ] = inputPosition;
		startMarker[ 0 ] = new byte[ 0 ];
		return true;
	}

	@Override
	protected void advance(int inputPosition)
	{
		super.advance(inputPosition);
	}

	@Override
	public void onMatchEnd(Object sender)
	{
		WordMatcher wordMatcher;
		if ((wordMatcher = TypeHelper.tryCast(sender, WordMatcher.class)) != null)
		{
			this.values.setKey(wordMatcher.getText());
		}
		else
		{
			TextLineSection textLine;
			if ((textLine = TypeHelper.tryCast(sender, TextLineSection.class)) != null)
			{
				// If both TextLineSection children finish, the second value overwrites the first;
				// the value type is 0 in either case.
				this.values.setValue(textLine.attachChildren());
				this.values.setValueType(0);
			}
		}
		super.onMatchEnd(sender);
	}
}

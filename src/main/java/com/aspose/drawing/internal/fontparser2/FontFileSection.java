package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.postscript.DictEntryList;

/// <summary>
/// Font File Tokenizer
/// </summary>
public class FontFileSection extends ParserBase
{
	private byte[] data;

	public final byte[] attachChildren()
	{
		return data;
	}

	public final void setData( byte[] value)
	{
		this.data = value;
	}

	private DictEntryList tableData;

	public final DictEntryList getTableData()
	{
		return tableData;
	}

	public final void setEndListener( DictEntryList value)
	{
		tableData = value;
	}

	public FontFileSection(ParseContext context)
	{
		/// <summary>
		/// Constructor
		/// </summary>
		/// <param name="context"> IN: Parsing Context </param>
		super(context, null);
		// KeyParser results fill the table data, while EexecParser output becomes the section's
		// data.
		super.setChildren( new ParserBase[] { new KeyParser(context, this, true, true), new EexecParser(context, this) } );
		startMarkers = new byte[ 0 ][];
		endMarkers = new byte[ 0 ][];
	}

	public final void parseSection()
	{
		/// <summary>
		/// Parse Section from the start of the input
		/// </summary>

		byte[][] startMarker = new byte [][] {null};
		int[] startPosition = new int[] {0};
		// The overridden start match always succeeds, so matching always runs from position 0.
		boolean isStart = this.matchStartMarker(0,startMarker, startPosition);
		byte[] startMarker_ = startMarker[ 0 ];
		int startPosition_ = startPosition[ 0 ];
		if (isStart)
		{
			int[] endPosition = new int[] {0};
			super.match(startPosition_,endPosition);
			int endPosition_ = endPosition[ 0 ];
		}
	}

	/**
	 * Always matches at inputPosition with an empty marker, so the section begins wherever it is
	 * tried.
	 */
	@Override
	protected boolean matchStartMarker(int inputPosition, byte[][] startMarker, int[] startPosition)
	{
		/// <summary>
		/// Match for Start marker
		/// </summary>
		/// <param name="inputPosition">IN: Start position</param>
		/// <param name="startMarker">OUT: Actual start marker</param>
		/// <param name="startPosition">OUT: Actual start position</param>
		/// <returns>TRUE: A match was found. FALSE: No match</returns>
		startPosition[ 0 ] = inputPosition;
		startMarker[ 0 ] = new byte[ 0 ];
		return true;
	}

	@Override
	protected byte[] matchEndMarker(int inputPosition, int[] endPosition)
	{
		/// <summary>
		/// Match for End Marker
		/// </summary>
		/// <param name="inputPosition"> IN: Start position </param>
		/// <param name="endPosition"> OUT: End position </param>
		/// <returns> Actual end marker or NULL if no endmarker found</returns>
		endPosition[ 0 ] = -1;
		// The section ends only at the last input byte. At every other position endPosition stays
		// -1 and null is returned. With empty input the target is -1, which no position from 0
		// reaches.
		if (inputPosition == input.length - 1)
		{
			endPosition[ 0 ] = inputPosition;
			return new byte[ 0 ];
		}
		return null;
	}

	@Override
	public void reset()
	{
		// Reset gives a fresh table and clears data before the base reset.
		this.setEndListener(new DictEntryList());
		this.setData(null);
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
		KeyParser keyParser;
		if ((keyParser = TypeHelper.tryCast(sender, KeyParser.class)) != null)
		{
			getTableData().addEntry(keyParser.attachChildren());
		}
		EexecParser eexecParser;
		// This is not an else branch, so both checks run for every sender. A later EexecParser
		// match replaces data taken from an earlier one.
		if ((eexecParser = TypeHelper.tryCast(sender, EexecParser.class)) != null)
		{
			this.setData(eexecParser.attachChildren());
		}
		super.onMatchEnd(sender);
	}
}

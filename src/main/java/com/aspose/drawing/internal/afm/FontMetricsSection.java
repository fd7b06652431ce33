/*
 * Drives the parse of a whole metrics file, from "StartFontMetrics" to "EndFontMetrics", into one
 * DictHolder. parseSection looks for the start marker from offset 0 and, on success, runs the base
 * match from there. The child sections for character metrics, kerning, composites and header lines
 * report back through onMatchEnd. That method turns each report into entries of the metrics
 * holder, in the order the reports arrive, so getMetrics holds the result once parseSection
 * returns.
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
/// Font Metrics Section Parser
/// </summary>
public class FontMetricsSection extends ParserBase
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

	private DictHolder metrics;

	public final DictHolder getMetrics()
	{
		return metrics;
	}

	public final void setMetrics( DictHolder value)
	{
		this.metrics = value;
	}

	public FontMetricsSection(ParseContext context)
	{
		/// <summary>
		/// Constructor
		/// </summary>
		/// <param name="context"> IN: Parsing Context </param>
		super(context, null);
		super.setChildren( new TokenMatcher[] { new CharMetricsSection(context, this), new KernDataSection(context, this), new CompositesSection(context, this), new FontHeaderSection(context, this) } );
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("StartFontMetrics") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("EndFontMetrics") };
	}

	public final void parseSection()
	{
		/// <summary>
		/// Parse Section from the start of the input
		/// </summary>

		byte[][] startMarker = new byte [][] {null};
		int[] startPosition = new int[] {0};
		// The start marker is searched from offset 0; when it is not found, match never runs and
		// the metrics holder stays as reset left it.
		boolean isStart = this.matchStartMarker(0,(byte[][]) startMarker, (int[]) startPosition);
		byte[] startMarker_ = startMarker[ 0 ];
		int startPosition_ = startPosition[ 0 ];
		if (isStart)
		{
			int[] endPosition = new int[] {0};
			super.match(startPosition_,(int[]) endPosition);
			int endPosition_ = endPosition[ 0 ];
		}
	}

	@Override
	public void reset()
	{
		// A new holder on each reset keeps entries from a previous file out.
		this.setMetrics(new DictHolder());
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
		FontHeaderSection headerSection;
		if ((headerSection = TypeHelper.tryCast(sender, FontHeaderSection.class)) != null)
		{
			// A header line is added as the header section's own DictEntry, keyed by the line's
			// first word, rather than wrapped in a new entry.
			this.getMetrics().getEntries().addEntry(headerSection.attachChildren());
		}
		else
		{
			CharMetricsSection charMetricsSection;
			if ((charMetricsSection = TypeHelper.tryCast(sender, CharMetricsSection.class)) != null)
			{
				DictEntry entry2 = new DictEntry();
				entry2.setKey("StartCharMetrics");
				entry2.setValue(charMetricsSection.attachChildren());
				// Section results are wrapped in entries of value type 3, keyed by the section's
				// opening keyword, unlike the value type 0 used for plain text lines.
				entry2.setValueType(3);
				this.getMetrics().getEntries().addEntry(entry2);
			}
			else
			{
				CompositesSection compositesSection;
				if ((compositesSection = TypeHelper.tryCast(sender, CompositesSection.class)) != null)
				{
					DictEntry entry2 = new DictEntry();
					entry2.setKey("StartComposites");
					entry2.setValue(compositesSection.attachChildren());
					entry2.setValueType(3);
					this.getMetrics().getEntries().addEntry(entry2);
				}
				else
				{
					KernDataSection kernDataSection;
					if ((kernDataSection = TypeHelper.tryCast(sender, KernDataSection.class)) != null)
					{
						DictEntry entry2 = new DictEntry();
						// One KernDataSection report yields two entries in this order: its kern
						// pairs under "StartKernPairs", then its track kern holder under
						// "StartTrackKern".
						entry2.setKey("StartKernPairs");
						entry2.setValue(kernDataSection.attachChildren());
						entry2.setValueType(3);
						this.getMetrics().getEntries().addEntry(entry2);
						{
							DictEntry entry3 = new DictEntry();
							entry3.setKey("StartTrackKern");
							entry3.setValue(kernDataSection.getTrackKern());
							entry3.setValueType(3);
							this.getMetrics().getEntries().addEntry(entry3);
						}
					}
				}
			}
		}
		super.onMatchEnd(sender);
	}
}

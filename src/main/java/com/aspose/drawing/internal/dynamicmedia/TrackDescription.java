package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.mediakeys.DynamicMediaKeys;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;
import com.aspose.drawing.internal.xmptypes.Fraction;

/**
 * <p>Describes a track by its layout and bit depth.</p>
 */
public final class TrackDescription extends XmpValueBase
{
	/**
	 * The sample layout for this track.
	 */
	private Fraction layout;
	/**
	 * Bit depth of the track.
	 */
	private int bitDepth;

	/**
	 * Neither argument is checked. Layout must be non-null by the time toXmpString runs.
	 */
	public TrackDescription(Fraction layout, int bitDepth)
	{
		this.layout = layout;
		this.bitDepth = bitDepth;
	}

	public Fraction getLayout()
	{
		return layout;
	}

	public void setLayout(Fraction layout)
	{
		this.layout = layout;
	}

	public int getBitDepth()
	{
		return bitDepth;
	}

	/**
	 * Any int is accepted, including zero and negatives.
	 */
	public void setBitDepth(int bitDepth)
	{
		this.bitDepth = bitDepth;
	}

	/**
	 * Converts value to Xmp representation string
	 *
	 * @return XMP representation string
	 */
	@Override
	public String toXmpString()
	{
		// Emits layout, then bit depth, each as an element named by its key and followed by a
		// newline character.
		TextBuilder textBuilder = new TextBuilder();
		textBuilder.appendFormat("<{0}>{1}</{0}>{2}",
				new Object[]{DynamicMediaKeys.LAYOUT, this.layout.toXmpString(), '\n'});
		textBuilder.appendFormat("<{0}>{1}</{0}>{2}",
				new Object[]{DynamicMediaKeys.BIT_DEPTH, NumberFormatter.format(this.bitDepth), '\n'});
		return textBuilder.toString();
	}
}

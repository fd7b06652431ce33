/*
 * Turns a pen record's style, width and color into a Pen. The style word is read as three fields,
 * a dash style in its low four bits, an end cap in bits 8 to 11 and a line join in bits 12 to 15,
 * each mapped by its own switch.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.icon.Record;

public class PenDescriptor extends Record
{
	private int style;
	private ShortPoint width;
	private RgbQuad colorInfo;

	public final int getStyle(){ return style; }
	public final void setStyle(int value){ style = value; }
	
	public final ShortPoint getWidth(){ return width; }
	public final void setWidth(ShortPoint value){ width = value; }
	
	public final RgbQuad getColor(){ return colorInfo; }
	public final void setColor(RgbQuad value){ colorInfo = value; }

	public final Pen createPen()
	{
		// Checked before color is read, so a pen with this style needs no color set.
		if(getStyle() == 5) return null; // PS_NULL

		Pen p = new Pen(getColor().toColor());
		p.setStartCap(2); // round

		if(getStyle() == 8)
		    // alternate
		    Debug.writeLine2("Implement support for PS_ALTERNATE");

		// Only the low four bits pick the dash; 5 and 7 to 15 there throw, e.g. style 0x105 is not
		// 5 as a whole and so throws, and style 8 throws after its log line.
		switch(getStyle() & 0xFFFF & 0xF & 0xFFFF)
		{
			case 1 : // PS_DASH
				p.setDashStyle(1);
				break;
			case 2 : // PS_DOT
				p.setDashStyle(2);
				break;
			case 3 : // PS_DASHDOT
				p.setDashStyle(3);
				break;
			case 4 : // PS_DASHDOTDOT
				p.setDashStyle(4);
				break;
			case 6 : // PS_INSIDEFRAME
				p.setDashStyle(0);
				break;
			case 0 : // PS_SOLID
				p.setDashStyle(0);
				break;
			default :
				throw new ArgumentOutOfRangeException();
		}

		// Cap and join values outside the listed cases match nothing and leave the Pen's own
		// defaults; the start cap set above does not depend on style.
		switch(getStyle() & 0xFFFF & 0xF00 & 0xFFFF)
		{
			case 0x0000 : // PS_ENDCAP_ROUND
			p.setEndCap(2);
			break;
			case 0x0100 : // PS_ENDCAP_SQUARE
			p.setEndCap(1);
			break;
			case 0x0200 : // PS_ENDCAP_FLAT
			p.setEndCap(0);
			break;
		}

		switch(getStyle() & 0xFFFF & 0xF000 & 0xFFFF)
		{
			case 0x0000 : // PS_JOIN_ROUND
				p.setLineJoin(2);
				break;
			case 0x1000 : // PS_JOIN_BEVEL
				p.setLineJoin(1);
				break;
			case 0x2000 : // PS_JOIN_MITER
				p.setLineJoin(0);
				break;
		}

		// Only the x component of the width point is used; 0 is replaced by 1.0, and a negative x
		// is passed through unchanged.
		p.setWidth(getWidth().getX() == 0 ? 1.0f : getWidth().getX());
		return p;
	}
}

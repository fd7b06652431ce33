/*
 * Holds a logical brush record (style, color and hatch code) and turns it into a drawing Brush for
 * a metafile context. createBrush handles only the solid and hatched styles and returns null for
 * any other style, so callers must be ready for null. Hatched brushes take their background from
 * the context. Some hatch codes map to solid brushes in the colorRef, foreground or background
 * color. copy returns a shallow clone that shares the colorRef object.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Brush;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public class LogBrush extends StyleBase
	implements Cloneable
{
	private int style;

	public final int getStyle()
	{
		return this.style;
	}
	
	public final void setStyle(int value)
	{
		this.style = value;
	}
	
	private com.aspose.drawing.internal.bmp2.RgbQuad colorRef;

	public final com.aspose.drawing.internal.bmp2.RgbQuad getColorRef()
	{
		return this.colorRef;
	}
	
	public final void setColorRef(com.aspose.drawing.internal.bmp2.RgbQuad value)
	{
		this.colorRef = value;
	}
	
	private long hatch;

	public final long getHatch()
	{
		return this.hatch;
	}
	
	public final void setHatch(long value)
	{
		this.hatch = value;
	}

	public final LogBrush copy()
	{
		return (LogBrush)cloneObject();
	}

	@Override
	public String toString()
	{
		return com.aspose.drawing.internal.uri.StringFormatter.format("[BrushStyle: {0}, ColorRef: {1}, BrushHatch: {2}]"
			, new Object[]{com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi3.BrushStyle.class, this.style), this.colorRef, com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi.HatchStyle2.class, this.hatch)});
	}

	protected final boolean contentEquals(LogBrush other)
	{
		return this.style == other.style && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.colorRef, other.colorRef) && this.hatch == other.hatch;
	}

	@Override
	public boolean equals(Object data)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(null, data))
		{
			return false;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(this, data))
		{
			return true;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((LogBrush)data);
	}

	@Override
	public int hashCode()
	{
		{
			// Only the low 16 bits of style feed the hash, while equality compares the whole int.
			// Equal brushes therefore still hash alike.
			int hashCode = (this.style & 0xFFFF);
			hashCode = (hashCode * 397) ^ (this.colorRef != null ? this.colorRef.hashCode() : 0);
			hashCode = (hashCode * 397) ^ (int)(this.hatch);
			return hashCode;
		}
	}

	/**
	 * colorRef must be non-null for style 0 and for hatch codes other than 8 to 11, because those
	 * paths call toColor on it. The context is read on every hatched path except codes 6 and 7.
	 */
	public final Brush createBrush(MetafileContext context)
	{
		// solid brush style
		if (this.getStyle() == 0)
		{
			return new SolidBrush(this.getColorRef().toColor());
		}

		// hatched brush style; hatch codes without a pattern give solid brushes
		if (this.getStyle() == 2)
		{
			// The long hatch code is narrowed to int. Codes 1 to 5 pass straight to HatchBrush,
			// while 0, codes of 12 and above, and negative codes fall to the default HatchBrush
			// with pattern 0.
			switch ((int)this.getHatch())
			{
				case 1:
					return new HatchBrush(1, this.getColorRef().toColor(), context.getBackgroundColor());
				case 2:
					return new HatchBrush(2, this.getColorRef().toColor(), context.getBackgroundColor());
				case 3:
					return new HatchBrush(3, this.getColorRef().toColor(), context.getBackgroundColor());
				case 4:
					return new HatchBrush(4, this.getColorRef().toColor(), context.getBackgroundColor());
				case 5:
					return new HatchBrush(5, this.getColorRef().toColor(), context.getBackgroundColor());
				case 6:
					return new SolidBrush(this.getColorRef().toColor());
				case 7:
					com.aspose.drawing.internal.contracts.Debug.writeLine("EmfHatchStyle.HS_DITHEREDCLR");
					return new SolidBrush(this.getColorRef().toColor());
				case 8:
					return new SolidBrush(context.getForegroundColor());
				case 9:
					com.aspose.drawing.internal.contracts.Debug.writeLine("EmfHatchStyle.HS_DITHEREDTEXTCLR");
					return new SolidBrush(context.getForegroundColor());
				case 10:
					return new SolidBrush(context.getBackgroundColor());
				case 11:
					com.aspose.drawing.internal.contracts.Debug.writeLine("EmfHatchStyle.HS_DITHEREDTEXTCLR");
					return new SolidBrush(context.getBackgroundColor());
				default:
					return new HatchBrush(0, this.getColorRef().toColor(), context.getBackgroundColor());
			}
		}

		return null;
	}

	/**
	 * Object.clone makes a field-by-field copy. The checked CloneNotSupportedException is rethrown
	 * as an unchecked IllegalStateException.
	 */
	protected Object cloneObject()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

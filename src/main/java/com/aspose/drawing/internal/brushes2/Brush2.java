/*
 * Base for brushes that tags each instance with a BrushType code fixed at construction. toString
 * uses that code to pick the subclass it expects and to print that subclass's colours and points.
 * Subclasses pass their code through the protected constructor, and createDefault builds a
 * PaintBrush with the empty colour from ArgbColor.getEmpty.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Brush2
{
	/**
	 * BrushType code set once by the subclass constructor; toString relies on it to match the
	 * object's runtime class.
	 */
	private final int type ;
	
	protected Brush2(int type)
	{
		this.type = type ;
	}
	
	public static Brush2 createDefault()
	{
		return new PaintBrush(ArgbColor.getEmpty()) ;
	}
	
	public int getType()
	{
		return type ;
	}
	
	@Override
	public String toString()
	{
		String result = StringFormatter.EMPTY ;
		// Each case casts to the class tied to that code; if safeCast gives null because the
		// object is of another class, result stays StringFormatter.EMPTY and nothing is thrown.
		switch (type)
		{
			case BrushType.SOLID:
				PaintBrush solidBrush = TypeHelper.safeCast(this, PaintBrush.class) ;
				if (solidBrush != null)
					result = StringFormatter.format("DrSolidBrush Color = \"{0}\"", new Object[] {solidBrush.getPaint()}) ;
				break ;
			case BrushType.HATCH:
				HatchBrush2 hatchBrush = TypeHelper.safeCast(this, HatchBrush2.class) ;
				if (hatchBrush != null)
					result = StringFormatter.format(
							"DrHatchBrush BackgroundColor = \"{0}\", ForegroundColor = \"{1}\" HatchStyle \"{2}\"", 
							new Object[] {hatchBrush.getBackgroundColor(), hatchBrush.getForegroundColor(), HatchStyle.toString(HatchStyle.class, hatchBrush.getHatchStyle())}) ;
				break ;
			case BrushType.TEXTURE:
				ImageBrush textureBrush = TypeHelper.safeCast(this, ImageBrush.class) ;
				if (textureBrush != null)
					result = StringFormatter.format("DrTextureBrush", new Object[] {}) ;
				break ;
			case BrushType.LINEAR_GRADIENT:
				Path linearGradientBrush = TypeHelper.safeCast(this, Path.class) ;
				if (linearGradientBrush != null)
					result = StringFormatter.format(
							"DrLinearGradientBrush StartColor = \"{0}\", StartPoint = \"{1}\", EndColor = \"{2}\", EndPoint = \"{3}\"", 
							new Object[] {linearGradientBrush.getFill(), linearGradientBrush.getStartPoint(), linearGradientBrush.getStroke(), linearGradientBrush.getEndPoint()}) ;
				break ;
			case BrushType.PATH_GRADIENT:
				Segment pathBrush = TypeHelper.safeCast(this, Segment.class) ;
				if (pathBrush != null)
					result = StringFormatter.format(
							"DrPathGradientBrush CenterColor = \"{0}\", CenterPoint = \"{1}\"", 
							new Object[] {pathBrush.getPaint(), pathBrush.getFirstPoint()}) ;
				break ;
			default:
				// A code outside 0 to 4 reaches this branch, so a subclass that passes an unlisted
				// type makes toString throw.
				throw new ArgumentOutOfRangeException() ;
		}
		return result ;
	}
}

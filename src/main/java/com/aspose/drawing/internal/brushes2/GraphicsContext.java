/*
 * Owns a 1x1 Bitmap and a Graphics drawn on it, used as an off-screen context for reading DPI,
 * clip and transform and for measuring text. create builds both at the screen resolution; close or
 * dispose releases them. After release the getters fall back to null or 96 DPI, and measureString
 * throws.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.interop.ApiSettings;
import com.aspose.drawing.internal.uri.Disposable;

import java.awt.Toolkit;
import java.io.Closeable;

public class GraphicsContext implements Disposable, Closeable
{
	private static final float DEFAULT_DPI = 96f ;
	
	private boolean disposed = false ;
	private Graphics graphics ;
	private Bitmap bitmap ;
	
	private GraphicsContext(final Graphics graphics, final Bitmap bitmap)
	{
		this.graphics = graphics ;
		this.bitmap = bitmap ;
	}
	
	public final Graphics getGraphics()
	{
		return graphics ;
	}
	
	public static GraphicsContext create()
	{
		try
		{
			// In a headless JVM getScreenResolution throws HeadlessException; the catch below
			// turns it into InvalidOperationException, as it does any other failure while building
			// the bitmap or graphics.
			final Toolkit defaultToolkit = Toolkit.getDefaultToolkit() ;
			final int dpi = defaultToolkit.getScreenResolution() ;
			
			final Bitmap bitmap = new Bitmap(1, 1) ;
			// A non-positive resolution leaves the bitmap at its default resolution.
			if (dpi > 0)
			{
				bitmap.setResolution(dpi, dpi) ;
			}
			
			final Graphics graphics = Graphics.fromImage(bitmap) ;
			return new GraphicsContext(graphics, bitmap) ;
		}
		catch (final Throwable ex)
		{
			throw new InvalidOperationException("Cannot create graphics", ex) ;
		}
	}
	
	public static GraphicsContext createConfigured(final int pageUnit, final int pixelOffsetMode, final int smoothingMode)
	{
		final GraphicsContext graphicsContext = create() ;
		// The three settings are applied in this order to the fresh graphics, and the ints are
		// passed through without checks.
		graphicsContext.graphics.setPageUnit(pageUnit) ;
		graphicsContext.graphics.setPixelOffsetMode(pixelOffsetMode) ;
		graphicsContext.graphics.setSmoothingMode(smoothingMode) ;
		return graphicsContext ;
	}
	
	public final Region getClip()
	{
		return graphics == null ? null : graphics.getClip() ;
	}
	
	public final Matrix getTransform()
	{
		return graphics == null ? null : graphics.getTransform() ;
	}

	@Override
	public final void dispose()
	{
		// The flag turns repeated dispose calls into no-ops; close is also safe to repeat on its
		// own, because it nulls each field after disposing it.
		if (disposed) return ;
		close() ;
		disposed = true ;
	}
	
	@Override
	public final void close()
	{
		// The graphics is released before the bitmap it was created from.
		if (graphics != null)
		{
			graphics.dispose() ;
			graphics = null ;
		}
		if (bitmap != null)
		{
			bitmap.dispose() ;
			bitmap = null ;
		}
	}
	
	public final float getDpiX()
	{
		return graphics == null ? DEFAULT_DPI : graphics.getDpiX() ;
	}
	
	public final float getDpiY()
	{
		return graphics == null ? DEFAULT_DPI : graphics.getDpiY() ;
	}
	
	public final SizeF measureString(final String text, final Font font, final SizeF layoutArea, final StringFormat format)
	{
		if (this.graphics == null)
		{
			throw new InvalidOperationException("Cannot get measure string, because the graphics is not initialized") ;
	    }
		
	    // Only API version 1 takes the scaled path: a 12-unit font is measured at 12000, and a
	    // width of 48000 comes back as 48. Other versions measure with the font as given.
	    if (ApiSettings.getVersion() == 1)
	    {
	    	// measure with a font scaled up by 1000 and scale the result back down
	    	int scale = 1000 ;
	    	Font newFont = new Font(font.getName(), font.getSize() * scale, font.getStyle(), font.getUnit()) ;
	    	SizeF sizef = this.graphics.measureString(text, newFont, layoutArea, format) ;
	    	return new SizeF(sizef.getWidth() / scale, sizef.getHeight() / scale) ;
	    }
	    
	    return this.graphics.measureString(text, font, layoutArea, format) ;
	}
}

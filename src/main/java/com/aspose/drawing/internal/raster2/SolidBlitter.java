package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import java.util.Arrays;

/**
* A fast Blitter implementation that draws using solid brushes.
*/
public class SolidBlitter extends ScanlineBlitter {
	/**
	 * paintColor keeps the unpremultiplied color; solidArgb holds the premultiplied value that is
	 * written to pixels.
	 */
	private final Color32 paintColor;
	private final int solidArgb;
	private final boolean useBlend;
	
	/**
	* Creates an instance of SolidBlitter. Performs the rendering operations
	* specified in the usage methods to the underlying bitmap data.
	*
	* @param raster Raster to draw on.
	* @param fillStyle Style to be used while rendering.
	*/
	public SolidBlitter (IntRaster2 raster, FillStyle fillStyle) {
		super(raster);
		paintColor = fillStyle.copyColor();
		
		/*Unsigned8*/byte a = paintColor.getAlpha();
		// scale runs from 1 to 256, and each channel becomes (c * scale) >> 8. Alpha 255 leaves
		// channels unchanged, and alpha 0 gives 0. For example, a = 128 and r = 200 give 200 * 129
		// >> 8 = 100.
		long scale = (a & 0xFF) + 1 & 0xFFFFFFFFL;
		/*Unsigned8*/byte r = (/*byte*/byte)(((paintColor.getRed() & 0xFF) * (scale & 0xFFFFFFFFL) & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL);
		/*Unsigned8*/byte g = (/*byte*/byte)(((paintColor.getGreen() & 0xFF) * (scale & 0xFFFFFFFFL) & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL);
		/*Unsigned8*/byte b = (/*byte*/byte)(((paintColor.getBlue() & 0xFF) * (scale & 0xFFFFFFFFL) & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL);
		
		Color32 preMul = new Color32 (a, r, g, b);
		preMul.setDefined (true);
		solidArgb = preMul.toArgb ();
		
		// The 1.0000001f bound accepts a scale of 1 with float rounding error.
		if (fillStyle.isSimple() && fillStyle.getMask() == null &&
			fillStyle.getFillMode() == 1 && fillStyle.getScale() < 1.0000001f) {
			useBlend = false;
		} else {
			useBlend = (fillStyle.getCompositingMode() == 1);
		}
	}
	
	@Override
	public void fillSpan(/*int*/int startX, /*int*/int startY, /*int*/int length) {
		Debug.assertTrue (startX >= 0, "Invalid X value.");
		Debug.assertTrue (startY >= 0 && startY < getSource ().getHeight (), "Invalid Y value.");
		Debug.assertTrue (startX + length <= getSource ().getWidth (), "Invalid width.");
		
		/*int*/int index = getSource ().getPixelIndex (startX, startY);
		
		// useBlend false blends solidArgb over the row; useBlend true overwrites the pixels with
		// it.
		if (useBlend == false) {
			BlitOps.blendArgbRow (getSource ().getPalette (), index, getSource ().getPalette (), index, length, solidArgb);
		} else {
			BlitOps.fillArgb (getSource ().getPalette (), index, length, solidArgb);
		}
	}
	
	@Override
	public void blendScanline(/*int*/int startX, /*int*/int startY, /*byte*/byte /*[]*/[] coverage, /*short*/short /*[]*/[] antiCount) {
		Debug.assertTrue (startX >= 0, "Invalid X value.");
		Debug.assertTrue (startY >= 0 && startY < getSource ().getHeight (), "Invalid Y value.");
		
		// A fully transparent paint changes nothing.
		if ((paintColor.getAlpha() & 0xFF) == 0) return;
		
		/*int*/int index = getSource ().getPixelIndex (startX, startY);
		
		/*short*/int offset = 0;
		/*Unsigned8*/int solid = paintColor.getAlpha() & 0xFF;
		// antiCount holds run lengths, and a zero run ends the loop. index always moves by the run
		// length, but offset moves by the run length only when isVisible() is true, and by 1
		// otherwise.
		while (true) {
			/*int*/int length = antiCount[offset];
			
			Debug.assertTrue (length >= 0, "Invalid count.");
			if (length <= 0) break;
			
			/*Unsigned8*/int alpha = coverage[offset] & 0xFF;
			
			if (alpha != 0) {
				// The result equals 0xFF only when both the paint alpha and the coverage are 0xFF.
				if ((solid & alpha) == 0xFF) {
					// Fill directly with current color
					Arrays.fill (getSource ().getPalette (), index, index + length, solidArgb);
				} else {
					// Scale the color by the coverage
					/*int*/int color = (/*int*/int) ColorMath.scaleArgb (solidArgb & 0xFFFFFFFFL, (alpha & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);
					
					/*uint*/int[] buffer = getSource ().getPalette ();
					if (useBlend == false) {
						BlitOps.blendArgbRow (buffer, index, buffer, index, length, color);
					} else {
						BlitOps.fillArgb (buffer, index, length, color);
					}
				}
			}
			
			index += length;
			
			if (isVisible () == true) {
				offset += length;
			} else {
				offset++;
			}
		}
	}
	
	/**
	* Draws a vertical line of pixels with the given coverage.
	*
	* @param startX Column index of the line.
	* @param startY Row index of the first pixel.
	* @param height Number of pixels to draw.
	* @param alpha Coverage of the pixels.
	*/
	@Override
	public void fillSpanCoverage(/*int*/int startX, /*int*/int startY, /*int*/int height, /*byte*/byte alpha) {
		Debug.assertTrue (startX >= 0 && startX < getSource ().getWidth (), "Invalid X value.");
		Debug.assertTrue (startY >= 0, "Invalid Y value.");
		Debug.assertTrue (startY + height <= getSource ().getHeight (), "Invalid height.");
		if ((alpha & 0xFF) == 0) return;
		
		if ((paintColor.getAlpha() & 0xFF) == 0) return;
		
		/*int*/int index = getSource ().getPixelIndex (startX, startY);
		/*int*/int stride = getSource ().getDepth ();
		
		/*uint*/int srcArgb = solidArgb;
		if ((alpha & 0xFF) != 0xFF) {
			// Partial coverage scales the premultiplied color, and full coverage keeps it as it
			// is.
			srcArgb = (/*uint*/int) ColorMath.scaleArgb (srcArgb & 0xFFFFFFFFL, (alpha & 0xFF) + 1 & 0xFFFFFFFFL);
		}
		
		/*uint*/int[] buffer = getSource ().getPalette ();
		
		if (useBlend == false) {
			// This is source-over with a premultiplied source: result = source + destination
			// scaled by (256 - source alpha), as in ColorMath.sourceOver.
			long alphaInv = 256L - ((srcArgb & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
			// The pre-decrement loop runs exactly height times, and a height of 0 draws nothing.
			while (--height >= 0) {
				buffer[index] = (/*uint*/int)((srcArgb & 0xFFFFFFFFL) + (ColorMath.scaleArgb (buffer[index] & 0xFFFFFFFFL, alphaInv) & 0xFFFFFFFFL));
				index += stride;
			}
		} else {
			// Fast copy without blend operation
			while (--height >= 0) {
				buffer[index] = srcArgb;
				index += stride;
			}
		}
	}
	
	/**
	* Draws a filled rectangle with the solid color.
	*
	* @param startX Column index of the starting X location.
	* @param startY Row index of the starting Y location.
	* @param width Width of the rectangle in pixels.
	* @param height Number of lines to draw
	*/
	@Override
	public void fillVerticalSpan(/*int*/int startX, /*int*/int startY, /*int*/int width, /*int*/int height) {
		Debug.assertTrue (startX >= 0, "Invalid X value.");
		Debug.assertTrue (startY >= 0, "Invalid Y value.");
		Debug.assertTrue (startX + width <= getSource ().getWidth (), "Invalid width.");
		Debug.assertTrue (startY + height <= getSource ().getHeight (), "Invalid height.");
		
		/*int*/int index = getSource ().getPixelIndex (startX, startY);
		/*int*/int stride = getSource ().getDepth ();
		/*uint*/int[] buffer = getSource ().getPalette ();
		
		if (useBlend == false) {
			for (/*int*/int row = 0; row < height; row++) {
				BlitOps.blendArgbRow (buffer, index, buffer, index, width, solidArgb);
				index += stride;
			}
		} else {
			for (/*int*/int row = 0; row < height; row++) {
				BlitOps.fillArgb (buffer, index, width, solidArgb);
				index += stride;
			}
		}
	}
	
	@Override
	public void applyClip(PixelBuffer mask, IntRect clip) {
		Debug.assertTrue (mask.getBounds().contains(clip), "'clip' is not inside 'mask.Bounds'.");
		
		// Nothing to draw with a transparent color
		if ((paintColor.getAlpha() & 0xFF) == 0) return;
		
		// The caller's clip rectangle is clamped in place to the raster bounds, so the caller sees
		// the change.
		clip.left = MathUtil.max(clip.left, 0);
		clip.top = MathUtil.max(clip.top, 0);
		IntRaster2 source = getSource ();
		clip.right = MathUtil.min(clip.right, source.getWidth ());
		clip.bottom = MathUtil.min(clip.bottom, source.getHeight ());
		if (clip.isEmpty()) return;
		
		if (useBlend == false) {
			MaskBlender.blendMask (source, mask, clip, paintColor);
		} else {
			MaskBlender.blendMaskInverse (source, mask, clip, paintColor);
		}
	}
}

package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.SystemArray;

/**
* A fast Blitter implementation that draws arbitrary shapes with complex brushes
*/

public class MaskedBlitter extends CoverageBlitter {
    // Temporary argb buffer for storing scanline
    private final /*Unsigned32[]*/int /*[]*/[]  rowBuffer;

    // Two type of scanline routines
    private final BlitOps.BlitProc opaqueSpanBlender;
    private BlitOps.BlitProc coverageSpanBlender;

    // Brush context flags
    private boolean directBlend, useSpanFlag;

    /**
     * Creates an instance of MaskedBlitter. Performs the rendering operations
     * specified in the usage methods to the underlying bitmap data.
     *
     * @param raster Raster to draw on.
     * @param fillStyle Style to be used while rendering.
     * @param tracker Brush context instance to produce spans.
     */
    public MaskedBlitter(IntRaster2 raster, FillStyle fillStyle, BrushBase.BrushContext tracker) {
        super(raster, fillStyle, tracker);
        // The buffer holds one raster row, so a span may not be longer than the width.
        rowBuffer = new /*Unsigned32[]*/int [raster.getWidth()];

        // Flags selecting the span blenders
        /*uint*/int blitFlag = 0;
        // Bit 0x02 is set when tracker flag 0x01 is clear. Bit 0x04 is set for compositing mode 1
        // with a non-gradient brush. Adding bit 0x01 selects the coverage variant.
        if ((tracker.getFlags() & 0x01) == 0) blitFlag |= 0x02;
        if (fillStyle.getCompositingMode() == 1 && !(fillStyle.getBrush() instanceof GradientBrush)) blitFlag |= 0x04;
        
        opaqueSpanBlender = BlitOps.selectBlitProc(blitFlag);
        coverageSpanBlender = BlitOps.selectBlitProc(blitFlag | 0x01);
        
        // Decide between direct and temporary buffer
        directBlend = false;
        // With tracker flag 0x01 set, shadeRow writes straight into the raster and no temporary
        // buffer is used.
        if ((tracker.getFlags() & 0x01) != 0) directBlend = true;
        // With flag 0x08 set, every row gets the same colors, so a shaded row or pixel is reused.
        useSpanFlag = (tracker.getFlags () & 0x08) != 0;
    }
    
    @Override
    public void fillSpan(/*int*/int startX, /*int*/int startY, /*int*/int length) {
        Debug.assertTrue(startX >= 0 && startY >= 0 &&
            startX + length <= getSource().getWidth(), "Invalid coordinates.");
        // Start offset
        /*int*/int offset = getSource().getPixelIndex(startX, startY);
        if (directBlend == true) {
            // Make direct pixel read
            getContext().shadeRow(startX, startY, getSource().getPalette(), offset, length);
        } else {
            // Make blend
            /*uint*/int[] buffer = rowBuffer;
            getContext().shadeRow(startX, startY, buffer, 0, length);
            // A full span is blended with coverage 0xFF.
            opaqueSpanBlender.invoke (getSource().getPalette(), offset, buffer, 0, length, (byte)0xFF);
        }
    }
    
    @Override
    public void blendScanline(/*int*/int startX, /*int*/int startY, /*byte[]*/byte[] coverage,
        /*short[]*/short[] anticount) {
        /*int*/int index = getSource().getPixelIndex(startX, startY);
        /*uint*/int[] buffer = rowBuffer;
        /*Unsigned8[]*/byte[] cover = coverage;
        /*short[]*/short[] count = anticount;
        /*short*/int offset = 0;
        /*short*/int length;
        BrushBase.BrushContext context = getContext();
        // The context flags are read again here; this test matches the constructor's directBlend
        // test.
        if (directBlend == false && (context.getFlags() & 0x01) == 0) {
            /*Unsigned8*/byte alpha;
            while (true) {
                length = count[offset];
                Debug.assertTrue(length >= 0,
                    "Invalid count.");
                if (length <= 0) break;
                
                alpha = coverage[offset];
                if ((alpha & 0xFF) != 0) {
                    // Shading is skipped for zero-coverage runs. startX still advances below, so
                    // each run is shaded at its own position.
                    context.shadeRow(startX, startY, buffer, 0, length);
                    if ((alpha & 0xFF) == 0xFF) {
                        // Solid alpha values
                        opaqueSpanBlender.invoke (getSource().getPalette(), index, buffer, 0, length, (byte)0xFF);
                    } else {
                        // Combine coverage and alpha
                        coverageSpanBlender.invoke (getSource().getPalette(), index, buffer, 0, length, alpha);
                    }
                }
                index += length;
                // offset steps by the run length only when isVisible() is true, and by 1
                // otherwise.
                offset += isVisible() ? length : 1;
                startX += length;
            }
            
        } else {
            // Direct write with alpha support and with optional tiling
            /*Unsigned8*/byte alpha;
            while (true) {
                length = count[offset];
                Debug.assertTrue(length >= 0,
                    "Invalid count.");
                if (length <= 0) break;
                
                alpha = cover[offset];
                if ((alpha & 0xFF) != 0) {
                    // Full coverage lets the shader overwrite the raster directly. Partial
                    // coverage shades into rowBuffer first and then blends.
                    if ((alpha & 0xFF) == 0xFF) {
                        // Solid alpha values
                        context.shadeRow(startX, startY, getSource().getPalette(), index, length);
                    } else {
                        // Combine coverage and alpha
                        context.shadeRow(startX, startY, buffer, 0, length);
                        coverageSpanBlender.invoke (getSource().getPalette(), index, buffer, 0, length, alpha);
                    }
                }
                index += length;
                offset += isVisible() ? length : 1;
                startX += length;
            }
        }
    }
    
    @Override
    public void fillSpanCoverage(/*int*/int startX, /*int*/int startY, /*int*/int height, /*byte*/byte alpha) {
        Debug.assertTrue (startX >= 0 && startY >= 0 &&
            startY + height <= getSource().getHeight(), "Invalid coordinates.");
        /*uint*/int[] scanline = rowBuffer;
        /*int*/int index = getSource().getPixelIndex(startX, startY);
        BrushBase.BrushContext context = getContext();
        int stride = getSource().getDepth();
        // With the span flag the color does not change from row to row
        if (useSpanFlag == true) {
            // A single pixel is shaded once and reused for every row.
            context.shadeRow(startX, startY, scanline, 0, 1);
            /*uint*/int argb = scanline[0];
            if (directBlend == true) {
                // Blend destination directly with line
                if (0xFF == (alpha & 0xFF)) {
                    // Solid alpha values
                    do {
                        getSource().getPalette()[index] = argb;
                        index += stride;
                    } while (--height > 0);
                } else {
                    // Preserve source alpha for blending
                    do {
                        getSource().getPalette()[index] = ColorMath.blendColor(argb, getSource().getPalette()[index], alpha & 0xFF);
                        index += stride;
                    } while (--height > 0);
                }
            } else {
                // Fallback to the scanline blitter
                BlitOps.BlitProc blend = (0xFF == (alpha & 0xFF))?
                    opaqueSpanBlender : coverageSpanBlender;
                do {
                    blend.invoke (getSource().getPalette(), index, scanline, 0, 1, alpha);
                    index += stride;
                } while (--height > 0);
            }
        } else {
            if (directBlend == true) {
                if (0xFF == (alpha & 0xFF)) {
                    do {
                        context.shadeRow(startX, startY, getSource().getPalette(), index, 1);
                        // startY advances so that each row's pixel is shaded at its own position.
                        startY++;
                        index += stride;
                    } while (--height > 0);
                } else {
                    do {
                        context.shadeRow(startX, startY, scanline, 0, 1);
                        getSource().getPalette()[index] = ColorMath.blendColor(scanline[0],
                        getSource().getPalette()[index], alpha & 0xFF);
                        startY++;
                        index += stride;
                    } while (--height > 0);
                }
            } else {
                BlitOps.BlitProc blend = (0xFF == (alpha & 0xFF)) ?
                opaqueSpanBlender : coverageSpanBlender;
                do {
                    context.shadeRow(startX, startY, scanline, 0, 1);
                    blend.invoke (getSource().getPalette(), index, scanline, 0, 1, alpha);
                    startY++;
                    index += stride;
                } while (--height > 0);
            }
        }
    }
    
    @Override
    public void fillVerticalSpan(/*int*/int startX, /*int*/int startY, /*int*/int width, /*int*/int height) {
        // Different implementation based on the blend flag
        /*uint*/int[] scanline = rowBuffer;
        /*int*/int index = getSource().getPixelIndex(startX, startY);
        BrushBase.BrushContext context = getContext();
        Debug.assertTrue(startX >= 0 && startY >= 0 &&
            startX + width <= getSource().getWidth() &&
            startY + height <= getSource().getHeight(), "Invalid coordinates.");
        /*int*/int stride = getSource().getDepth();
        // With the span flag every row gets the same colors
        if (useSpanFlag) {
            if (directBlend) {
                // The first row is shaded into the raster, and the loop copies it to the other
                // height - 1 rows.
                context.shadeRow(startX, startY, getSource().getPalette(), index, width);
                // Copy first line to others
                /*int*/int pos = index;
                while (--height > 0) {
                    index += stride;
                    SystemArray.copy(getSource().getPalette(), pos, getSource().getPalette(), index, width);
                }
            } else {
                // Render into temporary buffer
                context.shadeRow(startX, startY, scanline, 0, width);
                // The rectangle has full coverage, so only the opaque blender is used.
                BlitOps.BlitProc blend = opaqueSpanBlender;
                do {
                    blend.invoke (getSource().getPalette(), index, scanline, 0, width, (byte)0xFF);
                    index += stride;
                } while (--height > 0);
            }
        } else {
            if (directBlend) {
                // Cannot use span flag, render each pixel array
                do {
                    context.shadeRow(startX, startY, getSource().getPalette(), index, width);
                    startY++;
                    index += stride;
                } while (--height > 0);
            } else {
                // Render each pixel array
                BlitOps.BlitProc blend = opaqueSpanBlender;
                do {
                    context.shadeRow(startX, startY, scanline, 0, width);
                    blend.invoke (getSource().getPalette(), index, scanline, 0, width, (byte)0xFF);
                    startY++;
                    index += stride;
                } while (--height > 0);
            }
        }
    }
}

/*
 * Decodes a lossless (SOF3) JPEG stream into an 8-bit, pixel-interleaved byte buffer covering a
 * selected rectangle. decode reads markers in a loop: SOF3 sets up the frame and output through
 * initialize, DHT adds Huffman tables, and each SOS runs prepareScan, decodeScan and
 * applyPredictors. Those steps fill one 16-bit sample buffer per component and turn decoded
 * differences into samples. At EOI placeBlocks hands the last scan's component buffers to
 * replicators, writeSamples scales and packs the selection into output, and the buffers are freed.
 * The inherited DecodingContext carries reader, frame, scan and tables, while the MemoryScope set
 * through setContext allocates the buffers.
 */
package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.arraycache.ArrayCacheBase;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.Replicator;
import com.aspose.drawing.internal.jpeg.ReplicatingComponentUpsamplers;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class JpegImageDecoder extends DecoderBase implements ContextHolder
{
	   /**
	    * Pixel-interleaved 8-bit output, selection width times component count bytes per row;
	    * allocated by initialize and released only by close.
	    */
	   private ByteBuffer2 output;
    
    /**
     * Created anew for each SOF3 frame and reset by prepareScan before every scan.
     */
    private com.aspose.drawing.internal.jpeg4.BaselineDecoder entropyDecoder;
    
    /**
     * One sample buffer per frame component, indexed by position in the frame's component list
     * rather than by component id; a scan allocates the buffers of its components, and EOI or a
     * new frame disposes them.
     */
    private com.aspose.drawing.internal.buffers.ShortBuffer[] components;
    
    /**
     * Number of frame components, set by initialize and cleared to zero by close.
     */
    private int componentCount;
    
    /**
     * Memory scope that allocates output and the component buffers; it must be set before decode
     * reaches a SOF3 marker.
     */
    private com.aspose.drawing.internal.allocation.MemoryScope context2;
    
    public final ByteBuffer2 getOutput()
    {
        return output;
    }
    
    public final int getComponentCount()
    {
        return componentCount;
    }
    
    @Override
    public final com.aspose.drawing.internal.allocation.MemoryScope getContext()
    {
        return context2;
    }
    
    /**
     * Sets the memory scope; this overload is separate from DecoderBase.setContext, which takes
     * the DecodingContext.
     */
    @Override
    public final void setContext(com.aspose.drawing.internal.allocation.MemoryScope value)
    {
        context2 = value;
    }
    
    /**
     * Loops until an EOI marker; the selection's width and height fix the output size, and its
     * offsets pick where copying starts.
     */
    public final void decode(RectangleInt selection)
    {
        // Tables supplied by the converter go in first, so DHT segments in the stream that share a
        // table key replace them.
        com.aspose.drawing.internal.tiffoptions.TiffDirectoryOptions tdo = context.getConverter();
        if (tdo != null && tdo.getEntries() != null)
        {
            for (com.aspose.drawing.internal.jpeg2.HuffmanTable t : tdo.getEntries())
            {
                context.getEntries().put(t.getTableInfoInt(), t);
            }
        }
        
        // This local flag ends the marker loop; it is separate from the inherited done field,
        // which stays untouched.
        boolean done = false;
        while (!done)
        {
            switch (context.getReader().readMarker())
            {
                case -61: // SOF3
                    // SOF3 reads the frame header, and initialize then fixes block sizes and
                    // allocates output; a later SOF3 starts over with a new component array.
                    context.setFrame(com.aspose.drawing.internal.jpeg2.FrameHeader2.read(context.getReader(), (byte) -61));
                    
                    context.setFinished(false);
                    initialize(selection);
                    break;
                
                case -60: // DHT
                    for (com.aspose.drawing.internal.jpeg2.HuffmanTable t : com.aspose.drawing.internal.jpeg2.HuffmanTable.readTables(context.getReader()))
                    {
                        context.getEntries().put(t.getTableInfoInt(), t);
                    }
                    break;
                
                case -40: // SOI
                case 1: // TEM
                    break;
                
                case -39: // EOI
                    done = true;
                    // EOI finishes the image: replication runs before writeSamples reads the
                    // buffers, and the buffers are freed only after that.
                    placeBlocks(new ReplicatingComponentUpsamplers(context));
                    writeSamples(selection);
                    disposeComponents();
                    break;
                
                case -38: // SOS
                    // Each scan is decoded and reconstructed at once; prepareScan sets the layout
                    // decodeScan relies on, and applyPredictors needs the raw differences
                    // decodeScan stored.
                    context.setOutput(com.aspose.drawing.internal.jpeg2.ScanHeader.readScanHeader(context.getReader(), context.getFrame()));
                    prepareScan();
                    decodeScan();
                    applyPredictors();
                    break;
                
                case -36: // DNL
                    throw new NotSupportedException("This feature is not supported yet.");
                
                case -35: // DRI
                    com.aspose.drawing.internal.jpeg2.RestartIntervalMarker riMarker = com.aspose.drawing.internal.jpeg2.RestartIntervalMarker.read(context.getReader());
                    // The interval is kept as an unsigned 16-bit value, so 0xFFFF stays 65535
                    // instead of -1.
                    context.setCurrentColumn(riMarker.getRestartInterval() & 0xFFFF);
                    break;
                
                default:
                    // Any other marker, such as APPn or COM, is skipped by its length field.
                    skipSegment();
                    break;
            }
        }
    }
    
    /**
     * Frees output and clears componentCount; calling it again, or before any frame, does nothing.
     * Component buffers are freed separately by disposeComponents.
     */
    public final void close()
    {
        if (output != null)
        {
            output.dispose();
            output = null;
            componentCount = 0;
        }
    }
    
    /**
     * Disposes every allocated component buffer and drops the array; slots a scan never filled are
     * null and are skipped.
     */
    private void disposeComponents()
    {
        if (components != null)
        {
            for (com.aspose.drawing.internal.buffers.VirtualBuffer b : components)
            {
                if (b != null)
                    b.dispose();
            }
            components = null;
        }
    }
    
    /**
     * For each component of the most recent scan, visits the top-left corner of every block in the
     * aligned image and lets that component's replicator work on its buffer there. Example: width
     * 11 with getLines 2 aligns to 12, so x takes 0, 2, ..., 10.
     */
    private void placeBlocks(ReplicatingComponentUpsamplers upsamplers)
    {
    	
        int blockHeight = context.getFrame().getRestartInterval();
        // getSpectralSelection is used as the image height here; rounding up to whole blocks
        // matches the buffer size decodeInterleaved allocates.
        int imageHeight = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getSpectralSelection() & 0xFFFF, blockHeight);
        int blockWidth = context.getFrame().getLines();
        int imageWidth = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getWidth() & 0xFFFF, blockWidth);
        ScanHeader scan = context.getOutput();
      
        for (int index = 0; index < scan.componentIds.length; ++index)
        {
            int component = scan.componentIds[index];
            int componentIndex = findComponentIndex(component);
            
            ShortStreamCollection chunk = components[componentIndex].computeChunkSize();
            Replicator replicator = upsamplers.replicatorFor(component);

            for (int y = 0; y < imageHeight; y += blockHeight)
            {
                for (int x = 0; x < imageWidth; x += blockWidth)
                {
                	 
                    replicator.apply(chunk, x, y);
                }
            }
        }
    }
    
  
    /**
     * Copies the selection from each frame component buffer into output, interleaving components
     * so that sample c of a pixel lands at pixel * cnt + c. Source rows are the aligned width
     * apart, while output rows are packed back to back.
     */
    private void writeSamples(RectangleInt selection)
    {
        int width = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getWidth() & 0xFFFF, context.getFrame().getLines());
        int bitDepth = context.getFrame().getPrecision() & 0xFF;
        // Largest sample at this precision, e.g. 4095 for 12 bits; used to scale other depths to
        // 0..255.
        int max = (1 << bitDepth) - 1;
        int ceil = 255;

        ByteStreamCollection chunk = output.computeChunkSize();
        int cnt = context.getFrame().getComponents().length;
        for (int component = 0; component < cnt; ++component)
        {
            ShortStreamCollection chunk0 = components[component].computeChunkSize();
            // Source index of the selection's top-left sample in the aligned-width buffer, e.g.
            // top 3, left 5, width 12 gives 41.
            int rowOffset = selection.getTop() * width + selection.getLeft();
            // Starting at the component number and stepping by cnt writes this component into
            // every cnt-th byte.
            int outOffset = component;
            int height = selection.getHeight();
            int rowWidth = selection.getWidth();

            if (bitDepth == 8)
            {
                for (int row = 0; row < height; ++row)
                {
                    for (int column = 0; column < rowWidth; ++column)
                    {
                        // At 8 bits the sample is taken as is and cut to its low byte.
                        chunk.setAt((outOffset), (byte)chunk0.get((rowOffset + column)).shortValue());
                        outOffset += cnt;
                    }

                    rowOffset += width;
                }
            }
            else
            {
                for (int row = 0; row < height; ++row)
                {
                    for (int column = 0; column < rowWidth; ++column)
                    {
                        // Sample read as unsigned and scaled by 255 / max with integer division,
                        // e.g. 12-bit 2048 gives 2048 * 255 / 4095 = 127 and 4095 gives 255.
                        int c = ((chunk0.get((rowOffset + column)).shortValue() & 0xFFFF) * ceil / max);
                        chunk.setAt((outOffset), (byte)c);
                        outOffset += cnt;
                    }

                    rowOffset += width;
                }
            }
        }
    }
    
    /**
     * Single-component scans store one difference per sample; interleaved scans store MCUs spread
     * over several components.
     */
    private void decodeScan()
    {
        if (context.getOutput().componentIds.length == 1)
        {
            decodeSingleComponent();
        }
        else
        {
            decodeInterleaved();
        }
    }
    
    private void decodeSingleComponent()
    {
        // Uses the unaligned width times the getSpectralSelection height, one decoded value per
        // sample in raster order.
        int localLength = (context.getFrame().getSpectralSelection() & 0xFFFF) * (context.getFrame().getWidth() & 0xFFFF);
        int componentIndex = findComponentIndex(context.getOutput().componentIds[0]);
        components[componentIndex] = context2.allocateShortBuffer((long) localLength);
        ShortStreamCollection chunk = components[componentIndex].computeChunkSize();
        for (int i = 0; i < localLength; ++i)
        {
            short[] refParam = new short[]{0};

             // decodeDc returns the value through the one-element array; on false the loop stops
             // and the rest of the buffer is left as allocated.
             boolean success = entropyDecoder.decodeDc(refParam);
             short val = refParam[0];

            if (!success)
            {
                break;
            }

            chunk.setAt(i, val);
        }
    }
    
    /**
     * Decodes MCUs row by row into buffers of the aligned size: each MCU row is getRestartInterval
     * rows high and each MCU getLines samples wide. With componentCounts [0, 0, 0, 0, 1], a
     * 2x2-sampled component gets a 2x2 patch per MCU and a 1x1 component one sample at the patch's
     * top-left.
     */
    private void decodeInterleaved()
    {
        int blockHeight = context.getFrame().getRestartInterval();
        int imageHeight = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getSpectralSelection() & 0xFFFF, blockHeight);
        int blockWidth = context.getFrame().getLines();
        int imageWidth = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getWidth() & 0xFFFF, blockWidth);
        ScanHeader scan = context.getOutput();
        for (int index = 0; index < scan.componentIds.length; ++index)
        {
       
        	 int component = scan.componentIds[index];
            int componentIndex = findComponentIndex(component);
            components[componentIndex] = context2.allocateShortBuffer((long) imageHeight * imageWidth);
        }

        // Number of MCU rows, e.g. height 11 with getRestartInterval 2 gives 6.
        int blockCount = com.aspose.drawing.internal.jpeg.common.IntMath.ceilDivide(context.getFrame().getSpectralSelection() & 0xFFFF, context.getFrame().getRestartInterval());
        int blockIndex = 0;
      
        ArrayCache cache = ArrayCacheBase.createCache( short.class, 1);

        for (int block = 0; block < blockCount; ++block)
        {
      
            // Start of this MCU row in the buffer; each MCU advances it by getLines samples to the
            // right.
            int localBlockIndex = blockIndex;

            for (int mcu = 0, blockCount2 = context.getMcuCount(); mcu < blockCount2; ++mcu)
            {
                 short[] refParam = (short[])cache.get(scan.getMcuCount());
                 short[] block1 = refParam;

                // A failed decode ends the scan, leaving later MCUs undecoded.
                if (!entropyDecoder.decodeAc(refParam))
                {
                    return;
                }

                // One index walks both the component table and the decoded samples
                for (int i = 0; i < scan.getMcuCount();)
                {
                	int componentIndex = scan.getComponentCounts()[i];
                	
                    com.aspose.drawing.internal.jpeg2.ComponentInfo component = context.getFrame().getComponents()[componentIndex];
                    ShortStreamCollection chunk = components[componentIndex].computeChunkSize();
                    // Each component's patch starts at the MCU's top-left and covers getMcuHeight
                    // rows of getStride samples.
                    int pixelIndex = localBlockIndex;

                    for (int h = 0; h < component.getMcuHeight(); ++h)
                    {
                        for (int w = 0; w < component.getStride(); ++w)
                        {
                        	chunk.setAt((pixelIndex + w),( block1[i++]));
                        }

                        pixelIndex += imageWidth;
                    }
                }

                localBlockIndex += context.getFrame().getLines();
            }


            // Moves down one MCU row, getRestartInterval full aligned rows.
            blockIndex += context.getFrame().getRestartInterval() * imageWidth;
        }
    }
    
    /**
     * Turns the stored differences into samples in place, in raster order, so the left (A), above
     * (B) and upper-left (C) neighbours are already final when used. Neighbours are one block
     * apart: a component with half the maximum horizontal sampling steps two samples, reading only
     * the block corners decodeInterleaved wrote.
     */
    private void applyPredictors()
    {
        ScanHeader scan = context.getOutput();
        int imageWidth = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getWidth() & 0xFFFF, context.getFrame().getLines());
        int imageHeight = com.aspose.drawing.internal.jpeg.common.IntMath.alignUp(context.getFrame().getSpectralSelection() & 0xFFFF, context.getFrame().getRestartInterval());

        for (int index = 0; index < scan.componentIds.length; ++index)
        {
            int component = scan.componentIds[index];
            int componentIndex = findComponentIndex(component);
            com.aspose.drawing.internal.jpeg2.ComponentInfo componentInfo = context.getFrame().getComponents()[componentIndex];
            int blockWidth = context.getFrame().getLines() / (componentInfo.getHorizontalSampling() & 0xFF);
            int blockHeight = context.getFrame().getRestartInterval() / (componentInfo.getVerticalSampling() & 0xFF);
            ShortStreamCollection chunk = components[componentIndex].computeChunkSize();
            for (int y = 0; y < imageHeight; y += blockHeight)
            {
                int blockRow = y * imageWidth;
                int prevBlockRow = blockRow - (blockHeight * imageWidth);
                for (int x = 0; x < imageWidth; x += blockWidth)
                {
                   
                	short current = chunk.getAt(blockRow + x);
                    
                    if (x == 0 && y == 0)
                    {
                    	// The first sample is predicted by 1 << (precision - 1), e.g. 128 at 8
                    	// bits or 2048 at 12 bits, as subtraction binds tighter than the shift.
                    	chunk.setAt(0, (short)(current + (short)(1 << (context.getFrame().getPrecision() & 0xFF) - 1)));
                    }
                    else
                    {
                    	int predictor = 0;
                    	// The first row can only use A and the first column only B; elsewhere the
                    	// scan's spectralStart byte picks predictor 1 to 7, and 0 or above 7 is
                    	// rejected.
                    	if (x > 0 && y == 0)
                        {
                            predictor = 1; //A
                        }
                        else if (x == 0 && y > 0)
                        {
                            predictor = 2; //B
                        }
                        else
                        {
                            predictor = scan.spectralStart & 0xFF;
                        }

                    	short res = 0;
                        switch (predictor)
                        {
                            case 1: //A
                            	res = chunk.getAt(blockRow + x - blockWidth);
                                break;
                            case 2: //B
                            	res = chunk.getAt(prevBlockRow + x);
                                break;
                            case 3: //C
                            	res = chunk.getAt(prevBlockRow + x - blockWidth);
                                break;
                            case 4: //A+B-C
                            	res = (short)(chunk.getAt(blockRow + x - blockWidth) + chunk.getAt(prevBlockRow + x) - chunk.getAt(prevBlockRow + x - blockWidth));
                                break;
                            case 5: //A+(B-C)/2
                            	// Java division truncates toward zero, so a difference of -3
                            	// contributes -1.
                            	res = (short)(chunk.getAt(blockRow + x - blockWidth) + (chunk.getAt(prevBlockRow + x) - chunk.getAt(prevBlockRow + x - blockWidth)) / 2);
                                break;
                            case 6: //B+(A-C)/2
                            	res = (short)(chunk.getAt(prevBlockRow + x) + (chunk.getAt(blockRow + x - blockWidth) - chunk.getAt(prevBlockRow + x - blockWidth)) / 2);
                                break;
                            case 7: //(A+B)/2
                            	res = (short)((chunk.getAt(blockRow + x - blockWidth) + chunk.getAt(prevBlockRow + x)) / 2);
                                break;
                            default:
                                throw new NotSupportedException("predictor");
                        }

                        // The sum wraps to 16 bits, as does each predicted value.
                        chunk.setAt(blockRow + x, (short)(current + res));
                    }
                }
            }
        }
    }
    
    /**
     * Checks sampling factors, raises getLines and getRestartInterval to the largest horizontal
     * and vertical factor, derives per-component sizes and allocates output. A factor outside 1 to
     * 4 aborts the load.
     */
    private void initialize(RectangleInt selection)
    {
        entropyDecoder = new com.aspose.drawing.internal.jpeg4.BaselineDecoder(context);

        com.aspose.drawing.internal.jpeg2.FrameHeader2 frame = context.getFrame();

        for (com.aspose.drawing.internal.jpeg2.ComponentInfo component : frame.getComponents())
        {
            int horizontalSampling = component.getHorizontalSampling() & 0xFF;
            int verticalSampling = component.getVerticalSampling() & 0xFF;
            if (horizontalSampling < 1 || horizontalSampling > 4 || verticalSampling < 1 || verticalSampling > 4)
            {
                throw new com.aspose.drawing.internal.errors.TiffReadException(StringFormatter.EMPTY, new com.aspose.drawing.internal.errors.ImageLoadException("Corrupted Jpeg sampling factor definition. Cannot load image."));
            }

            // Only raised, never lowered, so a larger value already in the frame stays.
            if (frame.getLines() < (component.getHorizontalSampling() & 0xFF))
            {
                frame.setLines(component.getHorizontalSampling() & 0xFF);
            }

            if (frame.getRestartInterval() < (component.getVerticalSampling() & 0xFF))
            {
                frame.setRestartInterval(component.getVerticalSampling() & 0xFF);
            }
        }

        // Runs after the first loop so every size uses the final maxima, e.g. width 11, factor 1
        // and getLines 2 give index ceil(11 / 2) = 6.
        for (com.aspose.drawing.internal.jpeg2.ComponentInfo component : frame.getComponents())
        {
            component.index = com.aspose.drawing.internal.jpeg.common.IntMath.ceilDivide((frame.getWidth() & 0xFFFF) * (component.getHorizontalSampling() & 0xFF), frame.getLines());

            component.setQuantTableIndex(com.aspose.drawing.internal.jpeg.common.IntMath.ceilDivide((frame.getSpectralSelection() & 0xFFFF) * (component.getVerticalSampling() & 0xFF), frame.getRestartInterval()));
        }
        
        componentCount = frame.getComponents().length;
        // Buffers from an earlier frame are freed before the array is replaced.
        disposeComponents();
        components = new com.aspose.drawing.internal.buffers.ShortBuffer[componentCount];
        
        // One byte per component per pixel of the selection, matching the layout writeSamples
        // produces.
        RectangleInt rect = new RectangleInt(0, 0, selection.getWidth() * componentCount, selection.getHeight());
        output = context2.allocateBytes(rect);
       
    }
    
    /**
     * Builds the sample layout of one MCU for the current scan and resets the entropy decoder;
     * this must happen before decodeScan.
     */
    private void prepareScan()
    {
        com.aspose.drawing.internal.jpeg2.ScanHeader scan = context.getOutput();
        com.aspose.drawing.internal.jpeg2.FrameHeader2 frame = context.getFrame();
        com.aspose.drawing.internal.jpeg2.ComponentInfo[] frameComponents = frame.getComponents();

        if (scan.componentIds.length == 1)
        {
            // Single-component scans take sizes from the first frame component, decode one sample
            // per step and use its index value from initialize as the MCU count.
            com.aspose.drawing.internal.jpeg2.ComponentInfo component = frameComponents[0];
            component.setStride(1);
            component.setMcuHeight(1);
            component.setMcuWidth(1);

            context.setMcuCount(component.index);
            scan.setComponentCounts( new int[] { 0 });
            scan.setStepCount(1);
        }
        else
        {
            // Interleaved scans use one MCU per getLines columns, e.g. width 11 with getLines 2
            // gives 6 MCUs per row.
            context.setMcuCount(com.aspose.drawing.internal.jpeg.common.IntMath.ceilDivide(frame.getWidth() & 0xFFFF, frame.getLines()));
            scan.setStepCount(0);

            for (int i = 0; i < scan.componentIds.length; ++i)
            {
                
            	int componentCount2 = scan.componentIds[i];
                int componentIndex = findComponentIndex(componentCount2);
                com.aspose.drawing.internal.jpeg2.ComponentInfo component = frameComponents[componentIndex];
                // A component with factors H and V contributes H * V samples per MCU, laid out as
                // V rows of H.
                component.setMcuWidth((component.getHorizontalSampling() & 0xFF) * (component.getVerticalSampling() & 0xFF));
                component.setStride(component.getHorizontalSampling() & 0xFF);
                component.setMcuHeight(component.getVerticalSampling() & 0xFF);
                for (int n = component.getMcuWidth(); n-- > 0;)
                {
                    // The slot used is scan.getMcuCount(), and setStepCount(step + 1) moves past
                    // it; componentCounts must already have room, or the scan is rejected as
                    // corrupt.
                    int step = scan.getMcuCount();
                    if (step >= scan.getComponentCounts().length)
                    {
                        throw new com.aspose.drawing.internal.errors.TiffReadException(StringFormatter.EMPTY, new com.aspose.drawing.internal.errors.ImageLoadException("Corrupted Jpeg scan block count definition. Cannot load image."));
                    }
                    scan.setStepCount(step + 1);
                    scan.getComponentCounts()[step] = componentIndex;
                }
            }
        }

        entropyDecoder.reset();
    }
    
    /**
     * Maps a component id from a scan to the position of the first frame component with that id,
     * throwing if none matches.
     */
    private int findComponentIndex(int componentId)
    {
        int componentIndex = -1;
        for (int i = 0; i < context.getFrame().getComponents().length; ++i)
        {
            if ((context.getFrame().getComponents()[i].getComponentId() & 0xFF) == componentId)
            {
                componentIndex = i;
                break;
            }
        }

        if (componentIndex < 0)
        {
            throw new com.aspose.drawing.internal.errors.TiffReadException(StringFormatter.EMPTY, new com.aspose.drawing.internal.errors.ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }

        return componentIndex;
    }
    
    private void skipSegment()
    {
        // The length read counts its own two bytes, so only length - 2 payload bytes are skipped.
        int[] ref0 = new int[]{0};
        context.getReader().readShort(ref0);
        int length = ref0[0];
        context.getReader().skipBytes(length - 2);
    }
}

/*
 * Parses a GIF image descriptor without decoding its pixels. matches reads one byte and compares
 * it with ','. readBlock reads the 10-byte descriptor and an optional local palette. It then
 * records where the image data starts and skips over the data sub-blocks, so the stream ends up
 * after the image. The frame it returns holds an LzwFrameLoader given that start position, the
 * bounds, the interlace bit, the code size and this loader, so the pixels are decoded later from
 * the same stream.
 */
package com.aspose.drawing.internal.gif3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gifformat.LzwFrameLoader;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifUtils;

import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;

public class ImageDescriptorLoader extends BlockLoader {
	@Override
	public boolean matches(OffsetStream streamContainer) {
		if (streamContainer == null) 
            throw new ArgumentNullException("streamContainer");
		
		// readByte gives -1 at the end of the stream, which never equals 0x2C, so the result is
		// false.
		return streamContainer.readByte() == 0x2C; // ','
	}

	@Override
	public GifBlock readBlock(OffsetStream streamContainer, ColorPalette2 p) {
		// The 10 bytes are the separator, then left, top, width and height as 16-bit values, then
		// the packed byte.
		byte[] blockBuffer = GifUtils.readBlockData(streamContainer, 10);
		int pos = 0;
		
		if ((blockBuffer[pos++] & 0xff) != 0x2C) {
            throw new ImageLoadException("Extension label is unexpected for image descriptor block.");
        }
        int left = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        int top = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        int width = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        int height = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        byte packedByte = blockBuffer[pos];
        ColorPalette2 palette = null;               
        if ((packedByte & 0xff & 0x80) != 0) {
            // The entry count is 2 shifted left by the low three bits: bits 0 give 2 entries and
            // bits 7 give 256.
            palette = GifUtils.readPalette(streamContainer, 2 << (packedByte & 0xff & 7));
        }
        // The LZW code size byte follows the palette, or the descriptor when there is no palette.
        byte encodingSize = (byte) streamContainer.readByte(); 
        long dataLength = streamContainer.getLength();
        // lastPos marks the first sub-block and is handed to LzwFrameLoader; pos2 follows the
        // stream position by hand as blocks are skipped.
        long lastPos = streamContainer.getPosition();
        long pos2 = lastPos;
        
        // Skip the image data sub-blocks, stopping early when the stream is truncated.
        byte blockLen = 1;
        while ((blockLen & 0xff) != 0) {
            int v = streamContainer.readByte();
            if (v < 0) {
                break;
            }
            long dataStart = pos2 + 1L;
            blockLen = (byte) v;
            // The length is clipped to what remains. For example, with pos2 = 100, a stream length
            // of 150 and blockLen = 80, dataStart is 101 and fact is min(181, 150) - 101 = 49;
            // that differs from 80, so the loop skips 49 bytes to the end and stops.
            long fact = MathUtil.min(dataStart + (blockLen & 0xffL), dataLength) - dataStart;
            if ((blockLen & 0xff) != fact) {
                streamContainer.seek(fact, 1);
                break;
            }
            streamContainer.seek(blockLen & 0xffL, 1);
            pos2 = dataStart + (blockLen & 0xffL);
        }
        
        // Bit 0x40 is the interlace bit, given both to the loader and to the frame; bit 0x20 is
        // the sort flag.
        GifFrame outputFrame = GifFrame.createFrame(new LzwFrameLoader(streamContainer, lastPos,
                (packedByte & 0x40) != 0, new RectangleInt(left, top, width, height), encodingSize, this),
            left, top, width, height,
            palette, (packedByte & 0xff & 0x20) > 0, (packedByte & 0xff & 0x40) > 0, encodingSize);

        outputFrame.setSource(streamContainer);
        return outputFrame;
	}
}

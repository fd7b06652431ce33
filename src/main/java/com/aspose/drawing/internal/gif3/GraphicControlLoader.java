/*
 * Recognises and parses a GIF graphic control extension. matches reads two bytes and checks for
 * 0x21 followed by 0xF9. readBlock reads the block's fixed 8 bytes in one go, checks the
 * introducer, label, size 4 and terminator, and passes the packed byte, delay and transparent
 * index to a GraphicControlExtension. Because this block has a fixed length, no data codec is
 * involved.
 */
package com.aspose.drawing.internal.gif3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.gif.GraphicControlExtension;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.uri.ByteConverter;

public class GraphicControlLoader extends BlockLoader {
	@Override
	public boolean matches(OffsetStream streamContainer) {
		if (streamContainer == null) 
            throw new ArgumentNullException("streamContainer");
		
		boolean isGifGraphicControlBlock = false;
		byte[] identBuffer = new byte[2];
        if (streamContainer.readBytes(identBuffer) == identBuffer.length) 
            isGifGraphicControlBlock = (identBuffer[0] & 0xff) == 0x21 && (identBuffer[1] & 0xff) == 0xf9; 
		
		return isGifGraphicControlBlock;
	}

	@Override
	public GifBlock readBlock(OffsetStream streamContainer, ColorPalette2 p) {
		// The 8 bytes are the introducer, label, size byte, packed byte, two delay bytes,
		// transparent index and terminator.
		byte[] blockBuffer = GifUtils.readBlockData(streamContainer, 8);
        int pos = 0;
        if ((blockBuffer[pos++] & 0xff) != 0x21) { 
            throw new ImageLoadException("Extension introducer is unexpected for graphics control block.");
        }
        
        if ((blockBuffer[pos++] & 0xff) != 0xf9) {
            throw new ImageLoadException("Extension label is unexpected for graphics control block.");
        }
        
        if ((blockBuffer[pos++] & 0xff) != 0x04) {
            throw new ImageLoadException("Extension block size is unexpected for graphics control block.");
        }
        
        byte packedByte = blockBuffer[pos++];
        // Read as an unsigned 16-bit value, so the delay ranges from 0 to 65535.
        int delayTime = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        byte transparentColorIndex = blockBuffer[pos++];
        // The terminator is part of the 8 bytes already read, so a missing zero here means a
        // malformed block.
        if ((blockBuffer[pos++] & 0xff) != 0x00) {
            throw new ImageLoadException("Extension block terminator value is unexpected for graphics control block.");
        }
        
		return new GraphicControlExtension(packedByte, 
				delayTime, transparentColorIndex);
	}
	
}

/*
 * Recognises and parses a GIF plain text extension. matches reads two bytes and checks for 0x21
 * followed by 0x01. readBlock re-reads those two bytes, so the stream must be back at the
 * introducer. It then checks the size byte 12 and reads the text grid position and size, the
 * character cell size and the two colour indexes. Finally it reads the text sub-blocks with codec
 * type 0 and keeps them as raw bytes in a PlainTextExtension.
 */
package com.aspose.drawing.internal.gif3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.gif.PlainTextExtension;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.loading.ImageLoadException;
import com.aspose.drawing.internal.uri.ByteConverter;

public class PlainTextLoader extends BlockLoader {

	@Override
	public boolean matches(OffsetStream streamContainer) {
		if (streamContainer == null) 
            throw new ArgumentNullException("streamContainer");
		
		boolean isGifPlainTextExtensionBlock = false;
		byte[] identBuffer = new byte[2];
        if (streamContainer.readBytes(identBuffer) == identBuffer.length) 
        	isGifPlainTextExtensionBlock = (identBuffer[0] & 0xff) == 0x21 && (identBuffer[1] & 0xff) == 0x01;
		
		return isGifPlainTextExtensionBlock;
	}

	@Override
	public GifBlock readBlock(OffsetStream streamContainer, ColorPalette2 p) {
		// The 15 bytes are the introducer, label, size byte and the 12 bytes that the size
		// describes.
		byte[] blockBuffer = GifUtils.readBlockData(streamContainer, 15);
		int pos = 0;
		
		if ((blockBuffer[pos++] & 0xff) != 0x21) { // '!'
            throw new ImageLoadException("Extension introducer is unexpected for plain text extension block.");
        }
        
        if ((blockBuffer[pos++] & 0xff) != 0x01) {
            throw new ImageLoadException("Extension label is unexpected for plain text extension block.");
        }
        
        if ((blockBuffer[pos++] & 0xff) != 0x0c) {
            throw new ImageLoadException("Extension block size is unexpected for plain text extension block.");
        }
        // The grid values are unsigned 16-bit, each from 0 to 65535.
        int gridLeft = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        int gridTop = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        int gridWidth = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;
        int gridHeight = ByteConverter.toUInt16(blockBuffer, pos); pos += 2;

        // The cell sizes and colour indexes stay as signed Java bytes, so values above 127 appear
        // negative until they are masked.
        byte charCellWidth = blockBuffer[pos++];
        byte charCellHeight = blockBuffer[pos++];
        byte foregroundColorIndex = blockBuffer[pos++];
        byte backgroundColorIndex = blockBuffer[pos++];

        // Unlike the comment loader, the text is not decoded to a string here.
        byte[] dataBuffer = CodecFactory.create(0).readData(streamContainer);
                
        return new PlainTextExtension(gridLeft, gridTop, gridWidth, gridHeight, charCellWidth,
            charCellHeight, foregroundColorIndex, backgroundColorIndex, dataBuffer);
	}
}

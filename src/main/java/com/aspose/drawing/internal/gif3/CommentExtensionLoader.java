/*
 * Recognises and parses a GIF comment extension. matches reads two bytes and checks for 0x21
 * followed by 0xFE. readBlock re-reads and checks those same two bytes, so the stream must be back
 * at the introducer. It then reads the sub-block data with codec type 0 and decodes it as ASCII
 * into a CommentExtension.
 */
package com.aspose.drawing.internal.gif3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.gif.CommentExtension;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.loading.ImageLoadException;

public class CommentExtensionLoader extends BlockLoader {

	@Override
	public boolean matches(OffsetStream streamContainer) {
		if (streamContainer == null) 
            throw new ArgumentNullException("streamContainer");
		
		boolean isGifCommentExtensionBlock = false;
		
		// A stream with fewer than two bytes left yields false rather than an exception.
		byte[] identBuffer = new byte[2];
        if (streamContainer.readBytes(identBuffer) == identBuffer.length) 
        	isGifCommentExtensionBlock = (identBuffer[0] == 0x21 && identBuffer[1] == (byte) 0xFE); 
        
		return isGifCommentExtensionBlock;
	}

	@Override
	public GifBlock readBlock(OffsetStream streamContainer, ColorPalette2 p) {
		// Only the introducer and label are fixed; the comment text has no header of its own.
		byte[] blockBuffer = GifUtils.readBlockData(streamContainer, 2);
        if (blockBuffer[0] != 0x21) { // '!'
            throw new ImageLoadException("Extension introducer is unexpected for gif comment block.");
        }
        if (blockBuffer[1] != (byte) 0xfe) {
            throw new ImageLoadException("Extension label is unexpected for gif comment block.");
        }
        // Reads the data sub-blocks that follow the label.
        byte[] dataBuffer = CodecFactory.create(0).readData(streamContainer);
        // Decodes the whole buffer; an empty buffer gives an empty comment.
        String comment = ByteEncoder.getAscii().getString(dataBuffer, 0, dataBuffer.length); 
		return new CommentExtension(comment);
	}

}

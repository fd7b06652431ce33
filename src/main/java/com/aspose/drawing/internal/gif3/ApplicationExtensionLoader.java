/*
 * Recognises and parses a GIF application extension block. matches reads two bytes and checks for
 * the introducer 0x21 followed by the label 0xFF. readBlock reads a fixed 14-byte header, checks
 * it, and splits out the 8-character identifier and the 3-byte code. It then picks a data codec
 * from those two values, reads the sub-block data and wraps everything in an ApplicationExtension.
 * readBlock re-reads and checks the two bytes that matches consumes, so the stream must be back at
 * the introducer before it is called.
 */
package com.aspose.drawing.internal.gif3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.gif.ApplicationExtension;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.gifdata.DataCodec;
import com.aspose.drawing.internal.loading.ImageLoadException;

public class ApplicationExtensionLoader extends BlockLoader {
	/**
	 * Compared byte by byte with the three-byte application code; together with XMP_DATA_LABEL as
	 * the identifier it selects codec type 1.
	 */
	private final static String XMP_ID = "XMP";
    private final static String XMP_DATA_LABEL = "XMP Data";
	
	@Override
	public boolean matches(OffsetStream streamContainer) {
		if (streamContainer == null) 
            throw new ArgumentNullException("streamContainer");
		
		boolean isGifApplicationExtensionBlock = false;
		// If fewer than two bytes remain, the result stays false; the stream advances by however
		// many bytes were read.
		byte[] identBuffer = new byte[2];
        if (streamContainer.readBytes(identBuffer) == identBuffer.length) 
        	isGifApplicationExtensionBlock = (identBuffer[0] == 0x21 && identBuffer[1] == (byte) 0xFF); 
		
		return isGifApplicationExtensionBlock;
	}

	@Override
	public GifBlock readBlock(OffsetStream streamContainer, ColorPalette2 p) {
		// The 14 bytes are the introducer, label, block size, the 8-byte identifier and the 3-byte
		// code.
		byte[] blockBuffer = GifUtils.readBlockData(streamContainer, 14);
		int pos = 0;
		if (blockBuffer[pos++] != 0x21) { // '!'
            throw new ImageLoadException("Extension introducer is unexpected for gif application extension block.");
        }
        if (blockBuffer[pos++] != (byte) 0xff) {
            throw new ImageLoadException("Extension label is unexpected for gif application extension block.");
        }
        // Sizes below 11 cannot hold identifier and code; larger sizes are accepted and handled
        // where the data is read.
        if ((blockBuffer[pos++] & 0xff) < 11) {
            throw new ImageLoadException("Block size is incorrect for gif application extension block.");
        }
        
        String appId = ByteEncoder.getAscii().getString(blockBuffer, pos, 8); pos += 8;
        byte[] bytesId = ByteEncoder.getAscii().getBytes(XMP_ID);
        byte[] appCode = new byte[3];
        System.arraycopy(blockBuffer, pos, appCode, 0, appCode.length); pos += appCode.length;
        
        // Obtaining the appropriate data-codec depending on application type.
        int dataCodecType = 0;
        // Type stays 0 unless XMP matches; the Netscape loop test below runs afterwards, so its
        // type 2 wins if both held.
        if (XMP_DATA_LABEL.equals(appId) && bytesId.length == XMP_ID.length() && 
        		appCode[0] == bytesId[0] && appCode[1]  == bytesId[1] && appCode[2]  == bytesId[2]) {
        	dataCodecType = 1;
        }
        if (ApplicationExtension.isNetscapeLoop(new ApplicationExtension(appId, appCode, null)))
            dataCodecType = 2;

        DataCodec dataCodec = CodecFactory.create(dataCodecType);
        byte[] appData;
        if ((blockBuffer[2] & 0xff) > 11) {
            // Step back to the block size byte so the codec reads the identifier with the first sub-block, then drop the identifier.
            streamContainer.seek(-12L, 1);
            byte[] blockBuffer2 = dataCodec.readData(streamContainer);
            // Throws if the codec returned fewer than 11 bytes.
            appData = new byte[blockBuffer2.length - 11];
            System.arraycopy(blockBuffer2, 11, appData, 0, appData.length);
        } else {
            appData = dataCodec.readData(streamContainer);
        }
        return new ApplicationExtension(appId, appCode, appData);
	}
}

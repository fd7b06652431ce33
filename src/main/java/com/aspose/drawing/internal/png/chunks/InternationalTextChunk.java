/*
 * Encodes an international text chunk whose keyword is fixed to the XMP keyword, so the chunk
 * carries XMP metadata as text. Strings go through the shared ByteEncoder via StreamIo into a
 * MemoryStream, which is closed after its bytes are copied out.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.xmpio.StreamIo;
import com.aspose.drawing.system.io.MemoryStream;

public class InternationalTextChunk extends PngChunk
{
    private final static String chunkType = "iTXt";
    private final static String xmpKeyword = "XML:com.adobe.xmp";

    private String text;
    private byte compressionFlag;
    private byte compressionMethod;

    public InternationalTextChunk()
    {
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public byte getCompressionFlag()
    {
        return compressionFlag;
    }

    public void setCompressionFlag(byte depth)
    {
        this.compressionFlag = depth;
    }

    public byte getCompressionMethod()
    {
        return compressionMethod;
    }

    public void setCompressionMethod(byte depth)
    {
        this.compressionMethod = depth;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] encodedText = ByteEncoder.getInstance().getBytes(text);

        int offset = 0;
        int reservedCount = 3;
        int byteLength = chunkType.length() + xmpKeyword.length() + 3 + 2 + encodedText.length;

        MemoryStream dataStream = new MemoryStream();
        try
        {
            StreamIo streamWrapper = new StreamIo(ByteEncoder.getInstance());

            // The type goes first because writeTo treats the first 4 body bytes as the type and
            // leaves them out of the length.
            streamWrapper.writeString(dataStream, chunkType);
            streamWrapper.writeString(dataStream, xmpKeyword);

            // This zero byte ends the keyword, as the iTXt layout requires.
            dataStream.writeByte((byte)0);

            // Write compressionFlag
            dataStream.writeByte(compressionFlag);

            // Write compressionMethod
            dataStream.writeByte(compressionMethod);

            // These two zero bytes leave the language tag and the translated keyword empty, each
            // ended by its own zero.
            dataStream.writeByte((byte)0);

            dataStream.writeByte((byte)0);

            streamWrapper.writeString(dataStream, text);

            return dataStream.toArray();
        }
        finally
        {
            // Closing in finally releases the stream even when a write throws.
            dataStream.close();
        }
    }
}

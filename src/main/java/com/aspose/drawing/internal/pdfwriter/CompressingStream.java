/*
 * Runs every written byte range through an Rc4Cipher and forwards the result to the wrapped stream
 * in pieces of at most 4192 bytes. The cipher is created and keyed once, at construction, and the
 * same cipher object serves every later write.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

class CompressingStream extends WrappingStream
{
    private final com.aspose.drawing.internal.crypto2.Rc4Cipher cipher;
    private final byte[] oneByte = new byte[1];

    public CompressingStream(Stream stream, byte[] key)
    {
        this(stream, key, 0, key.length);
    }

    public CompressingStream(Stream stream, byte[] key, int offset, int length)
    {
        super(stream);
        this.cipher = new com.aspose.drawing.internal.crypto2.Rc4Cipher();
        this.cipher.setKey(key, offset, length);
    }

    @Override
    public void write( byte[] buffer, int offset, int length )
    {
        // The scratch buffer holds the smaller of length and 4192 bytes and is reused for each
        // piece. For 10000 bytes the pieces are 4192, 4192 and 1616, and a length of 0 skips the
        // loop.
        byte[] chunk = new byte[MathUtil.min( length, 4192 )];
        while (length > 0)
        {
            int chunkLength = MathUtil.min( length, chunk.length );
            this.cipher.process( buffer, offset, chunkLength, chunk, 0 );
            inner.write( chunk, 0, chunkLength );
            length -= chunkLength;
            offset += chunkLength;
        }
    }

    @Override
    public void writeByte( byte value )
    {
        oneByte[0] = value;
        write( oneByte, 0, 1 );
    }
}

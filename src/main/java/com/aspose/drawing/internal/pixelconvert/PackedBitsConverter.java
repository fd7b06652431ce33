/*
 * Converts 16-bit gray samples, stored low byte first, into 8-bit values. Each value goes to the
 * three channel slots of the layout, and 0xFF goes to the alpha slot when there is one.
 * onInitialize sets the layout and the shift that keeps the top eight significant bits of each
 * sample.
 */
package com.aspose.drawing.internal.pixelconvert;

public class PackedBitsConverter extends ChannelLayoutBase
{
    private int shift;
    
    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        int pos;
        for (int line = 0; line < lines; line++)
        {
            pos = srcOffset + srcLineSize * line;
            
            int p = line * stride + destOffset;
            for (int x = 0; x < count; x++)
            {
                int r = srcLine[pos++] & 0xFF;
                int rg = (srcLine[pos++] & 0xFF) << 8;
                // For example, a 12-bit sample 0x0ABC with shift 4 gives 0xAB. A full 16-bit
                // sample uses shift 8, which keeps only the high byte.
                byte c = (byte)((r | rg) >> shift);
                destLine[p + firstChannel] = c;
                destLine[p + secondChannel] = c;
                destLine[p + thirdChannel] = c;
                if (hasAlpha)
                {
                    destLine[p + alphaChannel] = -1;
                }
                p += channelCount;
            }   
        }
    }
    
    @Override
    protected void onInitialize() {
        super.onInitialize();
        setLayout(srcPalette);
        // dstPalette holds the source format here (see ConverterRegistry.convert); its padding
        // bits are the unused high bits of the 16-bit sample, e.g. 4 for a 12-bit gray.
        int paddingBits = dstPalette.getBytesPerPixel() * 8 - dstPalette.getBitsPerPixel();
        this.shift = 8 - paddingBits % 8;
    }
}

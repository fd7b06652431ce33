/*
 * Copies a rectangle of pixel-interleaved byte samples into the encoder's per-channel short
 * streams, and runs the encoder once a rectangle reaches the bottom-right corner of the encoder's
 * context. Each row is padded to the stride by repeating its last sample, and when the rectangle
 * reaches the context's bottom, its last row is repeated down to the padded height h. Before
 * encoding, the frame header is written when the quantizer's length is 0 or 1.
 * drawImageWithOptions always throws.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.buffers.ShortBuffer;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.jpegoptions3.TiffArrayOptions;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.jpeg3.LosslessJpegEncoder;
import com.aspose.drawing.internal.jpegcodec.JpegOptions;

public class InterlaceRowWriter implements JpegOptions
{
	private final JpegOutputStream outputStream;
	private final ColorModel colorModel;
    private final LosslessJpegEncoder encoder;

	public InterlaceRowWriter(JpegOutputStream outputStream, ColorModel colorModel, LosslessJpegEncoder encoder)
	{
		this.outputStream = outputStream;
		this.colorModel = colorModel;
        this.encoder = encoder;
	}

	@Override
	public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint origin, IntPoint destination, RenderContext context) 
    {
        throw new NotImplementedException();
    }

	@Override
	public void drawImage(RectangleInt rect, byte[] data, IntPoint origin, IntPoint destination) 
    {
        int cs = colorModel.getComponentCount();
        boolean plnr = cs > 1;
        // With more than one component, both dimensions are rounded up by alignUp (the width by
        // getLines, the height by getRestartInterval); a single component uses the frame size as
        // it is. The 0xFFFF mask reads the frame fields as unsigned 16-bit values.
        int stride = plnr ?
                IntMath.alignUp(encoder.getScanState().getFrame().getWidth() & 0xFFFF, encoder.getScanState().getFrame().getLines()) :
                encoder.getScanState().getFrame().getWidth() & 0xFFFF;
        int h = plnr ?
                IntMath.alignUp(encoder.getScanState().getFrame().getSpectralSelection() & 0xFFFF, encoder.getScanState().getFrame().getRestartInterval()) :
                encoder.getScanState().getFrame().getSpectralSelection() & 0xFFFF;
        // Start of this rectangle in the channel streams, relative to the context's top-left: a
        // context at 0,0 with the rect at top 2 and left 3 and a stride of 16 gives 2 * 16 + 3 =
        // 35.
        int spos =  (rect.getTop() - encoder.getContext().getTop()) * stride + rect.getLeft() - encoder.getContext().getLeft();
        int dpos = 0;
        // The fill order decides which bits of a narrow sample survive; any value other than 0 or
        // 1 throws as soon as a channel has fewer than 8 bits.
        int mirror = encoder.getScanState().getQuantizer().getFillOrder();
        
        int xend = rect.getWidth();
        int y = rect.getHeight();

        ShortStreamCollection[] dstComps = encoder.getChannels();
        for (int j = 0; j < y; j++)
        {
            for (int n = 0; n < xend; ++n)
            {
                for (int i = 0; i < cs; ++i)
                {
                    int bits = colorModel.getChannelBits()[i];
                    ShortStreamCollection dcomp = dstComps[i];
                    // data holds cs consecutive bytes per pixel, so dpos advances once per
                    // channel.
                    byte d8 = data[dpos];
                    // Samples narrower than a byte keep either their high or their low bits
                    if (bits < 8) 
                    {
                        // For a 4-bit channel, 0xB7 becomes 0x0B with fill order 0 (top bits
                        // shifted down) and 0x07 with fill order 1 (low bits masked).
                        switch (mirror) 
                        {
                        case 0:
                            d8 = (byte)((d8 & 0xFF & 0xFF) >> 8 - bits);
                            break;
                        case 1:
                            d8 = (byte)(d8 & 0xFF & (1 << bits) - 1);
                            break;
                        default:
                            throw new ArgumentOutOfRangeException();
                        }
                    }
                    dcomp.setAt(spos + n, (short) (d8 & 0xFF));

                    dpos++;
                }
            }
            // Repeat the last sample of the row up to the stride
            int u = spos + (xend - 1);
            for (int m = xend; m < stride; m += 1)
            {
                for (int i = 0; i < cs; ++i)
                {
                    ShortStreamCollection dcomp = dstComps[i];
                    dcomp.setAt(spos + m, dcomp.getAt(u));
                }
            }
            spos += stride;
        }
        // Repeat the last row down to the aligned height
        if (rect.getBottom() == encoder.getContext().getBottom()) 
        {
            // kstart is the rectangle's last row in the streams and kend the row after it; a
            // context top of 0 with rect top 8, height 8 and h 24 fills rows 16 to 23 from row 15.
            int kstart = (rect.getBottom() - encoder.getContext().getTop() - 1) * stride;
            int kend = (rect.getBottom() - encoder.getContext().getTop()) * stride;
            for (int yend = y + rect.getTop() - encoder.getContext().getTop(); yend < h; yend++)
            {
                for (int i = 0; i < cs; i++)
                {
                    ShortStreamCollection dcomp = dstComps[i];
                    ShortBuffer.copy(dcomp, kstart,dcomp,kend, stride);
                }
                kend += stride;
            }
        }

        // Rectangles that do not reach both the context's right and bottom edges only fill the
        // streams; encoding waits for the corner one.
        if (rect.getRight() == encoder.getContext().getRight() && rect.getBottom() == encoder.getContext().getBottom())
        {
            flushTile();
        }
    }

	private void flushTile()
	{
        TiffArrayOptions mr = encoder.getScanState().getQuantizer();
        if(mr.getLength() == 0 || mr.getLength() == 1)
        {
            // The header is written before encode, so it precedes the scan data in the output
            // stream.
            FrameHeader2.write(outputStream, encoder.getScanState().getFrame());
        }

        encoder.encode();

    }

}

/*
 * Recognises TIFF data by its header and returns a new TiffDecoder as the loader. canLoad reads
 * the first four bytes from offset 0 and accepts them only when the byte-order mark is defined in
 * ByteOrder2 and the version is 42. getSize reports 32.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.LoaderDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff4.ByteOrder2;

public class TiffDecoderFactory implements LoaderDescriptor {

    @Override
    public long getSize() {
        return 32;
    }

    @Override
    public boolean canLoad( OffsetStream loadedBuffer, RenderContext context) {
        boolean result;

        try {
            // Fewer than four bytes cannot hold a byte-order mark and a version, so such data is
            // rejected.
            if (loadedBuffer.getLength() < 4)
            {
                return false;
            }

            long lastPosition = loadedBuffer.getStream().getPosition();
            loadedBuffer.setPosition(0);
            byte[] signature = new byte[4];
            loadedBuffer.read(signature, 0, signature.length);

            // The mark is read with ColorWriter. 19789 selects a big-endian read of the version,
            // and any other mark selects a ColorWriter read.
            int readedSignature = ByteOrders.ColorWriter.readShort(signature, 0) & 0xffff;

            // 19789 is "MM" (Motorola byte order)
            short format = readedSignature == 19789
                    ? ByteOrders.BigEndian.readShort(signature, 2)
                    : ByteOrders.ColorWriter.readShort(signature, 2);

            result = com.aspose.drawing.system.Enum.isDefined(ByteOrder2.class, readedSignature) && format == 42;

            // The original position is restored only on the normal path. An ImageLoadException
            // turns the result into false instead.
            loadedBuffer.getStream().setPosition(lastPosition);
        } catch (ImageLoadException e) {
            result = false;
        }

        return result;
    }

    @Override
    public LoadedImage getLoader() {
        return new TiffDecoder();
    }

}

/*
 * Chooses and configures a CCITT decoder for one page from its compression tag and option flags.
 * The row width is the tile width for tiled pages and the page width otherwise. Every decoder
 * built here gets the full option flags before it is returned, and unsupported modes throw
 * TiffInvalidStateException.
 */
package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff4.Compression;
import com.aspose.drawing.internal.tiffcodecs.BitmapPageRenderer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class DecoderFactory {
    private DecoderFactory() {
    }

    public static CcittDecoderBase create(BitmapPageRenderer source, StripReader stream, RectangleInt allocationWindow, RowCursor cursor) {
        CcittDecoderBase decoder;
        int effectiveWidth = source.isTiled() ? source.getTileWidth() : source.getWidth();
        final long options = source.getTags().getFlags();
        switch (source.getTags().getCompression()) {
            case 4: {
                decoder = new ReferenceLineDecoder(effectiveWidth, stream, cursor, source.getDataInfo(), allocationWindow);
                break;
            }

            case 3: {
                // Option bit 2 is rejected outright. Bit 1 then picks MixedModeDecoder, and its
                // absence picks TwoDimensionalStripDecoder.
                if ((options & 2L) == 2L) {
                    throw new TiffInvalidStateException("Uncompressed mode is not supported for CcittFax3.");
                }

                if ((options & 1L) == 1L) {
                    decoder = new MixedModeDecoder(effectiveWidth, stream, cursor, source.getDataInfo(), allocationWindow);
                } else {
                    decoder = new TwoDimensionalStripDecoder(effectiveWidth, stream, cursor, source.getDataInfo(), allocationWindow);
                }

                // Recovery is allowed only when no option bit is set at all; e.g. flags 0 allow
                // it, while flags 4 do not.
                decoder.allowsRecovery = source.getTags().getFlags() == 0L;
                break;
            }

            case 2: {
                decoder = new PassThroughDecoder(effectiveWidth, stream, cursor, source.getDataInfo(), allocationWindow);
                break;
            }

            // Any other compression value is reported by its Compression enum name.
            default:
                throw new TiffInvalidStateException(StringFormatter.concat(new String[]{"The compression ", EnumExtensions.toString(Compression.class, source.getTags().getCompression()), " is not supported"}));
        }

        decoder.flags = options;
        return decoder;
    }
}

/*
 * Hands each line of pixel conversion to colorMap.compress, passing both palettes and the source
 * and destination buffers. Initialization requires colorMap to be set and, unless
 * customConverterData yields a nonzero payload, a Licensed license.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.LicenseProvider;
import com.aspose.drawing.internal.licensing.LicenseType;
import com.aspose.drawing.internal.licensing2.PayloadReader;

public class CustomColorConverter
extends PixelConverter {
    

    @Override
    protected void onInitialize() {
        if (colorMap == null) {
            throw new ArgumentNullException("customColorConverter");
        }
        int payload = 0;
        if (customConverterData != null) {
            payload = PayloadReader.readValue(customConverterData);
        }
        if (payload == 0 && LicenseProvider.getCurrentLicense() != LicenseType.Licensed) {
            throw new ArgumentNullException("customColorConverter", "The custom converter cannot be used in non-licensed mode.");
        }
    }

    @Override
    protected void convertLine(byte[] src, int srcOffset, int width, int height, int rowCount, byte[] dst, int dstOffset, int lineWidth) {
        // lineWidth is not passed on; colorMap works from width, height and rowCount.
        colorMap.compress(dstPalette, src, srcOffset, width, height, rowCount, srcPalette, dst, dstOffset);
    }
}

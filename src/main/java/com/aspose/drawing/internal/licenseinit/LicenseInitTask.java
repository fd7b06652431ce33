package com.aspose.drawing.internal.licenseinit;

import com.aspose.drawing.internal.geometry2.DefaultImageFormatProvider;
import com.aspose.drawing.internal.imageformats.ImageFormats;

public class LicenseInitTask implements Runnable  {

    /**
     * Assigns the default image format provider to {@link ImageFormats} if no other provider was set.
     */
    @Override
    public void run() {
        // A provider that is already installed is kept. The default is only set when none is
        // present.
        if(!ImageFormats.hasProvider()) {
            ImageFormats.setProvider(new DefaultImageFormatProvider());
        }
    }
}

package com.aspose.drawing.internal.startup;

import com.aspose.drawing.internal.licenseinit.LicenseInitTask;

/**
 * Prepares the library before its first image is made: installs the default image format
 * provider (see {@link LicenseInitTask}), unless one is installed already.
 */
public final class LibraryInitializer {
    private LibraryInitializer() {
    }

    public static void initialize() {
        new LicenseInitTask().run();
    }
}

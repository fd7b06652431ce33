package com.aspose.drawing.internal.utils;

import java.io.File;
import java.util.UUID;

/**
 * Names temporary files.
 */
public final class TempFiles {
    private TempFiles() {
    }

    /**
     * A new path in the temporary directory, under a name that no other file has.
     */
    public static String newPath() {
        return new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID().toString() + ".tmp").getPath();
    }
}

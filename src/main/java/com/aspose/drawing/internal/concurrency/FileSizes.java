package com.aspose.drawing.internal.concurrency;

import com.aspose.drawing.internal.uri.StringFormatter;

import java.io.File;

/**
 * Small util class to calculate human readable disk sizes.
 */
public final class FileSizes {
    private static final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};

    private FileSizes()
    {
    }

    /**
     * Divides by 1024 until the value is below 1024 or the unit is TB. For example, 1536 gives
     * "1.5 KB", with at most two decimals. Negative sizes stay in bytes.
     */
    public static String formatSize(long size) {
        double value = size;
        int unitIndex = 0;

        while (value >= 1024 && unitIndex < units.length - 1) {
            value /= 1024;
            unitIndex++;
        }

        return StringFormatter.format("{0:0.##} {1}", new Object[]{Double.valueOf(value), units[unitIndex]});
    }

    /**
     * Detects available free file space.
     *
     * @param filePath Path of any file on required drive.
     * @return Size of available free space, or -1 if the file does not exist.
     */
    public static long freeSpaceOf(String filePath)
    {
        File file = new File(filePath);
        if (file.exists())
        {
            // getFreeSpace returns 0 when the path does not name a partition.
            return file.getFreeSpace();
        }

        return -1;
    }
}

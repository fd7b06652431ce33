/*
 * Enumerates the JPEG encoding processes as int constants 0 to 3 and registers a SimpleEnum
 * pairing each value with its name when the class loads.
 */
package com.aspose.drawing.internal.jpeg2;

/**
 * JPEG encoding process type.
 */
public final class JpegProcess extends com.aspose.drawing.system.Enum {
public static final int Baseline = 0;
public static final int Progressive = 1;
public static final int Lossless = 2;
public static final int JpegLs = 3;

static {
    com.aspose.drawing.system.Enum.register(new JpegProcessValues());
}

private JpegProcess() {}

private static final class JpegProcessValues extends com.aspose.drawing.system.Enum.SimpleEnum {
    JpegProcessValues() {
        super(JpegProcess.class, Integer.class);
        // Keep these long values equal to the int constants declared above.
        addConstant("Baseline", 0L);
        addConstant("Progressive", 1L);
        addConstant("Lossless", 2L);
        addConstant("JpegLs", 3L);
    }
}
}

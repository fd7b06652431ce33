/*
 * Integer constants naming the header versions that EmbeddedDataExtractor tells apart, plus a
 * registry that records the same names and values with the shared Enum base.
 */
package com.aspose.drawing.internal.embedded;

public final class FormatVersion extends com.aspose.drawing.system.Enum
{
	static { com.aspose.drawing.system.Enum.register(new VersionRegistry()); }
	private FormatVersion() { }

/**
 * Each registered name must keep the same number as its int constant below, e.g. Version21 and
 * VERSION_21 are both 2.
 */
private static final class VersionRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
{
    VersionRegistry()
    {
        super(FormatVersion.class, Integer.class);
        addConstant("Unknown", 0L);
        addConstant("Version10", 1L);
        addConstant("Version21", 2L);
        addConstant("Version22", 3L);
    }
}


/** 
 <summary>
 Format version
 </summary>
 */

	/** 
	 <summary>
	 Unknown format version
	 </summary>
	 */
	public static final int UNKNOWN = 0x00000000;

	public static final int VERSION_10 = 0x00000001;

	public static final int VERSION_21 = 0x00000002;

	public static final int VERSION_22 = 0x00000003;
}

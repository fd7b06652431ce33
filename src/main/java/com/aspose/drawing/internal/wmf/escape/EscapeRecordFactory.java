/*
 * Maps escape function codes to the EscapeRecord instances that parse their payloads. A static
 * initializer fills one shared table when the class loads. getReader looks up a code and falls
 * back to a default handler for codes not in the table. Each handler is a single instance reused
 * for every record with that code. The handlers shown hold no fields and return their result
 * through the caller's record array.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
* WMF Escape record factory. <p>
* Access to Escape-specific readers
*/
public class EscapeRecordFactory
{
	/**
	 * Keyed by decimal escape function code. Entries are added only in the static block below, so
	 * keep each new code unique when extending the table.
	 */
	private static final Dictionary<Integer, EscapeRecord> readers = new Dictionary<Integer, EscapeRecord>();
	/**
	 * Returned for any code that has no entry, so getReader never returns null.
	 */
	private static final DefaultEscapeHandler defaultReader = new DefaultEscapeHandler();
	/**
	 * Runs once at class load, before any getReader call can see the table. For example, 4098
	 * selects EndPathEscape, 5 selects DataEscape and 33 selects EpsPrintingEscape.
	 */
	static
	{
		{
			readers.addItem(Integer.valueOf(2), new AbortDocEscapeHandler());
			readers.addItem(Integer.valueOf(4096), new BeginPathEscapeHandler());
			readers.addItem(Integer.valueOf(4119), new DataBlockEscapeHandlerI());
			readers.addItem(Integer.valueOf(4120), new DataBlockEscapeHandlerJ());
			readers.addItem(Integer.valueOf(4097), new ClipToPathEscapeHandler());
			readers.addItem(Integer.valueOf(4112), new CloseChannelEscapeHandler());
			readers.addItem(Integer.valueOf(514), new DownloadFaceEscapeHandler());
			readers.addItem(Integer.valueOf(4111), new DownloadHeaderEscapeHandler());
			readers.addItem(Integer.valueOf(25), new DownloadHeaderExtEscapeHandler());
			readers.addItem(Integer.valueOf(4116), new DataBlockEscapeHandlerK());
			readers.addItem(Integer.valueOf(4098), new EndPathEscape());
			readers.addItem(Integer.valueOf(11), new EndDocEscapeHandler());
			readers.addItem(Integer.valueOf(33), new EpsPrintingEscape());
			readers.addItem(Integer.valueOf(512), new ExtTextOutEscape());
			readers.addItem(Integer.valueOf(5), new DataEscape());
			readers.addItem(Integer.valueOf(42), new GetDeviceUnitsEscape());
			readers.addItem(Integer.valueOf(256), new GetExtendedTextMetricsEscape());
			readers.addItem(Integer.valueOf(513), new GetFaceNameEscape());
			readers.addItem(Integer.valueOf(258), new GetPairKernTableEscape());
			readers.addItem(Integer.valueOf(12), new GetPhysPageSizeEscape());
			readers.addItem(Integer.valueOf(13), new GetPrintingOffsetEscape());
			readers.addItem(Integer.valueOf(4121), new GetPsFeatureSettingEscape());
			readers.addItem(Integer.valueOf(14), new GetScalingFactorEscape());
			readers.addItem(Integer.valueOf(15), new EmfEscapeHandler());
			readers.addItem(Integer.valueOf(2049), new MetafileDriverEscapeHandler());
			readers.addItem(Integer.valueOf(1), new NewFrameEscapeHandler());
			readers.addItem(Integer.valueOf(3), new NextBandEscapeHandler());
			readers.addItem(Integer.valueOf(19), new DataBlockEscapeHandler());
			readers.addItem(Integer.valueOf(37), new DataBlockEscapeHandlerB());
			readers.addItem(Integer.valueOf(4117), new DataBlockEscapeHandlerC());
			readers.addItem(Integer.valueOf(38), new PostScriptIgnoreEscapeHandler());
			readers.addItem(Integer.valueOf(4118), new DataBlockEscapeHandlerD());
			readers.addItem(Integer.valueOf(4115), new DataBlockEscapeHandlerE());
			readers.addItem(Integer.valueOf(4110), new OpenChannelEscapeHandler());
			readers.addItem(Integer.valueOf(3073), new QueryDibSupportEscapeHandler());
			readers.addItem(Integer.valueOf(8), new QueryEscSupportEscapeHandler());
			readers.addItem(Integer.valueOf(4), new CopyCountEscapeHandler());
			readers.addItem(Integer.valueOf(17), new LineCapEscapeHandler());
			readers.addItem(Integer.valueOf(21), new LineJoinEscapeHandler());
			readers.addItem(Integer.valueOf(22), new MiterLimitEscapeHandler());
			readers.addItem(Integer.valueOf(23), new DataBlockEscapeHandlerF());
			readers.addItem(Integer.valueOf(4568), new RawEscapeHandler());
			readers.addItem(Integer.valueOf(10), new TextEscapeHandler());
		}
	}
	
	/**
	 * Gets the escape reader for the specific function
	 * 
	 * @param function The function. Specific opcode value.
	 * @return The escape record reader matching input function type
	 */
	
	public static EscapeRecord getReader(int function)
	{
		// Starts from the default, so a code with no entry, such as 9999, still gets a reader.
		// containsKey is checked first, so get_Item is only called for codes that are present.
		EscapeRecord reader = defaultReader;
		if (readers.containsKey(function))
		{
			reader = readers.get_Item(function);
		}
		return reader;
	}
}

/*
 * Gives metafile escape codes as int constants and registers a name for each with the library's
 * Enum registry. The registration runs once, from the static initializer, when the class is
 * initialized. It builds a private Constants object whose constructor adds one name and value pair
 * per field. Code that switches on escape values reads the int fields directly. Name-based lookup
 * goes through the Enum registry.
 */
package com.aspose.drawing.internal.wmftypes;

import com.aspose.drawing.system.Enum;

/**
 * The strings given to addConstant, not the Java field names, are the registered names, and many
 * differ from the fields. ABORT_DOC is registered as ABORTDOC and SPC_PASSTHROUGH2 as
 * SPCLPASSTHROUGH2. Renaming a field therefore leaves its registered name unchanged.
 */
public final class MetafileEscape extends Enum
{
	/**
	 * The private constructor stops instances from being made, so the type is used only through
	 * its static int fields and the registered constants.
	 */
	private MetafileEscape() {}

	/**
	 * The fields are ordered by name, not value. The values fall into separate runs, 1 to 42, 256
	 * to 258, 512 to 514, and 2049 upward, so no range check covers them all.
	 */
	public static final int ABORT_DOC = 2;
	public static final int BEGIN_PATH = 4096;
	public static final int CHECK_JPEG_FORMAT = 4103;
	public static final int CHECK_PNG_FORMAT = 4104;
	public static final int CLIP_TO_PATH = 4097;
	public static final int CLOSE_CHANNEL = 4114;
	public static final int DOWNLOAD_FACE = 514;
	public static final int DOWNLOAD_HEADER = 4113;
	public static final int DRAW_PATTERN_RECT = 25;
	public static final int ENCAPSULATED_POSTSCRIPT = 4116;
	public static final int END_DOC = 11;
	public static final int END_PATH = 4098;
	public static final int EPS_PRINTING = 33;
	public static final int EXT_TEXT_OUT = 512;
	public static final int GET_PS_FEATURE_SETTING = 4105;
	public static final int GET_COLOR_TABLE = 5;
	public static final int GET_DEVICE_UNITS = 42;
	public static final int GET_FACE_NAME = 513;
	public static final int GET_PAIR_KERN_TABLE = 258;
	public static final int GET_PHYS_PAGE_SIZE = 12;
	public static final int GET_PRINTING_OFFSET = 13;
	public static final int GET_SCALING_FACTOR = 14;
	public static final int GET_EXTENDED_TEXT_METRICS = 256;
	public static final int METAFILE_DRIVER = 2049;
	public static final int NEW_FRAME = 1;
	public static final int NEXT_BAND = 3;
	public static final int PASS_THROUGH = 19;
	public static final int POSTSCRIPT_DATA = 37;
	public static final int POSTSCRIPT_IDENTIFY = 4101;
	public static final int POSTSCRIPT_IGNORE = 38;
	public static final int POSTSCRIPT_INJECTION = 4102;
	public static final int POSTSCRIPT_PASSTHROUGH = 4115;
	public static final int OPEN_CHANNEL = 4112;
	public static final int QUERY_DIB_SUPPORT = 3073;
	public static final int QUERY_ESC_SUPPORT = 8;
	public static final int SET_COLOR_TABLE = 4;
	public static final int SET_COPY_COUNT = 17;
	public static final int SET_LINE_CAP = 21;
	public static final int SET_LINE_JOIN = 22;
	public static final int SET_MITER_LIMIT = 23;
	/**
	 * At 4568, this is the largest value in the set, and it sits apart from the 4096 to 4116 run
	 * used by most of the 4000-range codes.
	 */
	public static final int SPC_PASSTHROUGH2 = 4568;
	public static final int START_DOC = 10;
	public static final int TS_QUERY_VER = 4106;
	public static final int TS_RECORD = 4107;
	/**
	 * Its registered name, Undocumented0x000f, is mixed-case, unlike every other registered name,
	 * so lookups by name must match that exact spelling.
	 */
	public static final int UNDOCUMENTED_0X000F = 15;

	/**
	 * These fields are compile-time constants, so Java inlines reads of them and such reads do not
	 * initialize this class. The registration below therefore runs only when something else
	 * triggers class initialization.
	 */
	static
	{
		// The registry receives a single Constants instance, and it is built only here.
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			// The owning class is passed as the key for the registered set, and Integer is given
			// as the value type the entries are declared with.
			super(MetafileEscape.class, Integer.class);

			// There is one addConstant call per field, in field order, so a new field gets no
			// registered name until a matching call is added here. These calls run in the nested
			// class's constructor, after every field has its value.
			addConstant("ABORTDOC", ABORT_DOC);
			addConstant("BEGIN_PATH", BEGIN_PATH);
			addConstant("CHECK_JPEGFORMAT", CHECK_JPEG_FORMAT);
			addConstant("CHECK_PNGFORMAT", CHECK_PNG_FORMAT);
			addConstant("CLIP_TO_PATH", CLIP_TO_PATH);
			addConstant("CLOSE_CHANNEL", CLOSE_CHANNEL);
			addConstant("DOWNLOAD_FACE", DOWNLOAD_FACE);
			addConstant("DOWNLOAD_HEADER", DOWNLOAD_HEADER);
			addConstant("DRAW_PATTERNRECT", DRAW_PATTERN_RECT);
			addConstant("ENCAPSULATED_POSTSCRIPT", ENCAPSULATED_POSTSCRIPT);
			addConstant("ENDDOC", END_DOC);
			addConstant("END_PATH", END_PATH);
			addConstant("EPS_PRINTING", EPS_PRINTING);
			addConstant("EXTTEXTOUT", EXT_TEXT_OUT);
			addConstant("GET_PS_FEATURESETTING", GET_PS_FEATURE_SETTING);
			addConstant("GET_COLORTABLE", GET_COLOR_TABLE);
			addConstant("GET_DEVICEUNITS", GET_DEVICE_UNITS);
			addConstant("GET_FACENAME", GET_FACE_NAME);
			addConstant("GET_PAIRKERNTABLE", GET_PAIR_KERN_TABLE);
			addConstant("GET_PHYSPAGESIZE", GET_PHYS_PAGE_SIZE);
			addConstant("GET_PRINTINGOFFSET", GET_PRINTING_OFFSET);
			addConstant("GET_SCALINGFACTOR", GET_SCALING_FACTOR);
			addConstant("GET_EXTENDED_TEXTMETRICS", GET_EXTENDED_TEXT_METRICS);
			addConstant("METAFILE_DRIVER", METAFILE_DRIVER);
			addConstant("NEWFRAME", NEW_FRAME);
			addConstant("NEXTBAND", NEXT_BAND);
			addConstant("PASSTHROUGH", PASS_THROUGH);
			addConstant("POSTSCRIPT_DATA", POSTSCRIPT_DATA);
			addConstant("POSTSCRIPT_IDENTIFY", POSTSCRIPT_IDENTIFY);
			addConstant("POSTSCRIPT_IGNORE", POSTSCRIPT_IGNORE);
			addConstant("POSTSCRIPT_INJECTION", POSTSCRIPT_INJECTION);
			addConstant("POSTSCRIPT_PASSTHROUGH", POSTSCRIPT_PASSTHROUGH);
			addConstant("OPEN_CHANNEL", OPEN_CHANNEL);
			addConstant("QUERY_DIBSUPPORT", QUERY_DIB_SUPPORT);
			addConstant("QUERY_ESCSUPPORT", QUERY_ESC_SUPPORT);
			addConstant("SET_COLORTABLE", SET_COLOR_TABLE);
			addConstant("SET_COPYCOUNT", SET_COPY_COUNT);
			addConstant("SET_LINECAP", SET_LINE_CAP);
			addConstant("SET_LINEJOIN", SET_LINE_JOIN);
			addConstant("SET_MITERLIMIT", SET_MITER_LIMIT);
			addConstant("SPCLPASSTHROUGH2", SPC_PASSTHROUGH2);
			addConstant("STARTDOC", START_DOC);
			addConstant("TS_QUERYVER", TS_QUERY_VER);
			addConstant("TS_RECORD", TS_RECORD);
			// This entry is registered with the literal 15L rather than the int field, unlike
			// every other entry here.
			addConstant("Undocumented0x000f", 15L);
		}
	}
}

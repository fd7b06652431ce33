package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Provides static member for working with run string values.
 */
public final class RunType {

	/**
	 * Use this flag to identify container runs.
	 */
	public static final int CONTAINER_FLAG = 0x4000;

	/**
	 * Use this flag to identify text runs.
	 */
	private static final int TEXT_FLAG = 0x2000;

	/**
	 * Use this flag to get current element type.
	 */
	private static final int ELEMENT_MASK = 0x6000;

	/**
	 * None element. Invalid value.
	 */
	private static final int NONE_FLAGS = 0x0;

	/**
	 * A custom text run (other then a String).
	 */
	public static final int TEXT_RUN = TEXT_FLAG + 0x1;

	/**
	 * This is additional flag that allows to masking run heading.
	 */
	private static final int TYPE_MASK = 0xE000;

	/**
	 * This is additional flag that allows to get run element level.
	 */
	private static final int CONTAINER_LEVEL_MASK = 0xE0;

	/**
	 * This is shape run.
	 */
	private static final int SHAPE_RUN = 0x6004;

	/**
	 * This is text wrap run.
	 */
	private static final int WRAP_RUN = CONTAINER_FLAG + 0x9;

	/**
	 * This is the text line-run.
	 */
	private static final int LINE_RUN = CONTAINER_FLAG + 0xA;

	/**
	 * This is text column run.
	 */
	private static final int COLUMN_RUN = CONTAINER_FLAG + 0x13;

	/**
	 * This is page run.
	 */
	private static final int PAGE_RUN = CONTAINER_FLAG + 0x1C;

	/**
	 * This is a paragraph run.
	 */
	public static final int PARAGRAPH_RUN = CONTAINER_FLAG + 0x21;

	/**
	 * Use this flag to identify run at paragraph level.
	 */
	private static final int LEVEL_PARAGRAPH = 0x20;

	/**
	 * Use this flag to identify run at cell level.
	 */
	private static final int LEVEL_CELL = 0x40;

	/**
	 * Use this flag to identify run at row level.
	 */
	private static final int LEVEL_ROW = 0x60;

	/**
	 * Use this flag to identify run at section level.
	 */
	private static final int LEVEL_SECTION = 0x80;

	/**
	 * Use this flag to identify run at document level.
	 */
	private static final int NO_LEVEL = 0x0;

	/**
	 * Allow determine level and type of the run.
	 */
	private static final int LEVEL_BITS_MASK = 0xF8;

	/**
	 * To mask not important bits.
	 */
	private static final int LOW_BYTE_MASK = 0xFF;

	/**
	 * Use this flag to identify zero value.
	 */
	private static final int ZERO_FLAG = 0x0;

	/**
	 * Use this flag to identify custom text runs.
	 */
	private static final int TEXT_BASE = TEXT_FLAG + 0x0;

	/**
	 * Color fill run of em-space length.
	 */
	private static final int EM_SPACE = TEXT_BASE + 0x10;

	/**
	 * Color fill run of en-space length.
	 */
	private static final int EN_SPACE = TEXT_BASE + 0x11;

	/**
	 * Color fill run of 1/4-em space length.
	 */
	private static final int EM14_SPACE = TEXT_BASE + 0x12;

	/**
	 * Color fill run of nbsp-space length.
	 */
	private static final int NON_BREAKING_SPACE = TEXT_BASE + 0x13;

	/**
	 * Color fill run of em-dash length.
	 */
	private static final int EM_DASH = TEXT_BASE + 0x14;

	/**
	 * Color fill run of en-dash length.
	 */
	private static final int EN_DASH = TEXT_BASE + 0x15;

	/**
	 * Color fill run of nb hyphen length.
	 */
	private static final int NON_BREAKING_HYPHEN = TEXT_BASE + 0x16;

	/**
	 * Color fill run of optional hyphen length.
	 */
	private static final int OPTIONAL_HYPHEN = TEXT_BASE + 0x17;

	/**
	 * Color fill run of zwnj-dash length.
	 */
	private static final int ZERO_WIDTH_NON_JOINER = TEXT_BASE + 0x18;

	/**
	 * Color fill run of zwj-dash length.
	 */
	private static final int ZERO_WIDTH_JOINER = TEXT_BASE + 0x19;

	/**
	 * This is a story run.
	 */
	private static final int STORY_RUN = CONTAINER_FLAG + 0x87;

	/**
	 * This is a table run.
	 */
	public static final int TABLE_RUN = CONTAINER_FLAG + 0x5B;

	/**
	 * This is a row run.
	 */
	public static final int ROW_RUN = CONTAINER_FLAG + 0x52;

	/**
	 * This is a cell run.
	 */
	public static final int CELL_RUN = CONTAINER_FLAG + 0x49;

	/**
	 * This is section run.
	 */
	public static final int SECTION_RUN = CONTAINER_FLAG + 0x61;

	/**
	 * This is a paragraph unknown run.
	 */
	private static final int PARAGRAPH_UNKNOWN_RUN = CONTAINER_FLAG + 0x20;

	/**
	 * Persistent set of values to numeric identifiers of run value.
	 */
	private static final int[] RUN_TYPE_CODES = new int[] {
			ZERO_FLAG, TEXT_BASE, TEXT_RUN,
			EM_SPACE, EN_SPACE, EM14_SPACE, NON_BREAKING_SPACE, EM_DASH, EN_DASH,
			NON_BREAKING_HYPHEN, OPTIONAL_HYPHEN, ZERO_WIDTH_NON_JOINER, ZERO_WIDTH_JOINER,
			STORY_RUN, SECTION_RUN, TABLE_RUN, ROW_RUN, CELL_RUN,
			PARAGRAPH_UNKNOWN_RUN, PARAGRAPH_RUN, PAGE_RUN, COLUMN_RUN,
			LINE_RUN, WRAP_RUN, SHAPE_RUN
	};

	/**
	 * Persistent set of values of run values names.
	 */
	private static final String[] RUN_TYPE_NAMES = new String[] {
			"None", "TextUnknown", "Text",
			"EmSpace", "EnSpace", "Em14Space", "NonBreakingSpace", "EmDash", "EnDash",
			"NonBreakingHyphen", "OptionalHyphen", "ZeroWidthNonJoiner", "ZeroWidthJoiner",
			"Story", "Section", "Table", "Row", "Cell",
			"ParagraphUnknown", "Paragraph", "Page", "Column",
			"Line", "Wrap", "Shape"
	};

	/**
	 * Allowed white-space characters.
	 */
	private static final char[] WHITESPACE_CHARS = new char[] {' ', '\t'};

	/**
	 * Hidden constructor for helper class
	 */
	private RunType() {
	}

	public static String[] getRunTypeNames() {
		// RUN_TYPE_NAMES and RUN_TYPE_CODES are parallel, so the name at index i belongs to the
		// code at index i. Both must be edited together. The shared array itself is returned, so
		// writing into it changes every later lookup.
		return RUN_TYPE_NAMES;
	}

	public static int[] getRunTypeCodes() {
        // Returns the shared array; element i pairs with getRunTypeNames()[i].
        return RUN_TYPE_CODES;
    }

	/**
	 * Check whether a runType represents a text element.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isTextType(int runType) {
		// Only the top three bits count. TEXT_RUN 0x2001 masks to 0x2000 and matches. SHAPE_RUN
		// 0x6004 masks to 0x6000 and is neither text nor container.
		return TEXT_FLAG == (runType & TYPE_MASK);
	}

	/**
	 * Check whether a runType represents a fill run such as a space or dash.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isTextRunType(int runType) {
		// The low byte must be at least 0x10. That holds for EM_SPACE 0x2010 through
		// ZERO_WIDTH_JOINER 0x2019. TEXT_BASE 0x2000 and TEXT_RUN 0x2001 are text types but not
		// fill runs.
		return isTextType(runType) && (runType & LOW_BYTE_MASK) >= 0x10;
	}

	/**
	 * Check whether a runType represents a run container.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isContainerType(int runType) {
		return (runType & TYPE_MASK) == CONTAINER_FLAG;
	}

	/**
	 * Check whether a run is a container at document level.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isDocumentLevel(int runType) {
		// Only bits 0xE0 are compared, so containers with all three bits clear count as document
		// level.
		return isContainerType(runType) && (runType & CONTAINER_LEVEL_MASK) == NO_LEVEL;
	}

	/**
	 * Check whether a run is section run.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isSectionLevel(int runType) {
		return isContainerType(runType) && getLevelRank(runType) == getLevelRank(SECTION_RUN);
	}

	/**
	 * Check whether a run is a row run.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isRowLevel(int runType) {
		return isContainerType(runType) && getLevelRank(runType) == getLevelRank(ROW_RUN);
	}

	/**
	 * Check whether a run is cell.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isCellLevel(int runType) {
		return isContainerType(runType) && getLevelRank(runType) == getLevelRank(CELL_RUN);
	}

	/**
	 * Check whether a run is paragraph.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isParagraphLevel(int runType) {
		// For PARAGRAPH_RUN 0x4021, 0x21 & 0xE0 gives 0x20, which is LEVEL_PARAGRAPH.
		return isContainerType(runType) && (runType & CONTAINER_LEVEL_MASK) == LEVEL_PARAGRAPH;
	}

	/**
	 * Check whether a run is before paragraph.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isBeforeParagraph(int runType) {
		// Non-container runs rank 0, so they always count as before a paragraph. So do PAGE_RUN
		// (0x18), COLUMN_RUN (0x10), LINE_RUN and WRAP_RUN (both 0x08).
		return getLevelRank(runType) < getLevelRank(PARAGRAPH_RUN);
	}

	/**
	 * Check whether a run is section or above.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isSectionOrAbove(int runType) {
		// Non-container runs rank 0 and therefore never pass this or any other "or above" check.
		return getLevelRank(runType) >= getLevelRank(SECTION_RUN);
	}

	/**
	 * Check whether a run is paragraph or above.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isParagraphOrAbove(int runType) {
		return getLevelRank(runType) >= getLevelRank(PARAGRAPH_RUN);
	}

	/**
	 * Check whether a run is cell or above.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isCellOrAbove(int runType) {
		return getLevelRank(runType) >= getLevelRank(CELL_RUN);
	}

	/**
	 * Check whether a run is row or above.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isRowOrAbove(int runType) {
		return getLevelRank(runType) >= getLevelRank(ROW_RUN);
	}

	/**
	 * Check whether a run is table or above.
	 *
	 * @param runType run type to test
	 * @return true or false
	 */
	public static boolean isTableOrAbove(int runType) {
		return getLevelRank(runType) >= getLevelRank(TABLE_RUN);
	}

	/**
	 * Gets run type level rank.
	 *
	 * @param runType run type to test
	 * @return level type for the run type
	 */
	public static int getLevelRank(int runType) {
		if (isContainerType(runType)) {
			// The low three bits are dropped. This gives PARAGRAPH_RUN 0x20, CELL_RUN 0x48,
			// ROW_RUN 0x50, TABLE_RUN 0x58, SECTION_RUN 0x60 and STORY_RUN 0x80. The "or above"
			// checks rely on this ascending order.
			return runType & LEVEL_BITS_MASK;
		}
		// Anything that is not a container ranks 0, below every container with a nonzero rank.
		return ZERO_FLAG;
	}

	/**
	 * checks if provided string value could be represented as RunType.
	 *
	 * @param value value to check
	 * @return True or false.
	 */
	public static boolean isRunTypeName(String value) {
		// Lower-casing happens before trimming, and only spaces and tabs are trimmed. So "
		// Paragraph\t" matches "Paragraph".
		value = StringFormatter.trim(StringFormatter.toLower(value), WHITESPACE_CHARS);
		for (String item : RUN_TYPE_NAMES) {
			if (StringFormatter.equals(StringFormatter.toLower(item), value))
				return true;
		}
		return false;
	}

	/**
	 * Gets string value from run type numeric code value.
	 *
	 * @param runType int value
	 * @return String representation
	 */
	public static String getRunTypeName(int runType) {
		for (int i = 0; i < RUN_TYPE_CODES.length; i++) {
			if (RUN_TYPE_CODES[i] == runType)
				return RUN_TYPE_NAMES[i];
		}
		// Codes missing from the table throw rather than return a name, e.g. a bare CONTAINER_FLAG
		// 0x4000.
		throw new InvalidOperationException("Invalid value for RunType.");
	}

	/**
	 * Gets run type numeric code from its string name.
	 *
	 * @param value String value
	 * @return int representation of given string
	 */
	public static int getRunTypeCode(String value) {
		// Matching ignores case after trimming spaces and tabs, so " TABLE " yields TABLE_RUN
		// 0x405B.
		value = StringFormatter.trim(StringFormatter.toLower(value), WHITESPACE_CHARS);
		for (int i = 0; i < RUN_TYPE_NAMES.length; i++) {
			if (StringFormatter.equals(StringFormatter.toLower(RUN_TYPE_NAMES[i]), value))
				return RUN_TYPE_CODES[i];
		}
		// The message shows the normalized lower-case text, not the caller's original string.
		throw new ArgumentException(StringFormatter.concat(new String[] {"Value ", value, " cannot be converted to RunType."}));
	}
}

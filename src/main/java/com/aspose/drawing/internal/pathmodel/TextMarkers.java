package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 * Specifies the types of symbols, which are visible in the text.
 */
@FlagsAttribute
public final class TextMarkers extends Enum {
	/**
	 * Specifies the presence of the Tab symbol.
	 */
	public static final int Tab = 1; // 0x00000001

	/**
	 * Specifies the presence of the Space symbol.
	 */
	public static final int Space = 2; // 0x00000002

	/**
	 * Specifies the presence of the Paragraph mark.
	 */
	public static final int ParagraphMark = 4; // 0x00000004

	/**
	 * Specifies the presence of the Bookmark symbol.
	 */
	public static final int Bookmark = 8; // 0x00000008

	/**
	 * Specifies the presence of the Highlight symbol.
	 */
	public static final int Highlight = 16; // 0x00000010

	/**
	 * Specifies the presence of the Smart tag element.
	 */
	public static final int SmartTag = 32; // 0x00000020

	/**
	 * Specifies the presence of the Picture placeholder element.
	 */
	public static final int PicturePlaceholder = 64; // 0x00000040

	/**
	 * Specifies the presence of the OptionalHyphen sign.
	 */
	public static final int OptionalHyphen = 128; // 0x00000080

	/**
	 * Specifies the presence of the Object anchor element.
	 */
	public static final int ObjectAnchor = 256; // 0x00000100

	/**
	 * Specifies the presence of the Text bounds.
	 */
	public static final int TextBounds = 512; // 0x00000200

	/**
	 * Specifies the presence of the Background graphics.
	 */
	public static final int BackgroundGraphics = 1024; // 0x00000400

	/**
	 * Specifies the presence of the Field shading.
	 */
	public static final int FieldShading = 2048; // 0x00000800

	/**
	 * Specifies the presence of the Field codes.
	 */
	public static final int FieldCodes = 4096; // 0x00001000

	/**
	 * Specifies the presence of the Table grids.
	 */
	public static final int TableGrid = 8192; // 0x00002000

	/**
	 * Specifies the presence of the Unknown element.
	 */
	public static final int UnknownElements = 16384; // 0x00004000

	/**
	 * Specifies the presence of all possible symbols.
	 */
	public static final int All = -1;

	/**
	 * Specifies the presence of no symbols.
	 */
	public static final int None = 0;

	static {
		// Registered when the class loads, so the names below are known before any value is
		// converted.
		register(new TextMarkersRegistry());
	}

	/**
	 * Constants only; the type is never instantiated.
	 */
	private TextMarkers() {
	}

	private static final class TextMarkersRegistry extends FlaggedEnum {
		TextMarkersRegistry() {
			super(TextMarkers.class, Integer.class);

			// Each name and value must match the constant declared above. Values are single bits
			// so they can be combined, for example Tab | Space = 3.
			addConstant("Tab", 1);
			addConstant("Space", 2);
			addConstant("ParagraphMark", 4);
			addConstant("Bookmark", 8);
			addConstant("Highlight", 16);
			addConstant("SmartTag", 32);
			addConstant("PicturePlaceholder", 64);
			addConstant("OptionalHyphen", 128);
			addConstant("ObjectAnchor", 256);
			addConstant("TextBounds", 512);
			addConstant("BackgroundGraphics", 1024);
			addConstant("FieldShading", 2048);
			addConstant("FieldCodes", 4096);
			addConstant("TableGrid", 8192);
			addConstant("UnknownElements", 16384);
			// -1 has every bit set, so All contains any combination. None (0) contains nothing.
			addConstant("All", -1);
			addConstant("None", 0);
		}
	}
}

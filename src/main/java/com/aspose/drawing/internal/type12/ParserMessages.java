/*
 * Message templates for font parsing errors, with {0} and {1} placeholders that
 * StringFormatter.format fills in.
 */
package com.aspose.drawing.internal.type12;

public class ParserMessages
{
	public static final String UNEXPECTED_FONT_ERROR = "Unexpected Type1 font parsing error.";

	public static final String GLYPH_METRICS_ERROR = "Error happened during parsing glyph {0} metrics";

	public static final String KERNING_PAIR_ERROR = "Error happened during parsing kerning pair glyph1: {0}; glyph2: {1}";

	public static final String ARRAY_PARSE_ERROR = "Error happened during parsing array: {0}";

	/**
	 * ParserBase fills {0} with the failing parser's class name followed by its trace.
	 */
	public static final String PARSE_ERROR = "Error happened during parsing {0}";

	/**
	 * ParserBase fills {0} with the parser class name when the context data is null.
	 */
	public static final String EMPTY_CONTENT_ERROR = "The parser {0} could not start because parsing content is empty";

	public static final String MISSING_SECTION_ERROR = "The required font section {0} is absent";

	public static final String UNSUPPORTED_NAMED_ENCODING_ERROR = "The encoding named '{0}' is not supporded";

	public static final String UNSUPPORTED_ENCODING_ERROR = "The encoding is not supporded";

	public static final String SUBSET_CREATION_ERROR = "Subset could not be created";

	public static final String METRIC_GLYPHS_UNSUPPORTED = "Metric font doesn't support glyphs retrieval";

	public static final String METRIC_FEATURES_UNSUPPORTED = "Metric font doesn't support full font features";
}

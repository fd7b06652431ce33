/*
 * Context wrapping image options, whose getCode derives a format code from the options class name
 * by dropping its last seven characters and parsing the rest as an ImageFormat2 value.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.ImageFormat2;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TypedContext implements Context {
	public final ImageOptionsBase model;

	public TypedContext(ImageOptionsBase model) {
		this.model = model;
	}

	public final long getCode() {
		String simpleName = this.model.getClass().getSimpleName();
		// Names shorter than seven characters cannot hold the suffix; they throw, as does a parse
		// result of zero below.
		if (simpleName.length() < 7) {
			throw new TiffReadException(StringFormatter.concat(new String[] { simpleName, " does not conform usual naming convention" }));
		}

		// The type name without its seven-character suffix names the format
		String typeName = StringFormatter.substring(simpleName, 0, simpleName.length() - 7);
		// For example, a class named PngOptions gives Png, which is then parsed by ImageFormat2.
		long parse = ImageFormat2.parse(ImageFormat2.class, typeName);
		if (parse == 0) {
			throw new TiffReadException(StringFormatter.concat(new String[] { simpleName, " does not conform usual naming convention" }));
		}

		return parse;
	}
}

/*
 * Builds a plain-text description of a font record: its family and a format name taken from the
 * face index, then, for each file reference, its family, style and whether its stream is
 * file-based.
 */
package com.aspose.drawing.internal.diagnostics;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.FontFormat;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.EnumExtensions;

/**
 * The font information formatter.
 */
public class FontInfoFormatter
{
	/**
	 * Describes the font.
	 *
	 * @param fontRecord The font record.
	 *
	 * @return The font description.
	 */
	public static String describeFont(FontRecord fontRecord)
	{
		TextBuilder res = new TextBuilder();
		res.appendFormat("Font Name: {0}", new Object[] { fontRecord.getFamily() });
		// The face index is passed through EnumExtensions as a FontFormat value, so a format name
		// is written here rather than the raw number.
		res.appendFormat("Font Type: {0}", new Object[] { EnumExtensions.toString(FontFormat.class, fontRecord.getFaceIndex()) });

		// A null table array and an empty one both end up in the single "not present" line below.
		if(fontRecord.getTables() != null && fontRecord.getTables().length > 0)
		{
			res.appendFormat("Font File Definitions:", new Object[0]);
			for(FontFileRef fontFileRef : fontRecord.getTables())
			{
				res.appendFormat("File Name: {0}", new Object[] { fontFileRef.getFamily() });
				res.appendFormat("File Extension: {0}", new Object[] { fontFileRef.getStyle() });
				// Any stream that is not a FileFontSource is reported as "byte array".
				res.appendFormat("Stream Source Type: {0}", new Object[] { TypeHelper.isInstance(fontFileRef.getStream(), FileFontSource.class) ? "file" : "byte array" });
			}
		}
		else
			res.appendFormat("Font File Definitions: not present", new Object[0]);

		return res.toString();
	}
}

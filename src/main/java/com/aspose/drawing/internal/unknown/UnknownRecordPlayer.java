/*
 * Draws nothing for the record. Instead it writes a debug line naming the record's type, as
 * EnumExtensions renders it from EmfPlusRecordType, joined to a fixed prefix.
 */
package com.aspose.drawing.internal.unknown;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.uri.StringFormatter;

public class UnknownRecordPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context) {
		com.aspose.drawing.internal.contracts.Debug.writeLine2(StringFormatter.concat(new String[] {
				"EmfPlusUnknownPlayer for record:",
				com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.EmfPlusRecordType.class,
						record.getType()) }));
	}
}

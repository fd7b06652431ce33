/*
 * Declares one accessor that returns the provider's items as an array of font records.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.fontdata.FontRecord;

public interface ObjectListProvider
{

	FontRecord[] getItems();
}

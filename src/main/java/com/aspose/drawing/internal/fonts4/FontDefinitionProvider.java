/*
 * Declares one accessor that returns the provider's font definitions as an array.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.FontDefinitionExt;

public interface FontDefinitionProvider
{

	FontDefinitionExt[] getFontDefinitions();
}

/*
 * Declares a name getter and a getter that returns an array of font folder strings.
 */
package com.aspose.drawing.internal.font3;

public interface FontNameProvider
{
    String getName();

    String[] getFontFolders();
}

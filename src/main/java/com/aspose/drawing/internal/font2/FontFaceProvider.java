/*
 * Loads font face data by name and rendering hint, and creates sized, styled fonts.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.Font;

public interface FontFaceProvider {
    FontFaceInfo loadFontFace(String fontName, int drawingTextRenderingHint);
    Font createFont(String fontName, float size, int FontStyle);
}

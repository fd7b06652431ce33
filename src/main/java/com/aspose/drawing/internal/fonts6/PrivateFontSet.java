/*
 * Wraps one PrivateFontCollection owned by this instance, passes font files and in-memory font
 * data to it, and exposes its families; dispose releases that collection.
 */
package com.aspose.drawing.internal.fonts6;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.palette.RuntimeFlags;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.text.PrivateFontCollection;

public class PrivateFontSet implements Disposable {
    /**
     * Created with the instance and never replaced, so every add and dispose call reaches this one
     * collection.
     */
    private final PrivateFontCollection collection = new PrivateFontCollection();

    public final FontFamily[] getFamilies() {
        return collection.getFamilies();
    }

    public final void addFontFile(String path) {
        collection.addFontFile(path);
        if (RuntimeFlags.enabled) {

        }
    }

    public final void addMemoryFont(byte[] data, int length) {
        collection.addMemoryFont(data, length);
    }

    @Override
    public final void dispose() {
        collection.dispose();
    }

}

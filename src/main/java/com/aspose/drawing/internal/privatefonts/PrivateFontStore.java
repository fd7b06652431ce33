package com.aspose.drawing.internal.privatefonts;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.text.PrivateFontCollection;

/**
 * The font files that the font cache has written out as temporary files, loaded as a private
 * font collection so that their families can be found by name and style.
 */
public class PrivateFontStore implements Disposable
{
    private final PrivateFontCollection collection = new PrivateFontCollection();

    /**
     * Loads a font file into the store.
     *
     * @param path the font file
     * @param style the style that the file was written for (com.aspose.drawing.FontStyle);
     *              the file's own faces tell the styles it holds
     */
    public final void addFontFile(String path, int style)
    {
        collection.addFontFile(path);
    }

    /**
     * Finds a family of the store by name (ignoring case) that has the style.
     *
     * @param familyName the family name
     * @param style the style (com.aspose.drawing.FontStyle)
     * @return the family, or null when no family of that name has the style
     */
    public final FontFamily getFamily(String familyName, int style)
    {
        for (FontFamily family : collection.getFamilies())
        {
            if (family.getName().equalsIgnoreCase(familyName) && family.isStyleAvailable(style))
            {
                return family;
            }
        }
        return null;
    }

    @Override
    public void dispose()
    {
        collection.dispose();
    }
}

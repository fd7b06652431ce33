package com.aspose.drawing.text;

import com.aspose.drawing.FontCollection;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.fonts5.FontFileLoader;
import com.aspose.drawing.internal.font3.MemoryFontSource;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Arrays;

/**
 * The <code>PrivateFontCollection</code> object is used to build a collection of private fonts.
 */
public final class PrivateFontCollection extends FontCollection
{
    /**
     * One loader accumulates every font added. After each add, fontDefinitions is replaced with
     * the loader's full family set.
     */
    private final FontFileLoader fontLoader = new FontFileLoader();

    /**
     * Initializes a new instance of the {@link PrivateFontCollection} class.
     */
    public PrivateFontCollection()
    {
        // Family names are matched by ordinal comparison, ignoring case.
        fontDefinitions = new Dictionary<>(StringComparer.getOrdinalIgnoreCase());
    }

    /**
     * Adds a font from a font file to this {@link PrivateFontCollection} object.
     * @param filename
     *            The name of the file that contains the font.
     */
    public void addFontFile(String filename)
    {
        if (filename == null)
        {
            throw new ArgumentNullException("File name should not be null.");
        }

        if (filename.length() == 0)
        {
            throw new ArgumentException("The path is empty.");
        }

        try
        {
            fontLoader.loadFile(filename);
        }
        catch(RuntimeException e)
        {
            // Any runtime failure from loading is reported as a missing file, keeping the original
            // message and cause.
            throw new FileNotFoundException(e.getMessage(), e);
        }
        // Replaced only after a successful load, so a failed add leaves the collection as it was.
        fontDefinitions = fontLoader.getFontFamilies();
    }

    /**
     * Adds a font contained in memory to this {@link PrivateFontCollection} object.
     * @param memory
     *            The font data.
     * @param length
     *            The length of the font.
     */
    public void addMemoryFont(byte[] memory, int length)
    {
        // Only the first length bytes are loaded. A null array, a negative length or a length
        // beyond the array throws here, unwrapped.
        byte[] newArray = new byte[length];
        System.arraycopy(memory, 0, newArray, 0, length);
        fontLoader.loadBytes(newArray);
        fontDefinitions =  fontLoader.getFontFamilies();
    }

    /**
     * Adds a font contained in a buffer to this {@link PrivateFontCollection} object.
     *
     * @param pointer
     *            A buffer to a font in system memory.
     * @param length
     *            The length of the font.
     */
    public void addFontFromPointer(ByteBuffer2 pointer, int length)
    {
        if (pointer == null)
            throw new ArgumentException("Pointer can't be null");
        // Rejects a collection that has no family set.
        if (fontDefinitions == null)
            throw new ArgumentException("Parameter is not valid");
        try
        {
            byte[] bytes;
            bytes = (byte[]) pointer.getKey().getData();
            // Trims the content to length, or pads it with zero bytes when length is larger. A
            // negative length throws and is reported below.
            if (bytes.length != length)
            {
                bytes = Arrays.copyOfRange(bytes, 0, length);
            }
            MemoryFontSource mfs = new MemoryFontSource(bytes);
            fontLoader.loadBytes(mfs.getData());
            fontDefinitions = fontLoader.getFontFamilies();
        }
        catch (Exception e)
        {
            // Every failure in this block, including a wrong content type, is reported as file not
            // found.
            throw new FileNotFoundException("File not found", e);
        }
    }
}

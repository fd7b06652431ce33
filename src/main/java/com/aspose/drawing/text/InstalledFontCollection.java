package com.aspose.drawing.text;

import com.aspose.drawing.FontCollection;
import com.aspose.drawing.FontFamilyDefinition;
import com.aspose.drawing.internal.diagnostics.ErrorReporter;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.fonts5.FontFileLoader;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Represents the fonts installed on the system, read from the system font folders.
 */
public final class InstalledFontCollection extends FontCollection
{
    /**
     * The installed families, read once from the system font folders and shared by every
     * collection.
     */
    private static Dictionary<String, FontFamilyDefinition> installedFamilies;

    private static final Object installedLock = new Object();

    /**
     * Initializes a new instance of the {@link InstalledFontCollection} class.
     */
    public InstalledFontCollection()
    {
        fontDefinitions = getInstalledFamilies();
    }

    /**
     * Finds the definition of an installed family by its name or one of its localized names.
     *
     * @param name The family name.
     * @return The family definition, or null when no installed family has that name.
     */
    public static FontFamilyDefinition findInstalledFamilyDefinition(String name)
    {
        return new InstalledFontCollection().findFamilyDefinition(name);
    }

    /**
     * Reads the font files of every system font folder on first use. A file that cannot be read
     * is logged and skipped.
     */
    private static Dictionary<String, FontFamilyDefinition> getInstalledFamilies()
    {
        synchronized (installedLock)
        {
            if (installedFamilies == null)
            {
                FontFileLoader loader = new FontFileLoader();
                String[] folders = SystemFontPaths.getInstance().getSystemFontFolders();
                for (String folder : folders != null ? folders : new String[0])
                {
                    if (!Directory.exists(folder))
                    {
                        continue;
                    }
                    for (String file : Directory.getFiles(folder, "*.*", 1))
                    {
                        try
                        {
                            loader.loadFile(file);
                        }
                        catch (RuntimeException ex)
                        {
                            new ErrorReporter().logDebug("Error adding font file " + file + " - " + ex.getMessage());
                        }
                    }
                }
                installedFamilies = loader.getFontFamilies();
            }
            return installedFamilies;
        }
    }
}

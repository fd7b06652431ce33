/*
 * Lists the folders to search for system fonts, chosen by the platform type that EnvironmentUtil
 * reports. Two platform types return one fixed folder. The third scans a set of candidate folders
 * once and caches the result for all instances. Any other platform type throws. getName always
 * returns the same family name.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.fontdirs.FontDirectoryCollector;
import com.aspose.drawing.internal.util2.EnvironmentUtil;
import com.aspose.drawing.system.collections.Generic.List;

class SystemFontPathProvider implements FontNameProvider {
    /**
     * Filled on the first request for platform type 1 and reused afterwards, since it is static
     * and never cleared.
     */
    private static String[] fontDirectories;

    @Override
    public final String[] getFontFolders() {
        switch (EnvironmentUtil.getPlatformType()) {
            case 0: {
                return new String[]{EnvironmentUtil.getWindowsFontsDir()};
            }
            case 1: {
                if (fontDirectories == null) {
                    loadFontDirectories();
                }
                return fontDirectories;
            }
            case 2: {
                return new String[]{"/Library/Fonts"};
            }
            default: {
                throw new InvalidOperationException("Unknown operating system.");
            }
        }
    }

    @Override
    public final String getName() {
        return "Times New Roman";
    }

    private static void loadFontDirectories() {
        // The home-relative entries are expanded now. If no home can be found they stay as literal
        // tilde paths and will not exist.
        String[] candidates = {"/usr/share/fonts", expandHomePath("~/.config/.fonts"), expandHomePath("~/.fonts"), "/usr/local/share/fonts", "/usr/X11R6/lib/X11/fonts"};
        List<String> dirs = new List<String>(candidates.length * 3);
        for (String d : candidates) {
            // Only candidates that exist as directories are added directly.
            if (Directory.exists(d))
                dirs.addItem(d);
        }
        // The collector gets every candidate, including missing ones, and adds its findings into
        // the same list.
        FontDirectoryCollector.collectFontDirectories(candidates, dirs);
        fontDirectories = dirs.toArray(new String[0]);
    }

    /**
     * Example: "~/.fonts" with home "/home/u" becomes "/home/u/.fonts". The user.home property is
     * tried first, then the HOME variable, and the path is returned unchanged if both are empty.
     */
    private static String expandHomePath(String s) {
        if (s.isEmpty()) {
            return s;
        }
        if (s.charAt(0) != '~') {
            return s;
        }
        String home = System.getProperty("user.home");
        if (home == null || home.isEmpty()) {
            home = System.getenv("HOME");
            if (home == null || home.isEmpty()) {
                return s;
            }
        }
        return home + s.substring(1);
    }
}
